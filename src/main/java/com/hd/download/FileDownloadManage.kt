/*
 * Wraps one shared DownloadManager and relays each task's events to the registered
 * OnFileDownloadTaskListener objects. download builds a DownloadInfo from a guessed file name and
 * save directory, attaches a FileDownloadListener and hands the task to the manager, while pause,
 * resume and remove look tasks up by id. FileDownloadListener logs each manager callback and posts
 * it to the main looper, where the listener list is iterated. All tasks share one progress
 * timestamp, so progress reaches listeners at most once per 100 ms across every download.
 */
package com.hd.download

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.hd.common.app.getApplication
import com.hd.common.utils.FileUtils
import com.ixuea.android.downloader.DownloadService
import com.ixuea.android.downloader.callback.DownloadListener
import com.ixuea.android.downloader.callback.DownloadManager
import com.ixuea.android.downloader.domain.DownloadInfo
import com.ixuea.android.downloader.exception.DownloadException
import java.util.concurrent.CopyOnWriteArrayList

class FileDownloadManage {

    companion object {

        private var mFileDownloadManage: FileDownloadManage? = null

        private fun getMFileDownloadManage(): FileDownloadManage? {

            if (mFileDownloadManage == null)
                mFileDownloadManage = FileDownloadManage()

            return mFileDownloadManage
        }

        /**
         * Returns the stored instance, creating it on first access.
         */
        val downloadManage: FileDownloadManage
            get() = getMFileDownloadManage()!!
    }

    val TAG = javaClass.simpleName

    private var mLastProgressTimeStamp: Long = 0

    private var mLastSpeedTimeStamp: Long = 0

    /**
     * Built on first use with the application context, so getApplication must work by then.
     */
    val mDownloadService: DownloadManager by lazy {
        DownloadService.getDownloadManager(getApplication())
    }

    /**
     * Bound to the main looper, so listener callbacks run on the main thread whatever thread the
     * downloader reports from.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Iteration works on a snapshot, so listeners can be added or removed while a posted callback
     * is looping over them.
     */
    private val mCopyOnWriteArrayList = CopyOnWriteArrayList<OnFileDownloadTaskListener>()

    fun addDownloadListener(mDownloadCallback: OnFileDownloadTaskListener) {
        mCopyOnWriteArrayList.add(mDownloadCallback)
    }

    fun removeDownloadListener(mDownloadCallback: OnFileDownloadTaskListener) {
        mCopyOnWriteArrayList.remove(mDownloadCallback)
    }

    /**
     * Only the listeners are dropped; running tasks continue, but their events reach nobody until
     * a listener is added again.
     */
    fun clear() {
        mCopyOnWriteArrayList.clear()
    }

    suspend fun removeDownloadById(id: String) {
        remove(id)
    }

    /**
     * Removes at most the first not-complete task and the first complete task whose path matches,
     * so up to two tasks go, each with its file deleted through remove(id).
     */
    suspend fun removeDownloadByPath(path: String) {
        var list = getAllNotCompleteTask()
        for (item in list) {
            if (item.path == path) {
                // 删除下载任务和数据
                removeDownloadById(item.id)
                break
            }
        }

        list = getAllCompleteTask()

        for (item in list) {
            if (item.path == path) {
                removeDownloadById(item.id)
                break
            }
        }
    }

    suspend fun getAllNotCompleteTask(): List<DownloadInfo> {
        return mDownloadService.findAllDownloading()
    }

    suspend fun getAllCompleteTask(): List<DownloadInfo> {
        return mDownloadService.findAllDownloaded()
    }

    /**
     * The file name comes from the url, Content-Disposition and MIME type, and the save directory
     * is derived from that name. Synchronized serializes concurrent calls on this instance.
     */
    @Synchronized
    fun download(url: String, contentDisposition: String?, mimeType: String?) {
        val fileName = FileUtils.guessFilename(url, contentDisposition, mimeType)
        val dir = FileUtils.getFileSaveDir(fileName)

        val info = DownloadInfo.Builder()
            .setUrl(url)
            .setPath(dir)
            .build()!!

        //添加监听器
        info.downloadListener = FileDownloadListener(info)

        //开始下载
        mDownloadService
            .download(info)
    }


    /**
     * An id the manager does not know is ignored.
     */
    fun paused(id: String) {
        val info = mDownloadService
            .getDownloadById(id)
        if (info != null) {
            mDownloadService.pause(info)
        }
    }

    /**
     * Each string is passed to remove(id) as a task id.
     */
    fun remove(urls: List<String>) {
        for (url in urls) {
            remove(url)
        }
    }

    //删除操作
    fun remove(id: String) {
        // The file at the task's path is deleted before the task is removed from the manager, and
        // an unknown id does nothing.
        val info = mDownloadService
            .getDownloadById(id)
        if (info != null) {
            //删除文件
            FileUtils.delFile(info.path)

            //删除任务
            mDownloadService
                .remove(info)
        }
    }

    //继续下载
    fun resume(id: String) {
        val info = mDownloadService
            .getDownloadById(id)
        // A new FileDownloadListener is attached, so events from the resumed task reach the
        // registered listeners again.
        if (info != null) {
            mDownloadService
                .resume(info)
            //添加监听器
            info.downloadListener = FileDownloadListener(info)
        }
    }

    /**
     * Inner class, so it shares the outer handler, listener list and progress timestamp with every
     * other task's listener.
     */
    inner class FileDownloadListener(val downloadInfo: DownloadInfo) : DownloadListener {
        override fun onStart() {
            Log.i(TAG, "onStart")
            handler.post {
                for (item in mCopyOnWriteArrayList) {
                    item.onStart(downloadInfo)
                }
            }
        }

        override fun onWaited() {
            //调用handler的post方法
            Log.i(TAG, "onWaited")
            handler.post {
                for (item in mCopyOnWriteArrayList) {
                    item.onWaited(downloadInfo)
                }
            }
        }

        override fun onPaused() {
            //调用handler的post方法
            Log.i(TAG, "onPaused")
            handler.post {
                for (item in mCopyOnWriteArrayList) {
                    item.onPaused(downloadInfo)
                }
            }
        }

        override fun onDownloading(progress: Long, size: Long) {
            // Percentage truncated to an Int, for example progress 512 of size 2048 gives 25.
            val p = (progress.toFloat() / size * 100).toInt()
            Log.i(TAG, "onDownloading  " + p)
            handler.post {
                val timeStamp = System.currentTimeMillis()
                // 限制进度回调频率
                if (timeStamp - mLastProgressTimeStamp > 100) {
                    for (item in mCopyOnWriteArrayList) {
                        item.onDownloading(downloadInfo, p)
                    }
                    mLastProgressTimeStamp = timeStamp
                }
            }
        }

        override fun onRemoved() {
            Log.i(TAG, "onRemoved")
            handler.post {
                for (item in mCopyOnWriteArrayList) {
                    item.onRemoved(downloadInfo)
                }
            }
        }

        override fun onDownloadSuccess() {
            Log.i(TAG, "onDownloadSuccess" + downloadInfo.getUri())
            handler.post {
                for (item in mCopyOnWriteArrayList) {
                    item.onDownloadSuccess(downloadInfo)
                }
            }
        }

        override fun onDownloadFailed(e: DownloadException) {
            Log.i(TAG, "onDownloadFailed>$e")
            handler.post {
                for (item in mCopyOnWriteArrayList) {
                    item.onDownloadFailed(downloadInfo, e)
                }
            }
        }
    }
}
