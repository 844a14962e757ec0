/*
 * Builds the completed-downloads list by merging ordinary file tasks and M3U8 video tasks into
 * DownloadComplete rows. getDownloadCompleteList reads the file tasks first, then asks the M3U8
 * manager for its tasks through a callback. Only inside that callback does it build the combined
 * list and post it to downloadCompleteList. APK rows get their icon and label from
 * AppUtils.apkIconInfo, and every video row gets the mp4 icon. removeFile and removeVideo pass a
 * deletion by URL to the matching manager.
 */
package com.hd.mdownload.ui.download.fragment.complete

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hd.common.app.application
import com.hd.common.utils.AppUtils
import com.cydadex.ad.utils.DateUtils
import com.hd.common.utils.FileUtils
import com.hd.common.viewmodel.BaseViewModel
import com.hd.download.FileDownloadManage
import com.hd.download.M3U8FileDownloadManage
import com.hd.mdownload.R
import com.hd.mdownload.filetype.FileIconProvideDefault
import com.jeffmony.downloader.listener.IDownloadInfosCallback
import com.jeffmony.downloader.model.VideoTaskItem
import kotlinx.coroutines.launch
import java.io.File

class DownloadCompleteViewModel : BaseViewModel() {
    /**
     * Each call of getDownloadCompleteList replaces the whole value with a freshly built list.
     */
    val downloadCompleteList = MutableLiveData<List<DownloadComplete>>()

    /**
     * file icon provide
     */
    private val mFileIconProvideDefault = FileIconProvideDefault()
    fun getDownloadCompleteList() {
        viewModelScope.launch {
            val listComplete = mutableListOf<DownloadComplete>()
            // Fetched before the M3U8 request and read later inside the callback; a null or empty
            // result simply adds no file rows.
            val list = FileDownloadManage.downloadManage.getAllCompleteTask()
            M3U8FileDownloadManage.downloadManage.getAllCompleteTask(object : IDownloadInfosCallback {
                override fun onDownloadInfos(items: MutableList<VideoTaskItem>?) {
                    // Unregisters this callback as soon as results arrive, before the list is
                    // built.
                    M3U8FileDownloadManage.downloadManage.removeDownloadCompleteCallback(this)
                    if (!list.isNullOrEmpty()) {
                        for (info in list) {
                            // Checked before adding, so at most 10 file rows are taken, in the
                            // order the manager returns them.
                            if (listComplete.size >= 10) {
                                break
                            }
                            // The icon is chosen from the task title, and the adapter later
                            // branches on this resource id.
                            val fileDrawableResId = mFileIconProvideDefault.getFileDrawableResId(info.title)
                            if (fileDrawableResId == R.mipmap.dfileselector_file_type_apk) {
                                var appInfoArray: Array<Any?>? = arrayOfNulls<Any>(2)
                                // pair.second says whether icon and label could be read from the
                                // APK; only then is pair.first stored on the row.
                                val pair = AppUtils.apkIconInfo(info.path, application)
                                val hasValue = pair.second
                                if (hasValue){
                                    appInfoArray = pair.first
                                }
                                listComplete.add(
                                    DownloadComplete(
                                        isFileExist = File(info.path).exists(),
                                        url = info.uri,
                                        title = info.title,
                                        path = info.path,
                                        size = FileUtils.getFormatSize(info.size),
                                        time = DateUtils.getLongToString(info.createAt, "yyyy-MM-dd HH:mm"),
                                        fileDrawableResId,
                                        if (hasValue) appInfoArray else null

                                    )
                                )
                            } else {
                                listComplete.add(
                                    DownloadComplete(
                                        isFileExist = File(info.path).exists(),
                                        url = info.uri,
                                        title = info.title,
                                        path = info.path,
                                        size = FileUtils.getFormatSize(info.size),
                                        time = DateUtils.getLongToString(info.createAt, "yyyy-MM-dd HH:mm"),
                                        fileDrawableResId,
                                        null
                                    )
                                )
                            }
                        }
                    }
                    // A null or empty video result adds no video rows.
                    if (items?.isNotEmpty() == true) {
                        for (item in items) {
                            // Every video row gets this icon, which makes the adapter look for a
                            // thumbnail next to the video file.
                            val iconResId = R.mipmap.dfileselector_file_type_mp4
                            listComplete.add(
                                DownloadComplete(
                                    isFileExist = File(item.filePath).exists(),
                                    url = item.url,
                                    title = item.title,
                                    path = item.filePath,
                                    size = FileUtils.getFormatSize(item.downloadSize),
                                    time = DateUtils.getLongToString(item.downloadCreateTime, "yyyy-MM-dd HH:mm"),
                                    iconResId,
                                    null
                                )
                            )
                            // Checked after adding, so videos fill the list up to 20 rows in
                            // total: 10 file rows leave room for 10 videos, 3 leave room for 17,
                            // and none leave room for 20.
                            if (listComplete.size >= 20) {
                                break
                            }
                        }
                    }
                    // postValue may be called from any thread; an empty list is still posted when
                    // neither manager reports completed tasks.
                    downloadCompleteList.postValue(listComplete)
                }
            })
        }
    }

    /**
     * Removes an ordinary download task by its URL; it has to be called from a coroutine.
     */
    suspend fun removeFile(url: String){
        FileDownloadManage.downloadManage.remove(url)
    }

    /**
     * Removes an M3U8 video task by its URL, in the same way as removeFile.
     */
    suspend fun removeVideo(url: String){
        M3U8FileDownloadManage.downloadManage.remove(url)
    }
}
