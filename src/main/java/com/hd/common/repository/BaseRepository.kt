/*
 * Declares an open class with no members, which other classes can extend.
 */
package com.hd.common.repository

open class BaseRepository
