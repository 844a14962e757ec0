/*
 * Binds VideoTaskItem rows into FileDownloadingItemBinding views for video downloads in progress.
 * onCreateViewHolder stores the binding on the holder, and onBindViewHolder casts it back. Binding
 * then maps the task state to a status text and a control label, scales the progress bar and
 * routes remove and control taps to the listener passed to the constructor.
 */
package com.hd.mdownload.ui.download.fragment.videodownloading

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.hd.common.adapter.BaseAdapter
import com.hd.common.adapter.ViewHolder
import com.hd.common.utils.FileUtils
import com.hd.mdownload.databinding.FileDownloadingItemBinding
import com.hd.mdownload.ui.download.ItemClickFileDownloadListener
import com.jeffmony.downloader.model.VideoTaskItem
import com.jeffmony.downloader.model.VideoTaskState

class M3u8VideoFileDownloadingAdapter(private val mFileDownloadListener: ItemClickFileDownloadListener<VideoTaskItem>) : BaseAdapter<VideoTaskItem>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    // The binding is inflated without a parent view.
    val binding = FileDownloadingItemBinding.inflate(LayoutInflater.from(parent.context))
    val holder = ViewHolder(binding.root)
    holder.binding = binding
    return holder
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val taskItem = mData[position]
    val binding = holder.binding as FileDownloadingItemBinding
    // Task states reported by the video downloader
    if (taskItem.taskState == VideoTaskState.START) {
      binding.percentage.setText("开始下载")
      binding.textDownloadControl.setText("继续")
    } else if (taskItem.taskState == VideoTaskState.PREPARE) {
      binding.percentage.setText("等待中")
      binding.textDownloadControl.setText("开始")
    } else if (taskItem.taskState == VideoTaskState.DOWNLOADING) {
      // Only a downloading task shows its live speed in place of a fixed status text.
      binding.percentage.setText(taskItem.speedString)
      binding.textDownloadControl.setText("暂停")
    } else if (taskItem.taskState == VideoTaskState.PENDING) {
      binding.percentage.setText("等待中")
      binding.textDownloadControl.setText("开始")
    }else if (taskItem.taskState == VideoTaskState.PAUSE) {
      binding.percentage.setText("已暂停")
      binding.textDownloadControl.setText("继续")
    }else if (taskItem.taskState == VideoTaskState.ERROR) {
      binding.percentage.setText("加载中")
      binding.textDownloadControl.setText("暂停")
    }
    binding.name.setText(taskItem.title)
    if (taskItem.totalSize > 0) {
      // Only when the total size is known is the bar scaled, in KB so that sizes over 2 GB fit an
      // Int.
      binding.progressBar.setMax((taskItem.totalSize / 1024).toInt())
      // For example, a total of 3,221,225,472 bytes gives a max of 3,145,728. A downloaded size of
      // 1,073,741,824 bytes gives a progress of 1,048,576, so the bar is one third full.
      binding.progressBar.setProgress((taskItem.downloadSize / 1024).toInt())
      binding.downloadSize.setText(taskItem.downloadSizeString + "/" + FileUtils.getFormatSize(taskItem.totalSize))
    } else {
      // When the size is unknown, the bar falls back to a 0–100 scale driven by percent, which
      // toInt truncates (42.7 becomes 42).
      binding.progressBar.setMax(100)
      binding.progressBar.setProgress(taskItem.percent.toInt())
      binding.downloadSize.setText(taskItem.downloadSizeString + "/" + "未知大小")
    }
    binding.textRemove.setOnClickListener(object : View.OnClickListener {
      override fun onClick(p0: View?) {
          if (null != mFileDownloadListener) {
              // The listener gets the item, the position captured at this bind and the view that
              // was tapped.
              mFileDownloadListener.moreFile(taskItem!!, position, p0!!)
          }
      }
    })
    binding.textDownloadControl.setOnClickListener(object : View.OnClickListener {
      override fun onClick(p0: View?) {
          if (null != mFileDownloadListener) {
              // The control tap passes the same captured item and position, without the view.
              mFileDownloadListener.downloadControl(taskItem!!, position)
          }
      }
    })
  }
}
