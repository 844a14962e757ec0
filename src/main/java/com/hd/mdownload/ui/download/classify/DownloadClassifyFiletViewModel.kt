/*
 * Builds the completed-download list for one file category and publishes it through the
 * downloadCompleteList LiveData. getDownloadCompleteList picks the source. For local it reads
 * videos from FileResoureManage on the IO dispatcher. Other categories read finished tasks from
 * FileDownloadManage, and video also waits for the M3U8 manager's finished tasks through a
 * callback. filterDataList sorts each task by the icon resource its title maps to, keeps the ones
 * in the requested category and maps them to DownloadComplete rows. removeFile and removeVideo
 * delete by URL from the two managers, and neither posts a new list.
 */
package com.hd.mdownload.ui.download.classify

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hd.common.app.getApplication
import com.hd.common.utils.AppUtils
import com.cydadex.ad.utils.DateUtils
import com.hd.common.utils.FileUtils
import com.hd.common.viewmodel.BaseViewModel
import com.hd.download.FileDownloadManage
import com.hd.download.M3U8FileDownloadManage
import com.hd.mdownload.R
import com.hd.mdownload.filetype.FileIconProvideDefault
import com.hd.mdownload.resoure.FileResoureManage
import com.hd.mdownload.ui.download.fragment.complete.DownloadComplete
import com.ixuea.android.downloader.domain.DownloadInfo
import com.jeffmony.downloader.listener.IDownloadInfosCallback
import com.jeffmony.downloader.model.VideoTaskItem
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadClassifyFiletViewModel : BaseViewModel() {

    /**
     * 下载完成列表
     */
    val downloadCompleteList: MutableLiveData<List<DownloadComplete>> =
        MutableLiveData<List<DownloadComplete>>()

    /**
     * Maps a file title to an icon resource id, and filterDataList uses that id as the category
     * key, so one instance is reused for every entry.
     */
    private val mFileIconProvideDefault = FileIconProvideDefault()
    /**
     * Loads asynchronously in viewModelScope and returns at once. The result arrives later on
     * downloadCompleteList, and for video only after the M3U8 callback fires, so overlapping calls
     * may post in either order.
     */
    fun getDownloadCompleteList(mDownloadFileType: DownloadFileType) {
        viewModelScope.launch {
            // The local branch never touches the download managers, and getLocalVideo is run on
            // the IO dispatcher, off the main thread.
            if (mDownloadFileType == DownloadFileType.local) {
                withContext(Dispatchers.IO) {
                    getLocalVideo()
                }
                return@launch
            }
            // Regular finished tasks are fetched for every non-local category, since each category
            // is a filter over this same list.
            val list = FileDownloadManage.downloadManage.getAllCompleteTask()
            // Only video has a second source, so other categories pass null for the M3U8 list and
            // filterDataList skips its merge.
            if (mDownloadFileType != DownloadFileType.video) {
                filterDataList(list, null, mDownloadFileType)
                return@launch
            }
            // 视频类型还需合并 M3U8 下载完成的任务
            M3U8FileDownloadManage.downloadManage.getAllCompleteTask(object : IDownloadInfosCallback {
                override fun onDownloadInfos(items: MutableList<VideoTaskItem>?) {
                    // Hands this listener to removeDownloadCompleteCallback before merging. The
                    // regular list captured above is the one merged with these items.
                    M3U8FileDownloadManage.downloadManage.removeDownloadCompleteCallback(this)
                    filterDataList(list, items, mDownloadFileType)
                }
            })
        }
    }

    /**
     * Posts the list from FileResoureManage without filtering. postValue is needed because this is
     * called on the IO dispatcher, not the main thread.
     */
    internal fun getLocalVideo(){
        val videoList = FileResoureManage.inst?.getVideoList(getApplication())
        downloadCompleteList.postValue(videoList!!)
    }
    /**
     * Each regular task falls into exactly one branch by its icon id and is kept only when that
     * branch's category matches. M3U8 items are then appended for video. A null or empty input
     * adds nothing, and an empty result is still posted.
     */
    internal fun filterDataList(
        list: List<DownloadInfo>?,
        videoList: List<VideoTaskItem>?,
        mDownloadFileType: DownloadFileType
    ) {
        // This local list shadows the LiveData field of the same name, which is why the final post
        // goes through this.downloadCompleteList.
        val downloadCompleteList = ArrayList<DownloadComplete>()
        if (!list.isNullOrEmpty()) {
            list.forEach { downloadInfo ->
                val fileIconDrawableResId =
                    mFileIconProvideDefault.getFileDrawableResId(downloadInfo.title)
                // APK entries are kept only for app, and they also carry the icon that apkIconInfo
                // reads from the file at path. When it reports failure, the icon is null.
                if (fileIconDrawableResId == R.mipmap.dfileselector_file_type_apk) {
                    if (mDownloadFileType == DownloadFileType.app) {
                        val apkInfo =
                            AppUtils.apkIconInfo(downloadInfo.path, getApplication())
                        val icon = apkInfo.first
                        val successful = apkInfo.second
                        downloadCompleteList.add(
                            DownloadComplete(
                                File(downloadInfo.path).exists(),
                                downloadInfo.uri,
                                downloadInfo.title,
                                downloadInfo.path,
                                FileUtils.getFormatSize(downloadInfo.size),
                                DateUtils.getLongToString(
                                    downloadInfo.createAt,
                                    "yyyy-MM-dd HH:mm"
                                ),
                                fileIconDrawableResId,
                                if (successful) icon else null
                            )
                        )
                    }
                } else if (fileIconDrawableResId == R.mipmap.dfileselector_file_type_mp4) {
                    if (mDownloadFileType == DownloadFileType.video) {
                        downloadCompleteList.add(
                            DownloadComplete(
                                File(downloadInfo.path).exists(),
                                downloadInfo.uri,
                                downloadInfo.title,
                                downloadInfo.path,
                                FileUtils.getFormatSize(downloadInfo.size),
                                DateUtils.getLongToString(
                                    downloadInfo.createAt,
                                    "yyyy-MM-dd HH:mm"
                                ),
                                fileIconDrawableResId
                            )
                        )
                    }
                } else if (fileIconDrawableResId == R.mipmap.dfileselector_file_type_png) {
                    if (mDownloadFileType == DownloadFileType.image) {
                        downloadCompleteList.add(
                            DownloadComplete(
                                File(downloadInfo.path).exists(),
                                downloadInfo.uri,
                                downloadInfo.title,
                                downloadInfo.path,
                                FileUtils.getFormatSize(downloadInfo.size),
                                DateUtils.getLongToString(
                                    downloadInfo.createAt,
                                    "yyyy-MM-dd HH:mm"
                                ),
                                fileIconDrawableResId
                            )
                        )
                    }
                } else if (fileIconDrawableResId == R.mipmap.dfileselector_file_type_mp3) {
                    if (mDownloadFileType == DownloadFileType.audio) {
                        downloadCompleteList.add(
                            DownloadComplete(
                                File(downloadInfo.path).exists(),
                                downloadInfo.uri,
                                downloadInfo.title,
                                downloadInfo.path,
                                FileUtils.getFormatSize(downloadInfo.size),
                                DateUtils.getLongToString(
                                    downloadInfo.createAt,
                                    "yyyy-MM-dd HH:mm"
                                ),
                                fileIconDrawableResId
                            )
                        )
                    }
                } else if (fileIconDrawableResId == R.mipmap.dfileselector_file_type_xls) {
                    // Entries with the xls icon are the ones the word category shows.
                    if (mDownloadFileType == DownloadFileType.word) {
                        downloadCompleteList.add(
                            DownloadComplete(
                                File(downloadInfo.path).exists(),
                                downloadInfo.uri,
                                downloadInfo.title,
                                downloadInfo.path,
                                FileUtils.getFormatSize(downloadInfo.size),
                                DateUtils.getLongToString(
                                    downloadInfo.createAt,
                                    "yyyy-MM-dd HH:mm"
                                ),
                                fileIconDrawableResId
                            )
                        )
                    }
                } else {
                    // Any icon id outside the five checked above lands here, so other collects
                    // every entry not claimed by app, video, image, audio or word.
                    if (mDownloadFileType == DownloadFileType.other) {
                        downloadCompleteList.add(
                            DownloadComplete(
                                File(downloadInfo.path).exists(),
                                downloadInfo.uri,
                                downloadInfo.title,
                                downloadInfo.path,
                                FileUtils.getFormatSize(downloadInfo.size),
                                DateUtils.getLongToString(
                                    downloadInfo.createAt,
                                    "yyyy-MM-dd HH:mm"
                                ),
                                fileIconDrawableResId
                            )
                        )
                    }
                }
            }
        }
        // M3U8 items skip icon classification. All of them count as video, get the mp4 icon, and
        // come after the regular video tasks in the list.
        if (mDownloadFileType == DownloadFileType.video) {
            if (!videoList.isNullOrEmpty()) {
                videoList.forEach { videoTaskItem ->
                    val fileIconDrawableResId = R.mipmap.dfileselector_file_type_mp4
                    // Size comes from downloadSize and the date from downloadCreateTime, the M3U8
                    // counterparts of size and createAt on DownloadInfo.
                    downloadCompleteList.add(
                        DownloadComplete(
                            File(videoTaskItem.filePath).exists(),
                            videoTaskItem.url,
                            videoTaskItem.title,
                            videoTaskItem.filePath,
                            FileUtils.getFormatSize(videoTaskItem.downloadSize),
                            DateUtils.getLongToString(
                                videoTaskItem.downloadCreateTime,
                                "yyyy-MM-dd HH:mm"
                            ),
                            fileIconDrawableResId
                        )
                    )
                }
            }
        }
        // postValue lets this run on the M3U8 callback's thread as well as in the coroutine, and
        // it replaces the whole previous list.
        this.downloadCompleteList.postValue(downloadCompleteList)
    }

    /**
     * Deletes regular tasks matching the given URLs through FileDownloadManage and does not reload
     * downloadCompleteList.
     */
    suspend fun removeFile(urls: List<String>) {
        FileDownloadManage.downloadManage.remove(urls)
    }
    /**
     * Same as removeFile, but for M3U8 tasks, whose rows were built from VideoTaskItem.url.
     */
    suspend fun removeVideo(urls: List<String>) {
        M3U8FileDownloadManage.downloadManage.remove(urls)
    }
}
