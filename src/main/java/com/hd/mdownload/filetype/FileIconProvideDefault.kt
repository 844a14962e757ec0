/*
 * Maps a file name to an icon resource by its extension.
 */
package com.hd.mdownload.filetype

import com.hd.common.utils.FileUtils
import com.hd.mdownload.R

/**
 * 按文件扩展名给出文件类型图标
 */
class FileIconProvideDefault {

    fun getFileDrawableResId(fileName: String): Int {
        // The suffix is matched case-sensitively, exactly as FileUtils returns it without the dot.
        // Listed extensions share an icon per group, so "clip.mkv" and "a.m3u8" both give the mp4
        // icon. Any suffix that is not listed gives the unknown icon.
        return when (FileUtils.getFileSuffixWithOutPoint(fileName)) {
            "apk" -> R.mipmap.dfileselector_file_type_apk
            "mp4", "m3u8", "ts", "avi", "mkv", "mov", "flv", "3gp", "wmv", "rm", "rmvb" -> R.mipmap.dfileselector_file_type_mp4
            "mp3", "wav", "wma", "aac", "flac", "m4a", "ogg", "amr" -> R.mipmap.dfileselector_file_type_mp3
            "png", "jpg", "jpeg", "gif", "bmp", "webp" -> R.mipmap.dfileselector_file_type_png
            "doc", "docx" -> R.mipmap.dfileselector_file_type_doc
            "xls", "xlsx" -> R.mipmap.dfileselector_file_type_xls
            "ppt", "pptx" -> R.mipmap.dfileselector_file_type_ppt
            "pdf" -> R.mipmap.dfileselector_file_type_pdf
            "txt" -> R.mipmap.dfileselector_file_type_txt
            "htm", "html" -> R.mipmap.dfileselector_file_type_htm
            "xml" -> R.mipmap.dfileselector_file_type_xml
            "rar", "zip", "7z", "tar", "gz" -> R.mipmap.dfileselector_file_type_rar
            else -> R.mipmap.dfileselector_file_type_unknow
        }
    }
}
