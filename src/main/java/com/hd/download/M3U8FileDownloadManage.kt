/*
 * Wraps the VideoDownloadManager singleton: it configures the library, forwards task commands
 * keyed by URL or VideoTaskItem, and relays the library's global download events to registered
 * OnM3u8FileDownloadTaskListener objects. The relay is installed only by init, so until init has
 * run no event reaches mCopyOnWriteArrayList. Each event is posted to a main-looper Handler, so
 * listeners run on the UI thread in posting order. Progress and speed events are throttled. A
 * success that arrives while no listener is registered sets a persisted flag, which isNewDownload
 * reads and clearDownloadMarker resets.
 */
package com.hd.download

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.hd.common.app.getApplication
import com.cydadex.ad.prefs.PreferenceUtils
import com.hd.common.utils.FileUtils
import com.jeffmony.downloader.VideoDownloadConfig
import com.jeffmony.downloader.VideoDownloadManager
import com.jeffmony.downloader.listener.DownloadListener
import com.jeffmony.downloader.listener.IDownloadInfosCallback
import com.jeffmony.downloader.model.VideoTaskItem
import java.util.concurrent.CopyOnWriteArrayList

class M3U8FileDownloadManage {
    companion object {
        /**
         * Created on the first read of downloadManage and returned on every later read.
         */
        private var mHDFileDownloadManage: M3U8FileDownloadManage? = null

        val downloadManage: M3U8FileDownloadManage
            get() {
                if (mHDFileDownloadManage == null) {
                    mHDFileDownloadManage = M3U8FileDownloadManage()
                }
                return mHDFileDownloadManage!!
            }

        /**
         * The downloadManage getter already has the JVM name getDownloadManage, so this function
         * needs another JVM name to avoid a signature clash; Java callers use
         * requireDownloadManage().
         */
        @JvmName("requireDownloadManage")
        fun getDownloadManage() = downloadManage

        /**
         * Preference key for the boolean that records a finished download nobody was listening to.
         */
        const val NEW_DOWNLOAD_TAG = "new_download_tag"
    }

    /**
     * Every relayed event runs on this handler, so listener calls and both throttle timestamps are
     * only touched on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Lets listeners be added or removed from any thread while a relay loop is iterating. add does
     * not check for duplicates, so a listener registered twice gets each event twice; remove drops
     * one occurrence.
     */
    val mCopyOnWriteArrayList: CopyOnWriteArrayList<OnM3u8FileDownloadTaskListener> =
        CopyOnWriteArrayList<OnM3u8FileDownloadTaskListener>()

    fun addDownloadListener(mDownloadCallback: OnM3u8FileDownloadTaskListener) {
        mCopyOnWriteArrayList.add(mDownloadCallback)
    }

    fun removeDownloadListener(mDownloadCallback: OnM3u8FileDownloadTaskListener) {
        mCopyOnWriteArrayList.remove(mDownloadCallback)
    }

    /**
     * With the list empty, later success events set the new-download flag instead of being
     * delivered.
     */
    fun clear() {
        mCopyOnWriteArrayList.clear()
    }

    /**
     * Caches under the "videoCache" external files directory. It sets both timeouts to 120000 ms,
     * allows four concurrent downloads, does not ignore certificate errors and leaves M3U8
     * segments unmerged.
     */
    fun init(ct: Context) {
        val externalFilesDir = FileUtils.getExternalFilesDir(ct, "videoCache")
        val config: VideoDownloadConfig = VideoDownloadManager.Build(ct)
            .setCacheRoot(externalFilesDir)
            .setTimeOut(120000, 120000)
            .setConcurrentCount(4)
            .setIgnoreCertErrors(false)
            .setShouldM3U8Merged(false)
            .buildConfig()
        VideoDownloadManager.getInstance().initConfig(config)
        // The relay object is the only route from library events to mCopyOnWriteArrayList.
        VideoDownloadManager.getInstance().setGlobalDownloadListener(mM3u8DownloadListener)
    }

    /**
     * The callback is handed to the library; pass the same object to
     * removeDownloadingInfosCallback to unregister it.
     */
    fun getAllNotCompleteTask(mIDownloadInfosCallback: IDownloadInfosCallback) {
        VideoDownloadManager.getInstance().fetchDownloadItems(mIDownloadInfosCallback)
    }

    fun removeDownloadingInfosCallback(mIDownloadInfosCallback: IDownloadInfosCallback) {
        VideoDownloadManager.getInstance().removeDownloadInfosCallback(mIDownloadInfosCallback)
    }

    fun removeDownloadCompleteCallback(mIDownloadInfosCallback: IDownloadInfosCallback) {
        VideoDownloadManager.getInstance().removeDownloadCompleteCallback(mIDownloadInfosCallback)
    }

    /**
     * Counterpart of getAllNotCompleteTask for finished tasks; unregister with
     * removeDownloadCompleteCallback.
     */
    fun getAllCompleteTask(mIDownloadInfosCallback: IDownloadInfosCallback) {
        VideoDownloadManager.getInstance().fetchDownloadCompleteItems(mIDownloadInfosCallback)
    }

    fun startDownload(taskItem: VideoTaskItem) {
        VideoDownloadManager.getInstance().startDownload(taskItem)
    }

    /**
     * Tasks are addressed by the URL they were started with.
     */
    fun pause(mUrl: String) {
        VideoDownloadManager.getInstance().pauseDownloadTask(mUrl)
    }

    fun resume(mUrl: String) {
        VideoDownloadManager.getInstance().resumeDownload(mUrl)
    }

   /**
    * Identical to resume; it adds no M3U8-specific handling.
    */
   fun resumeM3U8(mUrl: String){
        resume(mUrl)
    }

    /**
     * All three remove overloads pass true as the library's second argument.
     */
    fun remove(taskItem: VideoTaskItem) {
        VideoDownloadManager.getInstance().deleteVideoTask(taskItem, true)
    }

    fun remove(url: String) {
        VideoDownloadManager.getInstance().deleteVideoTask(url, true)
    }

    fun remove(urls: List<String>) {
        VideoDownloadManager.getInstance().deleteVideoTasks(urls, true)
    }

    /**
     * Locks on the manager instance. The item is built from the URL, an empty string and the title
     * in both of the last two positions.
     */
    @Synchronized
    fun downloadM3U8(title: String, url: String) {
        val item = VideoTaskItem(url, "", title, title)
        VideoDownloadManager.getInstance().startDownload(item)
    }

    fun isDownloadTaskExists(url: String): Boolean {
        return VideoDownloadManager.getInstance().isTaskInfoExistInTable(url)
    }

    fun clearDownloadMarker() {
        // Uses the application context, so it can be called without an Activity.
        PreferenceUtils.setPrefBoolean(getApplication(), NEW_DOWNLOAD_TAG, false)
    }

    fun markerDownload() {
        PreferenceUtils.setPrefBoolean(getApplication(), NEW_DOWNLOAD_TAG, true)
    }

    val isNewDownload: Boolean
        get() = PreferenceUtils.getPrefBoolean(getApplication(), NEW_DOWNLOAD_TAG, false)

    /**
     * Each library callback only posts work to the main thread. The log line and the loop run
     * later there, not on the library's calling thread.
     */
    private val mM3u8DownloadListener: DownloadListener = object : DownloadListener {
        override fun onDownloadDefault(item: VideoTaskItem?) {
            handler.post(Runnable {
                Log.e("VideoDelete", "onDownloadDefault...." + item)
                // Iterates over a snapshot of the list taken when the loop starts; a listener removed
                // during delivery is still called this round, one added during delivery is not.
                for (listener in mCopyOnWriteArrayList) {
                    if (listener != null) {
                        listener.onDownloadDefault(item)
                    }
                }
            })
        }

        override fun onDownloadPending(item: VideoTaskItem) {
            handler.post(Runnable {
                Log.e("VideoDelete", "onDownloadPending...." + item)
                for (listener in mCopyOnWriteArrayList) {
                    if (listener != null) {
                        listener.onDownloadPending(item)
                    }
                }
            })
        }

        override fun onDownloadPrepare(item: VideoTaskItem) {
            handler.post(Runnable {
                Log.e("VideoDelete", "onDownloadPrepare...." + item)
                for (listener in mCopyOnWriteArrayList) {
                    if (listener != null) {
                        listener.onDownloadPrepare(item)
                    }
                }
            })
        }

        override fun onDownloadStart(item: VideoTaskItem) {
            handler.post(Runnable {
                Log.e("VideoDelete", "onDownloadStart...." + item)
                for (listener in mCopyOnWriteArrayList) {
                    if (listener != null) {
                        listener.onDownloadStart(item)
                    }
                }
            })
        }

        // Shared by progress events from every task, starting at 0 so the first event always
        // passes. If task A's event runs at 1000 ms and task B's at 1050 ms, B's is dropped
        // because 50 ≤ 80. An event at 1081 ms passes.
        var mLastProgressTimeStamp: Long = 0
        override fun onDownloadProgress(item: VideoTaskItem) {
            handler.post(Runnable {
                // The time is taken when the posted runnable runs, not when the library fired the
                // event, so a backed-up main thread can drop events that were fired further apart.
                val currentTimeMillis = System.currentTimeMillis()
                // Throttle progress callbacks to at most one per 80 ms
                if (currentTimeMillis - mLastProgressTimeStamp > 80) {
                    for (listener in mCopyOnWriteArrayList) {
                        if (listener != null) {
                            listener.onDownloadProgress(item)
                        }
                    }
                    // Updated only after a delivery, so dropped events do not push the window
                    // forward.
                    mLastProgressTimeStamp = currentTimeMillis
                }
            })
        }

        // Separate from the progress timestamp, so a progress event never suppresses a speed
        // event, and the reverse.
        var mLastSpeedTimeStamp: Long = 0
        override fun onDownloadSpeed(item: VideoTaskItem) {
            handler.post(Runnable {
                val currentTimeMillis = System.currentTimeMillis()
                // Throttle speed callbacks to at most one per 80 ms
                if (currentTimeMillis - mLastSpeedTimeStamp > 80) {
                    for (listener in mCopyOnWriteArrayList) {
                        if (listener != null) {
                            listener.onDownloadSpeed(item)
                        }
                    }
                    mLastSpeedTimeStamp = currentTimeMillis
                }
            })
        }

        override fun onDownloadPause(item: VideoTaskItem?) {
            handler.post(Runnable {
                Log.e("VideoDelete", "onDownloadPause...." + item)
                for (listener in mCopyOnWriteArrayList) {
                    if (listener != null) {
                        listener.onDownloadPause(item)
                    }
                }
            })
        }

        override fun onDownloadError(item: VideoTaskItem?) {
            handler.post(Runnable {
                Log.e("VideoDelete", "onDownloadError...." + item)
                for (listener in mCopyOnWriteArrayList) {
                    if (listener != null) {
                        listener.onDownloadError(item)
                    }
                }
            })
        }

        override fun onDownloadSuccess(item: VideoTaskItem?) {
            handler.post(Runnable {
                Log.e("VideoDelete", "onDownloadSuccess...." + item)
                // With one or more listeners registered the flag is left untouched, even if those
                // listeners ignore the event.
                if (mCopyOnWriteArrayList.size > 0) {
                    for (listener in mCopyOnWriteArrayList) {
                        if (listener != null) {
                            listener.onDownloadSuccess(item)
                        }
                    }
                } else {
                    // Nobody is listening: remember that a new download finished
                    markerDownload()
                }
            })
        }
    }
}
