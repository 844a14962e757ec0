/*
 * Holds one finished download's display data and derives its file kind by comparing the icon
 * resource with the mp4 and apk icons.
 */
package com.hd.mdownload.ui.download.fragment.complete

import com.hd.mdownload.R

data class DownloadComplete(
    val isFileExist: Boolean,
    val url: String,
    val title: String,
    val path: String,
    val size: String,
    val time: String,
    val icon: Int,
    val appInfoArray:Array<Any?>? = null
) {
    /**
     * Both flags are set once at construction and, being body properties, are left out of equals,
     * hashCode and copy.
     */
    val isVideoFile = icon == R.mipmap.dfileselector_file_type_mp4
    val isApkFile = icon == R.mipmap.dfileselector_file_type_apk
}
