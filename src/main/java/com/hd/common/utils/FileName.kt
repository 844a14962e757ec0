package com.hd.common.utils

/**
 * 单个路径段的文件名
 */
@JvmInline
value class FileName(val name: String)
