package com.hd.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.collection.ArrayMap
import androidx.core.content.FileProvider
import com.litu.common.utils.showToast
import java.io.File

object OpenFileUtil {

    /**
     * Keys are lowercase extensions with the leading dot, and lookups are exact, so ".PDF" or
     * ".JPG" find nothing.
     */
    private val fileTypeMap: ArrayMap<String, String> = ArrayMap()

    init {
        fileTypeMap[".3gp"] = "video/3gpp"
        fileTypeMap[".apk"] = "application/vnd.android.package-archive"
        fileTypeMap[".asf"] = "video/x-ms-asf"
        fileTypeMap[".avi"] = "video/x-msvideo"
        fileTypeMap[".bin"] = "application/octet-stream"
        fileTypeMap[".bmp"] = "image/bmp"
        fileTypeMap[".c"] = "text/plain"
        fileTypeMap[".class"] = "application/octet-stream"
        fileTypeMap[".conf"] = "text/plain"
        fileTypeMap[".cpp"] = "text/plain"
        fileTypeMap[".doc"] = "application/msword"
        fileTypeMap[".docx"] = "application/msword"
        fileTypeMap[".exe"] = "application/octet-stream"
        fileTypeMap[".gif"] = "image/gif"
        fileTypeMap[".gtar"] = "application/x-gtar"
        fileTypeMap[".gz"] = "application/x-gzip"
        fileTypeMap[".h"] = "text/plain"
        fileTypeMap[".htm"] = "text/html"
        fileTypeMap[".html"] = "text/html"
        fileTypeMap[".jar"] = "application/java-archive"
        fileTypeMap[".java"] = "text/plain"
        fileTypeMap[".jpeg"] = "image/*"
        fileTypeMap[".jpg"] = "image/*"
        fileTypeMap[".js"] = "application/x-javascript"
        fileTypeMap[".log"] = "text/plain"
        fileTypeMap[".m3u"] = "audio/x-mpegurl"
        fileTypeMap[".m4a"] = "audio/mp4a-latm"
        fileTypeMap[".m4b"] = "audio/mp4a-latm"
        fileTypeMap[".m4p"] = "audio/mp4a-latm"
        fileTypeMap[".m4u"] = "video/vnd.mpegurl"
        fileTypeMap[".m4v"] = "video/x-m4v"
        fileTypeMap[".mov"] = "video/quicktime"
        fileTypeMap[".mp2"] = "audio/x-mpeg"
        fileTypeMap[".mp3"] = "audio/x-mpeg"
        fileTypeMap[".mp4"] = "video/mp4"
        fileTypeMap[".mpc"] = "application/vnd.mpohun.certificate"
        fileTypeMap[".mpe"] = "video/mpeg"
        fileTypeMap[".mpeg"] = "video/mpeg"
        fileTypeMap[".mpg"] = "video/mpeg"
        fileTypeMap[".mpg4"] = "video/mp4"
        fileTypeMap[".mpga"] = "audio/mpeg"
        fileTypeMap[".msg"] = "application/vnd.ms-outlook"
        fileTypeMap[".ogg"] = "audio/ogg"
        fileTypeMap[".pdf"] = "application/pdf"
        fileTypeMap[".png"] = "image/*"
        fileTypeMap[".pps"] = "application/vnd.ms-powerpoint"
        fileTypeMap[".ppt"] = "application/vnd.ms-powerpoint"
        fileTypeMap[".prop"] = "text/plain"
        fileTypeMap[".rar"] = "application/x-rar-compressed"
        fileTypeMap[".rc"] = "text/plain"
        fileTypeMap[".rmvb"] = "audio/x-pn-realaudio"
        fileTypeMap[".rtf"] = "application/rtf"
        fileTypeMap[".sh"] = "text/plain"
        fileTypeMap[".tar"] = "application/x-tar"
        fileTypeMap[".tgz"] = "application/x-compressed"
        fileTypeMap[".txt"] = "text/plain"
        fileTypeMap[".wav"] = "audio/x-wav"
        fileTypeMap[".wma"] = "audio/x-ms-wma"
        fileTypeMap[".wmv"] = "audio/x-ms-wmv"
        fileTypeMap[".wps"] = "application/vnd.ms-works"
        fileTypeMap[".xml"] = "text/plain"
        fileTypeMap[".z"] = "application/x-compress"
        fileTypeMap[".zip"] = "application/zip"
        fileTypeMap[""] = "*/*"
    }


    fun openFile(context: Context, file: File) {
        val type = getMIMEType(file)
        val intent = Intent(Intent.ACTION_VIEW)
        if (AndroidUtil.isNougatOrLater()) {
            // The authority must match a FileProvider registered as "<package>.fileprovider", and
            // the file must lie under one of its configured paths; otherwise getUriForFile throws
            // IllegalArgumentException, which propagates to the caller.
            val uri = FileProvider.getUriForFile(context,  context.packageName + ".fileprovider", file)
            // Assigning flags replaces any others, so the intent carries only the temporary read
            // grant for the content URI.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            if (TextUtils.isEmpty(type)) {
                intent.setDataAndType(uri, "file/*")
            } else {
                intent.setDataAndType(uri, type)
            }
        } else {
            // A plain file URI needs no grant; NEW_TASK lets a context that is not an Activity
            // start the viewer.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (TextUtils.isEmpty(type)) {
                intent.setDataAndType(Uri.fromFile(file), "file/*")
            } else {
                intent.setDataAndType(Uri.fromFile(file), type)
            }
        }
        // ActivityNotFoundException, raised when no app handles the type, or any other start
        // failure ends in a toast instead of a crash.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            context.showToast("未找到相关软件打开!")
        }
    }


    /**
     * "a.tar.gz" gives ".gz"; "movie.MP4" gives ".MP4", which misses the table; "README" has no
     * dot, so substring(-1) throws, and the catch returns "".
     */
    fun getMIMEType(file: File): String {
        return try {
            val fName = file.name
            //获取后缀名前的分隔符"."在fName中的位置。
            val dotIndex = fName.lastIndexOf(".")
            //获取文件的后缀名
            val end = fName.substring(dotIndex)
            // The !! turns a missing key into an exception, which the catch turns into "".
            fileTypeMap[end]!!
        } catch (e: Exception) {
            ""
        }
    }

    fun getMIMEType(fileName: String): String {
        return try { //获取后缀名前的分隔符"."在fName中的位置。
            val dotIndex = fileName.lastIndexOf(".")
            //获取文件的后缀名
            val end = fileName.substring(dotIndex)
            // Same lookup as the File overload: last dot, and "" when the type is unknown.
            fileTypeMap[end]!!
        } catch (e: Exception) {
            ""
        }
    }
}
