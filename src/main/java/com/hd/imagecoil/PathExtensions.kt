/*
 * Lets a Path read its own attributes of the given type by passing the link options on to
 * Files.readAttributes.
 */
package com.hd.imagecoil

import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import java.nio.file.attribute.BasicFileAttributes

public fun <A: BasicFileAttributes> Path.readAttributes(type: Class<A>, vararg options: LinkOption): A = Files.readAttributes(this, type, *options)
