/*
 * Shows the video downloads that are not yet complete and keeps that list current from download
 * manager events. The view model loads the list into LiveData, and the observer puts it into the
 * adapter. The registered listener then patches rows in place by url, and reloads the whole list
 * only when a task is being prepared. Row clicks come back through the listener interface:
 * downloadControl pauses, starts or resumes a task, and moreFile leads to a confirmed delete. The
 * listener is added in setListener and removed in onDestroyView, so those two calls must stay
 * paired.
 */
package com.hd.mdownload.ui.download.fragment.videodownloading

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hd.common.R
import com.hd.common.base.BaseMvvmFragment
import com.hd.common.utils.FileUtils
import com.hd.download.M3U8FileDownloadManage
import com.hd.download.OnM3u8FileDownloadTaskListener
import com.hd.mdownload.DownloadActivity
import com.hd.mdownload.databinding.FragmentListBinding
import com.hd.mdownload.ui.download.ItemClickFileDownloadListener
import com.jeffmony.downloader.model.VideoTaskItem
import com.jeffmony.downloader.model.VideoTaskState
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class VideoDownloadingFragment : BaseMvvmFragment<FragmentListBinding, VideoDownloadingViewModel>(),
    ItemClickFileDownloadListener<VideoTaskItem> {

    companion object {
        fun getNewFragment(): VideoDownloadingFragment {
            return VideoDownloadingFragment()
        }
    }

    /**
     * Assigned in initViews; because it is lateinit, any read before that, such as from a download
     * event or the list observer, throws UninitializedPropertyAccessException.
     */
    lateinit var mVideoFileDownloadingAdapter: M3u8VideoFileDownloadingAdapter

    override fun initViews() {
        mBinding.recyclerView.setRefreshEnabled(true)// 设置是否可以刷新
        val mManager = LinearLayoutManager(requireContext())
        mManager.orientation = RecyclerView.VERTICAL
        mBinding.recyclerView.setLayoutManager(mManager)// 设置RecyclerView布局管理器
        mVideoFileDownloadingAdapter = M3u8VideoFileDownloadingAdapter(this)
        mBinding.recyclerView.adapter = mVideoFileDownloadingAdapter
        mBinding.recyclerView.setEmptyView(R.layout.common_empty_layout)
        // The empty view stays off until a load returns nothing, so it does not show before the
        // first result arrives.
        mBinding.recyclerView.setEmptyViewEnabled(false)
    }



    /**
     * Every event goes to one of two row updates except prepare, which reloads the list, because
     * the update helpers only touch rows already present in the adapter.
     */
    private val mDownloadCallback: OnM3u8FileDownloadTaskListener = object : OnM3u8FileDownloadTaskListener{
        override fun onDownloadDefault(downloadItem: VideoTaskItem?) {
            updateDownloadState(downloadItem)
        }

        override fun onDownloadPending(downloadItem: VideoTaskItem?) {
            updateDownloadState(downloadItem)
        }

        override fun onDownloadPrepare(downloadItem: VideoTaskItem?) {
            Log.e("VideoDelete", "onDownloadPrepare....更新列表")
            mViewModel.getDownloadingList()
        }

        override fun onDownloadStart(downloadItem: VideoTaskItem?) {
            updateDownloadState(downloadItem)
        }

        override fun onDownloadProgress(downloadItem: VideoTaskItem?) {
            updateDownloadProgress(downloadItem)
        }

        override fun onDownloadSpeed(downloadItem: VideoTaskItem?) {
            updateDownloadProgress(downloadItem)
        }

        override fun onDownloadPause(downloadItem: VideoTaskItem?) {
            updateDownloadState(downloadItem)
        }

        override fun onDownloadError(downloadItem: VideoTaskItem?) {
            updateDownloadState(downloadItem)
        }

        override fun onDownloadSuccess(downloadItem: VideoTaskItem?) {
            // Runs after the row update, which has already dropped the finished row;
            // requireActivity throws if the fragment is detached, and the cast throws
            // ClassCastException under any host other than DownloadActivity.
            updateDownloadState(downloadItem)
            (requireActivity() as DownloadActivity).updateSubscript()
        }
    }

    override fun setListener() {
        M3U8FileDownloadManage.getDownloadManage().addDownloadListener(mDownloadCallback)
        // Pull to refresh hides the empty view again, and the next result turns it back on only if
        // the list is still empty.
        mBinding.recyclerView.setOnRefreshListener {
            mBinding.recyclerView.setEmptyViewEnabled(false)
            mViewModel.getDownloadingList()
        }
    }
    // 正在下载列表
    override fun initData() {
        mViewModel.downloadingList.observe(this){
            // The refresh spinner is stopped on every result, with rows or without.
            mBinding.recyclerView.setRefreshing(false)
            // On a null or empty result the adapter is emptied and the empty view is turned on.
            if(it != null && it.isNotEmpty())
            {
                mVideoFileDownloadingAdapter.setData(it)
                mVideoFileDownloadingAdapter.notifyDataSetChanged()
            }else
            {
                mVideoFileDownloadingAdapter.setData(mutableListOf())
                mBinding.recyclerView.setEmptyViewEnabled(true)
            }
        }
        mViewModel.getDownloadingList()
    }


    @Synchronized
    private fun updateDownloadState(downloadTask: VideoTaskItem?) {
        if (downloadTask == null) {
            return
        }
        // Rows are matched by url, and only the first match is touched. For example, with data [A,
        // B, C], a SUCCESS event for B removes index 1, which leaves [A, C], and the loop ends
        // there.
        val data = mVideoFileDownloadingAdapter.data
        val size = data.size
        for (i in 0 until size) {
            val item: VideoTaskItem = data.get(i)
            if (item.url == downloadTask.url) {
                item.taskState = downloadTask.taskState
                // SUCCESS takes the row out of this list, so a finished task leaves the
                // downloading screen; break is required because removeAt shifts indexes and size
                // is stale after it.
                if (item.taskState == VideoTaskState.SUCCESS) {
                    // 下载完成
                    data.removeAt(i)
                    mVideoFileDownloadingAdapter.notifyDataSetChanged()
                } else {
                    mVideoFileDownloadingAdapter.notifyDataSetChanged()
                }
                break
            }
        }
    }

    /**
     * Copies state, sizes, speed and percent onto the existing row object rather than replacing
     * it. An event whose url has no row is ignored, so a task missing from the list shows no
     * progress until the next reload.
     */
    private fun updateDownloadProgress(downloadTask: VideoTaskItem?) {
        if (downloadTask == null) {
            return
        }
        val data = mVideoFileDownloadingAdapter.data
        val size = data.size
        for (i in 0 until size) {
            val item: VideoTaskItem = data.get(i)
            if (item.url == downloadTask.url) {
                item.taskState = downloadTask.taskState
                item.downloadSize = downloadTask.downloadSize
                item.totalSize = downloadTask.totalSize
                item.speed = downloadTask.speed
                item.percent = downloadTask.percent
                mVideoFileDownloadingAdapter.notifyDataSetChanged()
                break
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the same listener instance that setListener added; without this, the manager
        // would keep calling into a fragment whose view has been destroyed.
        M3U8FileDownloadManage.getDownloadManage().removeDownloadListener(mDownloadCallback)
    }

    /**
     * A click toggles by current state: DOWNLOADING and ERROR pause; PAUSE, PREPARE and any other
     * state except PENDING start a new task or resume an old one; PENDING does nothing.
     */
    override fun downloadControl(mVideoTaskItem: VideoTaskItem, pot: Int) {
        if (mVideoTaskItem.taskState == VideoTaskState.DOWNLOADING) {
            M3U8FileDownloadManage.getDownloadManage().pause(mVideoTaskItem.url)
        }else if(mVideoTaskItem.taskState == VideoTaskState.PAUSE) {
            // In PAUSE an item that is neither initial nor interrupted is left alone; in PREPARE
            // the same holds for items that are neither initial nor pending.
            if (mVideoTaskItem.isInitialTask()){
                // isInitialTask is checked before isInterruptTask, so an item that passes both
                // checks is started, not resumed.
                M3U8FileDownloadManage.getDownloadManage().startDownload(mVideoTaskItem)
            }else if (mVideoTaskItem.isInterruptTask()){
                M3U8FileDownloadManage.getDownloadManage().resume(mVideoTaskItem.url)
            }
        }else if (mVideoTaskItem.taskState == VideoTaskState.ERROR){
            M3U8FileDownloadManage.getDownloadManage().pause(mVideoTaskItem.url)
        }else if (mVideoTaskItem.taskState == VideoTaskState.PREPARE){
            if (mVideoTaskItem.isInitialTask()){
                M3U8FileDownloadManage.getDownloadManage().startDownload(mVideoTaskItem)
            }else if (mVideoTaskItem.isPendingTask()){
                M3U8FileDownloadManage.getDownloadManage().resume(mVideoTaskItem.url)
            }
        }else if (mVideoTaskItem.taskState != VideoTaskState.PENDING){
            if (mVideoTaskItem.isInitialTask()){
                M3U8FileDownloadManage.getDownloadManage().startDownload(mVideoTaskItem)
            }else{
                M3U8FileDownloadManage.getDownloadManage().resume(mVideoTaskItem.url)
            }
        }

    }

    private fun delItemFile(mVideoTaskItem: VideoTaskItem, pot: Int) {
        // Deleting requires the all-files storage permission. Without it, a dialog offers a button
        // that calls FileUtils.intentExternalStorageManager, and this delete is dropped, so the
        // user must start it again after granting.
        if (!FileUtils.isAppExternalStorageManager()) {
            XPopup.Builder(activity).hasNavigationBar(false).asConfirm("", "删除文件需要开启文件管理权限",
                "取消", "开启",
                {
                    FileUtils.intentExternalStorageManager(requireActivity(),0)
                }, null, false
            ).show()
            return
        }
        XPopup.Builder(activity).hasNavigationBar(false).asConfirm("", "是否删除此文件？",
                "取消", "删除",
                {
                    // Removal from the manager is launched on a MainScope coroutine that no
                    // lifecycle cancels. The adapter row at pot is dropped right away without
                    // waiting for that removal; pot is the position captured at click time, so it
                    // must still match the data.
                    MainScope().launch {
                        M3U8FileDownloadManage.getDownloadManage().remove(mVideoTaskItem)
                    }
                    if (mVideoTaskItem.isCompleted) {
                        mVideoFileDownloadingAdapter.removeData(pot)
                    } else {
                        mVideoFileDownloadingAdapter.removeData(pot)

                    }
                }, null, false
            ).show()
    }

    override fun moreFile(mDownloadData: VideoTaskItem, pot: Int, view: View) {
        // Unfinished items skip the menu and go straight to the delete confirmation.
        if (!mDownloadData.isCompleted) {
            delItemFile(mDownloadData, pot)
            return
        }
        val menuItems = arrayOf<String>("播放", "删除")
        XPopup.Builder(activity).hasShadowBg(false).maxWidth(270).atView(view)
            .asAttachList(
                menuItems, intArrayOf()
            ) { position, text ->
                when (position) {
                    // Only index 1, the delete entry, has an action.
                    1 -> {
                        delItemFile(mDownloadData, pot)
                    }
                }
            }.show()
    }

    override fun openFile(mDownloadData: VideoTaskItem, pot: Int) {
    }
}
