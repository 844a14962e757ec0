/*
 * Unchecked cast to the caller's type; a mismatch fails later, where the value is used.
 */
package com.hd.common.ext

@Suppress("UNCHECKED_CAST")
fun <T> Any.saveAsUnChecked(): T = this as T
