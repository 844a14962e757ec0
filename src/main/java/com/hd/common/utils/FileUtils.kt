/*
 * Collects file helpers for downloads: extension and name parsing, recursive deletion, size and
 * duration formatting, storage folder creation, stream copying and the all-files-access check.
 * Download names come from guessFilename, which falls back to getFileName and then to the URL's
 * last segment. saveFileToDisk drops an existing file and its record, then hands the URL to
 * FileDownloadManage as a fresh download. The directory getters create their folder on demand and
 * return a path without creating the file itself.
 */
package com.hd.common.utils

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.webkit.URLUtil
import androidx.fragment.app.Fragment
import com.hd.download.FileDownloadManage
import com.litu.common.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat

object FileUtils {
    const val DEFAULT_FILE_TYPE = ".bin"

    /**
     * 获取文件扩展名（ 没有. 例如 doc ）
     * @param fileName 文件名 D:/test/abc.doc
     * @return 扩展名
     */
    fun getFileSuffixWithOutPoint(fileName: String): String? {
        // Takes the text after the last dot and lowercases it, so "D:/test/abc.DOC" gives "doc"; a
        // blank name, a name without a dot, or one ending in a dot yields null.
        try {
            if (fileName.trim() != "" && fileName.contains(".")) {
                val head = fileName.substring(fileName.lastIndexOf(".") + 1)
                return if (head.trim() == "") null else head.lowercase()
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * 修改文件名
     *
     * @param newNamePath
     * @return
     */
    fun File.renameToFile(newNamePath: String): Boolean {
        // Returns the result of File.renameTo; false means the file was not moved and stays at its
        // old path.
        return renameTo(File(newNamePath))
    }

    /**
     * Bundle拓展方法
     * @param key 键
     * @param value 值（String、Long、Int，其他类型忽略）
     */
    fun <T> Bundle.plus(key: String, value: T) {
        // A value of any other type, including null, is not stored.
        when (value) {
            is String -> putString(key, value)
            is Long -> putLong(key, value)
            is Int -> putInt(key, value)
        }
    }

    /**
     * Deletes depth-first, removing children before their directory, because a non-empty directory
     * can't be deleted; a path that doesn't exist matches neither branch and is left alone.
     */
    fun delFile(filePath: String) {
        val file = File(filePath)
        if (file.isFile) {
            file.delete()
            return
        }
        if (file.isDirectory) {
            val filelist = file.listFiles()
            for (filepath in filelist) {
                // Each entry recurses through the File overload.
                delFile(filepath)
            }
            file.delete()
        }
    }

    /**
     * Does the same depth-first removal for a File; the delete results are ignored, so a partial
     * failure is not reported.
     */
    fun delFile(file: File) {
        if (file.isFile) {
            file.delete()
            return
        }
        if (file.isDirectory) {
            val filelist = file.listFiles()
            for (filepath in filelist) {
                delFile(filepath)
            }
            file.delete()
        }
    }

    /**
     * 获取时间转换
     * @param time 时间
     */
    fun generateTime(time: Long): String {
        // Converts milliseconds to clock form: 3,725,000 ms is 3725 s, which gives 1 h 2 min 5 s
        // and "01:02:05"; 65,000 ms has no hours and gives "01:05".
        val totalSeconds = (time / 1000).toInt()
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        return if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }

    /**
     * 格式化文件大小
     */
    fun getFormatSize(fileSize: Double): String {
        // Picks the unit as floor(log1024(size)): for 1536.0 the index is 1 and 1536/1024 = 1.5,
        // so the result is "1.5KB". A size under 1 gives a negative index, and 0 gives an infinite
        // log; both end in an exception, and the catch returns "0M".
        return try {
            val df = DecimalFormat("#.00")
            val list = arrayOf("Bytes", "KB", "MB", "GB", "TB", "PB", "EB", "ZB", "YB")
            val log = Math.log(fileSize)
            val log1 = Math.log(1024.0)
            val index = Math.floor(log / log1).toInt()
            val fileSizeD = fileSize / Math.pow(1024.0, index.toDouble())
            // Formatting and then parsing back to Double drops trailing zeros, so 2.00 prints as
            // "2.0".
            df.format(fileSizeD).toDouble().toString() + list[index]
        } catch (e: Exception) {
            "0M"
        }
    }

    /**
     * 是否已获取所有文件读写权限
     *
     * @return
     */
    fun isAppExternalStorageManager(): Boolean {
        // When AndroidUtil.IsR() is false, the method reports true without calling
        // Environment.isExternalStorageManager.
        return if (AndroidUtil.IsR()) {
            Environment.isExternalStorageManager()
        } else true

    }

    /**
     * 跳转申请所有文件读写权限
     *
     * @param activity
     */
    fun intentExternalStorageManager(activity: Activity, requestCode: Int) {
        // Opens the settings screen for this app's all-files-access toggle; the result comes back
        // to the activity with requestCode, where isAppExternalStorageManager can check it again.
        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
        intent.data = Uri.parse("package:${activity.packageName}")
        activity.startActivityForResult(intent, requestCode) //自定义请求码
    }

    @Throws(IOException::class)
    fun Bitmap.saveBitmap(savePath: String, compressFormat: Bitmap.CompressFormat) {
        // Writes at quality 90, which lossy formats use and PNG ignores; an IOException from
        // opening or writing propagates to the caller.
        val fout = FileOutputStream(savePath)
        compress(compressFormat, 90, fout)
        fout.flush()
        fout.close()
    }

    /**
     * Builds the path under the public Downloads folder and creates the folder if it is missing; a
     * failed mkdirs is not reported.
     */
    fun getFileSaveDir(fileName: String): String? {
        val rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() +
                "/HdDownload/files/"
        val rootFile = File(rootDir)
        if (!rootFile.exists()) {
            rootFile.mkdirs()
        }
        return File(rootFile.path, fileName).path
    }

    /**
     * Works like getFileSaveDir, but under the videos subfolder.
     */
    fun getVideoSaveDir(fileName: String): String {
        val rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() +
                "/HdDownload/videos/"
        val rootFile = File(rootDir)
        if (!rootFile.exists()) {
            rootFile.mkdirs()
        }
        return File(rootFile.path, fileName).path
    }

    /**
     * Delegates to the Double overload, so 0 also yields "0M".
     */
    fun getFormatSize(fileSize: Long): String = getFormatSize(fileSize.toDouble())

    /**
     * 重新下载：删除已存在的文件和它的下载记录，再像新下载一样交给 FileDownloadManage
     */
    suspend fun saveFileToDisk(
        fragment: Fragment, filepath: String?, url: String, contentDisposition: String?, mimeType: String?
    ) {
        // With a null filepath the cleanup is skipped and only the new download is started.
        if (filepath != null) {
            // The record removal and the file deletion run on the IO dispatcher and finish before
            // download is called, so both are gone before the new download is requested.
            withContext(Dispatchers.IO) {
                FileDownloadManage.downloadManage.removeDownloadByPath(filepath)
                delFile(filepath)
            }
        }
        FileDownloadManage.downloadManage.download(url, contentDisposition, mimeType)
        fragment.showToast("下载中...")
    }

    /**
     * 应用缓存目录下的子目录
     */
    fun getCacheFilesDir(context: Context, childDirectory: String): String {
        // Creates the subdirectory on first use; the path is returned even if mkdirs fails.
        val dir = File(context.cacheDir, childDirectory)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.path
    }

    fun getExternalFilesDir(context: Context, childDirectory: String?): String? {
        // Context.getExternalFilesDir can return null when external storage is unavailable; the
        // safe calls then skip mkdirs, and the final !! throws NullPointerException.
        val rootFile = context.getExternalFilesDir(childDirectory)
        if (rootFile?.exists() != true) {
            rootFile?.mkdirs()
        }
        return rootFile!!.path
    }

    /**
     * Works like the two-argument form, joined with fileName; the file itself is not created.
     */
    fun getExternalFilesDir(context: Context, childDirectory: String?, fileName: String): String {
        val rootFile = context.getExternalFilesDir(childDirectory)
        if (rootFile?.exists() != true) {
            rootFile?.mkdirs()
        }
        return File(rootFile!!.path, fileName).path
    }

    /**
     * Streams the source to the destination in 8 KB chunks, overwriting the destination, until
     * read returns -1; any exception, such as a missing source, is only printed and the method
     * returns normally.
     */
    fun copy(srcPathStr: String?, desPathStr: String?) {
        try {
            val inputStream = FileInputStream(srcPathStr)
            val fileOutputStream = FileOutputStream(desPathStr)
            val buffer = ByteArray(8192)
            var byteCount: Int
            while (inputStream.read(buffer).also { byteCount = it } != -1) {
                fileOutputStream.write(buffer, 0, byteCount)
            }
            fileOutputStream.flush()
            fileOutputStream.close()
            inputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun scanFile(context: Context?, url: String) {
        // Asks the media scanner to index the path so media apps can list it; the completion
        // callback does nothing.
        MediaScannerConnection.scanFile(context, arrayOf(url), null) { _, _ -> }
    }

    /**
     * Copies the data behind a content URI in the same chunked way, and returns desPathStr on
     * success or "" when anything throws, including the !! on a null stream from openInputStream.
     */
    fun copy(srcPathStr: Uri, desPathStr: String, context: Context): String {
        try {
            val contentResolver: ContentResolver? = context.contentResolver
            val inputStream = contentResolver?.openInputStream(srcPathStr)
            val fileOutputStream = FileOutputStream(desPathStr)
            val buffer = ByteArray(8192)
            var byteCount: Int
            while (inputStream!!.read(buffer).also { byteCount = it } != -1) {
                fileOutputStream.write(buffer, 0, byteCount)
            }
            fileOutputStream.flush()
            fileOutputStream.close()
            inputStream.close()
            return desPathStr
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * 文件下载 从Url中获取 Field
     *
     * @param url                文件下载地址
     * @param contentDisposition 字段
     * @param mimeType           MimeType
     */
    fun guessFilename(url: String, contentDisposition: String?, mimeType: String?): String {
        //删除url结尾的 "/"
        var url = url
        // Removes one trailing slash so the last path segment is the name, e.g. ".../docs/"
        // becomes ".../docs".
        url = url.removeSuffix("/")
        var filename = URLUtil.guessFileName(url, contentDisposition, mimeType)
        //文件名字没有后缀，猜测可能没有Content-Disposition字段，或者文件名中有问题
        if (filename.endsWith(".bin") && !url.endsWith(".bin")) {
            filename = getFileName(contentDisposition.orEmpty())
            if (TextUtils.isEmpty(filename)) {
                //不是Content-Disposition字段
                filename = File(url).name
                //url中带？需要解析
                if (filename.contains("?")) {
                    filename = filename.split("?").toTypedArray()[0]
                }
            }
        }
        // The result can still lack an extension when the URL's last segment has none.
        return filename
    }


    /**
     * 解析 Content-Disposition 字段
     *
     * @param contentDisposition
     * @return
     */
    fun getFileName(contentDisposition: String): String {
        if (contentDisposition.isEmpty()) {
            return ""
        }
        // Only the second ';'-separated part is read, so "attachment; filename=\"a.pdf\"" gives
        // "a.pdf"; a header without ';' returns "".
        val part = contentDisposition.split(";").getOrNull(1) ?: return ""
        // Cutting everything up to the last '/' or '\\' leaves a name without a path separator, so
        // "filename=../../x.apk" gives "x.apk"; "." and ".." are refused below.
        val name = part.replace("filename=", "").replace("\"", "").trim()
            .substringAfterLast('/').substringAfterLast('\\').trim()
        if (name == "." || name == "..") {
            return ""
        }
        return name
    }

}
