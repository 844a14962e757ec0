/*
 * Shows the list of unfinished downloads and keeps it current. The ViewModel's getDownloadingList
 * fills downloadingList, and its observer hands the result to FileDownloadingAdapter. Row clicks
 * from the adapter come back here through ItemClickFileDownloadListener to pause, resume or delete
 * a task. A listener on FileDownloadManage.downloadManage is added in setListener and removed in
 * onDestroyView. It redraws rows on progress events and reloads the list when a task is removed,
 * finishes or fails.
 */
package com.hd.mdownload.ui.download.fragment.filedownloading

import androidx.recyclerview.widget.LinearLayoutManager

import com.hd.common.R
import com.hd.common.base.BaseMvvmFragment
import com.hd.download.FileDownloadManage
import com.hd.download.OnFileDownloadTaskListener
import com.hd.mdownload.DownloadActivity
import com.hd.mdownload.databinding.FragmentListBinding
import com.hd.mdownload.ui.download.ItemClickFileDownloadListener
import com.ixuea.android.downloader.domain.DownloadInfo
import com.ixuea.android.downloader.exception.DownloadException
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import android.view.View

class FileDownloadingFragment : BaseMvvmFragment<FragmentListBinding, FileDownloadingViewModel
        >(), ItemClickFileDownloadListener<DownloadInfo> {

    companion object {
        fun getNewFragment(): FileDownloadingFragment {
            return FileDownloadingFragment()
        }
    }

    // Assigned in initViews; the observer and mDownloadCallback both use it, so neither may fire
    // before initViews has run.
    lateinit var mFileDownloadingAdapter: FileDownloadingAdapter

    override fun initViews() {
        mBinding.recyclerView.isRefreshEnabled = true
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mFileDownloadingAdapter = FileDownloadingAdapter(this@FileDownloadingFragment)
        mBinding.recyclerView.adapter = mFileDownloadingAdapter
        mBinding.recyclerView.setEmptyView(R.layout.common_empty_layout)
        // Starts hidden so no empty view shows before the first load returns; the observer turns
        // it on only for an empty result.
        mBinding.recyclerView.emptyViewEnabled = false





    }

    override fun setListener() {
        // Paired with removeDownloadListener in onDestroyView so the callback stops touching this
        // fragment's views once they are gone.
        FileDownloadManage.downloadManage.addDownloadListener(mDownloadCallback)

        mBinding.recyclerView.setOnRefreshListener {
            // Pull-to-refresh triggers the same reload used at start-up; the observer clears the
            // refreshing spinner when the new list arrives.
            mViewModel.getDownloadingList()
        }
    }

    override fun initData() {
        mViewModel.downloadingList.observe(this) {
            // Cleared on every result, whether it came from a pull-to-refresh, the initial load or
            // a download event.
            mBinding.recyclerView.isRefreshing = false
            // On an empty result the adapter is emptied and the empty view is turned on.
            if (it.isNullOrEmpty()) {
                mFileDownloadingAdapter.data = mutableListOf()
                mBinding.recyclerView.emptyViewEnabled = true
            } else {
                // The adapter takes the observed list itself, and a full redraw follows.
                mFileDownloadingAdapter.data = it
                mFileDownloadingAdapter.notifyDataSetChanged()
            }


        }
        // Initial load, issued after the observer is attached.
        mViewModel.getDownloadingList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        FileDownloadManage.downloadManage.removeDownloadListener(mDownloadCallback)
    }

    override fun downloadControl(mDownloadData: DownloadInfo, pot: Int) {
        // Mirrors the adapter's branch order, so the action matches the button label: DOWNLOADING
        // pauses, paused, ERROR and WAIT resume, and PREPARE_DOWNLOAD does nothing.
        when {
            mDownloadData.status == DownloadInfo.STATUS_PREPARE_DOWNLOAD -> {
                FileDownloadManage.downloadManage.let { }
            }
            mDownloadData.status == DownloadInfo.STATUS_DOWNLOADING -> {
                FileDownloadManage.downloadManage.let { it.paused(mDownloadData.id) }
            }
            mDownloadData.isPause() -> {
                FileDownloadManage.downloadManage.let { it.resume(mDownloadData.id) }
            }
            mDownloadData.status == DownloadInfo.STATUS_ERROR -> {
                FileDownloadManage.downloadManage.let { it.resume(mDownloadData.id) }
            }
            mDownloadData.status == DownloadInfo.STATUS_WAIT -> {
                FileDownloadManage.downloadManage.let { it.resume(mDownloadData.id) }
            }
        }
    }


    private fun delItemFile(mDownloadData: DownloadInfo, pot: Int) {
        // Deletion happens only after the user confirms in this dialog; the cancel button has no
        // listener.
        XPopup.Builder(activity)
            .hasNavigationBar(false)
            .asConfirm(
                "", "是否删除此文件？", "取消", "删除",
                object :OnConfirmListener{
                    override fun onConfirm() {
                        // removeDownloadById is called before getDownloadingList inside one
                        // coroutine, so the reload starts only after the removal call returns.
                        MainScope().launch {
                            mViewModel.removeDownloadById(mDownloadData.id)
                            mViewModel.getDownloadingList()
                        }
                    }

                }, null, false
            )
            .show()



    }

    // Completed tasks get an attached two-entry menu in which only position 1 leads to
    // delItemFile; any other status goes straight to the delete confirmation.
    override fun moreFile(mDownloadData: DownloadInfo, pot: Int, view: View) {
        //下载完成 打开文件
        if (mDownloadData.status == DownloadInfo.STATUS_COMPLETED) {
            val list = arrayOf("打开", "删除")
            val popup = XPopup.Builder(activity)
                .hasShadowBg(false) // 去掉半透明背景
                .maxWidth(270)
                .atView(view)
                .asAttachList(list, intArrayOf(),
                    object :OnSelectListener{
                        override fun onSelect(position: Int, text: String?) {
                            when (position) {
                                1 -> {
                                    delItemFile(mDownloadData, pot)

                                }
                            }
                        }

                    }, )
            popup.show()
        } else {
            delItemFile(mDownloadData, pot)
        }

    }

    // Events that change a task in place redraw the current rows. Removal, success and failure
    // instead reload the list through the ViewModel, which reaches the adapter via the observer.
    private val mDownloadCallback = object : OnFileDownloadTaskListener {
        override fun onStart(item: DownloadInfo?) {
            mFileDownloadingAdapter.notifyDataSetChanged()
        }

        override fun onWaited(item: DownloadInfo?) {
            mFileDownloadingAdapter.notifyDataSetChanged()
        }

        override fun onPaused(item: DownloadInfo?) {
            mFileDownloadingAdapter.notifyDataSetChanged()
        }

        override fun onDownloading(item: DownloadInfo?, percentage: Int) {
            mFileDownloadingAdapter.notifyDataSetChanged()
        }

        override fun onRemoved(item: DownloadInfo?) {
            mViewModel.getDownloadingList()
        }

        // Success also calls updateSubscript on the host activity, which the cast requires to be a
        // DownloadActivity.
        override fun onDownloadSuccess(item: DownloadInfo?) {
            mViewModel.getDownloadingList()
            (requireActivity() as DownloadActivity).updateSubscript()


        }

        override fun onDownloadFailed(item: DownloadInfo?, e: DownloadException?) {
            mViewModel.getDownloadingList()

        }
    }

    override fun openFile(mDownloadData: DownloadInfo, pot: Int) {

    }

}
