/*
 * Binds each DownloadInfo in the adapter's data list to a FileDownloadingItemBinding row. Each
 * row's status sets its label and control-button text, and its size and progress set the progress
 * bar. Remove and control clicks go to the ItemClickFileDownloadListener passed in by the owner.
 * The binding is created once per holder and cast back on every bind.
 */
package com.hd.mdownload.ui.download.fragment.filedownloading

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hd.common.adapter.BaseAdapter
import com.hd.common.adapter.ViewHolder
import com.hd.common.utils.FileUtils
import com.hd.mdownload.databinding.FileDownloadingItemBinding
import com.hd.mdownload.ui.download.ItemClickFileDownloadListener
import com.ixuea.android.downloader.domain.DownloadInfo

class FileDownloadingAdapter constructor(private val  mFileDownloadListener: ItemClickFileDownloadListener<DownloadInfo>) : BaseAdapter<DownloadInfo>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FileDownloadingItemBinding.inflate(LayoutInflater.from(parent.context))
        val holder = ViewHolder(binding.root)
        // The binding is kept on the holder so onBindViewHolder can reach the row's views without
        // inflating or looking them up again.
        holder.binding = binding
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val mDownloadData = mData[position]
        // The cast holds because every holder this adapter binds comes from onCreateViewHolder
        // above.
        val binding = holder.binding as FileDownloadingItemBinding

        var state = ""
        // Branches are tried in order, so PREPARE_DOWNLOAD and DOWNLOADING are matched before
        // isPause(); any status not listed here leaves the label and button text from the
        // recycled row.
        when {
            mDownloadData.status == DownloadInfo.STATUS_PREPARE_DOWNLOAD -> {
                state = "准备中"
                binding.percentage.text = state
                binding.textDownloadControl.text = "开始"
            }
            mDownloadData.status == DownloadInfo.STATUS_DOWNLOADING -> {
                state = "下载中"
                binding.percentage.text = state
                binding.textDownloadControl.text = "暂停"

            }
            mDownloadData.isPause() -> {
                state = "已暂停"
                binding.percentage.text = state
                binding.textDownloadControl.text = "继续"

            }
            // The control button reads "retry" for STATUS_ERROR, and the fragment resumes the task
            // for it.
            mDownloadData.status == DownloadInfo.STATUS_ERROR -> {
                state = "下载出错"
                binding.percentage.text = state
                binding.textDownloadControl.text = "重试"

            }
            mDownloadData.status == DownloadInfo.STATUS_WAIT -> {
                state = "等待中"
                binding.percentage.text = state
                binding.textDownloadControl.text = "开始"

            }
        }
        binding.name.text = mDownloadData.title
        // Both values are truncated to Int; for example, size 2048 and progress 512 leave the bar
        // a quarter full.
        binding.progressBar.max =mDownloadData.size.toInt()
        binding.progressBar.progress = mDownloadData.progress.toInt()
        // The text puts the formatted total size first and the downloaded amount second.
        binding.downloadSize.text = "${FileUtils.getFormatSize(mDownloadData.size)}/${FileUtils
            .getFormatSize(mDownloadData.progress)}"

        // Listeners are set again on each bind, so a recycled row reports the item and position it
        // currently shows rather than those of its previous item.
        binding.textRemove.setOnClickListener {

            mFileDownloadListener.moreFile(mDownloadData!!,position, it )
        }


        binding.textDownloadControl.setOnClickListener {
            mFileDownloadListener.downloadControl(mDownloadData!!,position  )
        }

    }



}
