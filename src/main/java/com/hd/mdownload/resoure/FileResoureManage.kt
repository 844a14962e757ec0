/*
 * Reads the MediaStore video table and turns each row whose file exists and is larger than 100
 * bytes into a DownloadComplete. Each item gets a formatted size, an added-time string and a fixed
 * mp4 icon. A single instance is reached through the companion, whose getter creates it on first
 * read.
 */
package com.hd.mdownload.resoure

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import com.cydadex.ad.utils.DateUtils
import com.hd.common.utils.FileUtils
import com.hd.mdownload.R
import com.hd.mdownload.ui.download.fragment.complete.DownloadComplete
import java.io.File

class FileResoureManage {

    companion object {
        /**
         * The getter creates the instance on first read, so reading it never yields null; setting
         * it to null only causes a new instance on the next read.
         */
        var mFileResoureManage: FileResoureManage? = null
            get() {
                if (field == null) field = FileResoureManage()
                return field
            }

        /**
         * Reads through mFileResoureManage's getter, so it also creates the instance when needed.
         */
        val inst: FileResoureManage?
            get() = mFileResoureManage
    }


    @SuppressLint("Range")
    fun getVideoList(context: Context): List<DownloadComplete> {
        val files: MutableList<DownloadComplete> = ArrayList()
        val videoUri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val contentResolver: ContentResolver = context.getContentResolver()
        // The null projection selects every column, and with no selection or sort order the rows
        // come in the provider's default order.
        val cursor = contentResolver.query(videoUri, null, null, null, null)
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider lacks that
                // column.
                val id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                val displayName: String? =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))

                val mimeType: String? =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE))

                val path: String? =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                // DATE_ADDED is in seconds; it is the date shown and sorted on.
                val dateAdded: Long = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)) * 1000
                val size: Long = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))

                // Rows are skipped when the path is empty, the file is missing, or the file is 100
                // bytes or smaller; for example, an 80-byte file is dropped.
                if ((!TextUtils.isEmpty(path) && (File(path).exists() && File(path).length() > 100))) {
                    val exists: Boolean = File(path).exists()
                    val formatSize = FileUtils.getFormatSize(size)
                    val addedTime = DateUtils.getLongToString(dateAdded,"yyyy-MM-dd HH:mm")
                    val iconResId: Int = R.mipmap.dfileselector_file_type_mp4
                    // The path fills two fields; displayName!! and addedTime!! throw if the
                    // display name or the formatted date is null.
                    val downloadComplete = DownloadComplete(exists,path!!,displayName!!,path,formatSize,
                        addedTime!!,iconResId,null)
                    files.add(downloadComplete)
                }

            }
            // The cursor is closed only after the loop completes; an exception inside the loop
            // leaves it open.
            cursor.close()
        }
        return files
    }

}
