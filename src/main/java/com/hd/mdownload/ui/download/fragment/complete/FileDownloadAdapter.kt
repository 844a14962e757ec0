/*
 * Displays DownloadComplete rows in a list and forwards taps on a row's "more" and "open" views to
 * the listener passed to the constructor. onCreateViewHolder inflates the item binding and stores
 * it on the holder. onBindViewHolder casts it back and picks the name and image from two things:
 * whether the file still exists and which icon resource id the view model chose for it.
 */
package com.hd.mdownload.ui.download.fragment.complete

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hd.common.adapter.BaseAdapter
import com.hd.common.adapter.ViewHolder
import com.hd.imagecoil.loadImg
import com.hd.mdownload.R
import com.hd.mdownload.databinding.DownloadCompleteItemBinding
import java.io.File

class FileDownloadAdapter(private val mFileDownloadListener: OnFileDownloadCompleteListener) :
    BaseAdapter<DownloadComplete>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The binding is inflated without a parent view, so the root's layout_ size attributes
        // from XML are not applied.
        val binding = DownloadCompleteItemBinding.inflate(LayoutInflater.from(parent.context))
        val viewHolder = ViewHolder(binding.root)
        viewHolder.setBinding(binding)
        return viewHolder
    }

    /**
     * Rows for files that no longer exist are dimmed and get a gray placeholder under their own
     * title.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val downloadData = mData[position]
        // The cast relies on every holder having been created by onCreateViewHolder above.
        val binding = holder.binding as DownloadCompleteItemBinding
        val icon = downloadData.icon
        if (!downloadData.isFileExist) {
            binding.textIcon.loadImg(ColorDrawable(Color.GRAY))
            binding.itemLayout.alpha = 0.5f
            binding.name.setText(downloadData.title)
        } else {
            // Reset because a recycled view may still have the 0.5 alpha of a missing-file row.
            binding.itemLayout.alpha = 1f
            if (icon == R.mipmap.dfileselector_file_type_apk) {
                // APK rows expect appInfoArray to hold the icon Drawable at index 0 and the label
                // at index 1. A null array or a wrong element type throws here and falls back to
                // the title and the generic APK icon.
                try {
                    val appInfoArray = downloadData.appInfoArray!!
                    val name = appInfoArray[1]
                    binding.name.setText(name.toString())
                    binding.textIcon.loadImg(appInfoArray[0] as Drawable)
                } catch (e: Exception) {
                    binding.name.setText(downloadData.title)
                    binding.textIcon.loadImg(icon)
                }
            } else if (icon == R.mipmap.dfileselector_file_type_mp4) {
                // The thumbnail search checks video_100.ts in the video's folder, then
                // video_100.jpg, and finally falls back to the plain mp4 icon.
                val tsFile = File(File(downloadData.path).parent + "/video_100.ts")
                if (tsFile.exists()) {
                    binding.textIcon.loadImg(tsFile.path, 10)
                } else {
                    val jpgFile = File(File(downloadData.path).parent + "/video_100.jpg")
                    if (jpgFile.exists()) {
                        binding.textIcon.loadImg(jpgFile.path, 10)
                    } else {
                        binding.textIcon.loadImg(icon)
                    }
                }
                binding.name.setText(downloadData.title)
            } else if (icon == R.mipmap.dfileselector_file_type_png) {
                // Image rows use the downloaded file itself as their thumbnail.
                binding.textIcon.loadImg(downloadData.path, 10)
                binding.name.setText(downloadData.title)
            } else {
                binding.textIcon.setImageResource(icon)
                binding.name.setText(downloadData.title)
            }
        }
        binding.textFileSize.setText(downloadData.size)
        binding.textDownloadDate.setText(downloadData.time)

        // Both click listeners capture downloadData and position as they were at bind time.
        binding.textMore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mFileDownloadListener != null) {
                    mFileDownloadListener.moreFile(downloadData, position, v!!)
                }
            }
        })
        binding.textOpen.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mFileDownloadListener != null) {
                    mFileDownloadListener.openFile(downloadData, position)
                }
            }
        })
    }
}
