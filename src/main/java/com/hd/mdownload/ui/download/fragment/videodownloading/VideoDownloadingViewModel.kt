/*
 * Loads the unfinished and finished task lists from the download manager and hands each one to a
 * LiveData for observers. Each request registers a fresh callback that unregisters itself on its
 * first delivery, so one call yields one update.
 */
package com.hd.mdownload.ui.download.fragment.videodownloading

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.hd.common.viewmodel.BaseViewModel
import com.hd.download.M3U8FileDownloadManage
import com.jeffmony.downloader.listener.IDownloadInfosCallback
import com.jeffmony.downloader.model.VideoTaskItem

class VideoDownloadingViewModel : BaseViewModel()
{
    /**
     * Filled by getDownloadingList and observed by the fragment.
     */
    val downloadingList = MutableLiveData<List<VideoTaskItem>>()

    val downloadCompleteList = MutableLiveData<List<VideoTaskItem>>()

    fun getDownloadingList() {
        M3U8FileDownloadManage.getDownloadManage().getAllNotCompleteTask(object : IDownloadInfosCallback {
            override fun onDownloadInfos(downloadedList: MutableList<VideoTaskItem>?) {
                // A null list from the manager throws here through !!, before the callback is
                // unregistered.
                Log.i("FildDownloadList", "getDownloadingList>" + downloadedList!!.size)
                M3U8FileDownloadManage.getDownloadManage().removeDownloadingInfosCallback(this)
                // postValue accepts calls from any thread; if several posts arrive before the main
                // thread runs, only the last one is delivered.
                downloadingList.postValue(downloadedList)
            }
        })
    }

    fun getDownloadCompleteList() {
        M3U8FileDownloadManage.getDownloadManage().getAllCompleteTask(object : IDownloadInfosCallback {
            override fun onDownloadInfos(downloadedList: MutableList<VideoTaskItem>?) {
                M3U8FileDownloadManage.getDownloadManage().removeDownloadCompleteCallback(this)
                Log.i("FildDownloadList", "getDownloadCompleteList>" + downloadedList!!.size)
                // Setting value directly requires this callback to run on the main thread, or
                // LiveData throws.
                downloadCompleteList.value = downloadedList
            }
        })
    }
}
