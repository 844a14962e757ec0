/*
 * Binds downloaded files into list rows, with one layout (image grid item or file row) picked from
 * mDownloadFileType for the whole adapter. Setting isSelectItem switches every row into selection
 * mode, where taps flip per-row flags kept in selectMap instead of opening the file. Clicks that
 * act on a file are passed to the OnFileDownloadCompleteListener given at construction, together
 * with the item and its position.
 */
package com.hd.mdownload.ui.download.classify

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.hd.common.adapter.BaseAdapter
import com.hd.common.adapter.ViewHolder
import com.hd.common.ext.gone
import com.hd.common.ext.show
import com.hd.imagecoil.loadImg
import com.hd.mdownload.databinding.DownloadFileItemBinding
import com.hd.mdownload.databinding.DownloadImageItemBinding
import com.hd.mdownload.ui.download.fragment.complete.DownloadComplete
import com.hd.mdownload.ui.download.fragment.complete.OnFileDownloadCompleteListener
import java.io.File

class DownloadClassifyFileAdapter(
    val mDownloadFileType: DownloadFileType,
    val mFileDownloadListener: OnFileDownloadCompleteListener
) : BaseAdapter<DownloadComplete>() {

    /**
     * Selection flags keyed by adapter position. Entries are added lazily during binding in
     * selection mode, each starting as false.
     */
    val selectMap = mutableMapOf<Int, Boolean>()

    var isSelectItem = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    /**
     * viewType is ignored, so every row uses the layout for the adapter's single file type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (mDownloadFileType == DownloadFileType.image) {
            val binding = DownloadImageItemBinding.inflate(LayoutInflater.from(parent.context))
            return ViewHolder(binding.root).apply {
                this.binding = binding
            }
        } else {
            val binding = DownloadFileItemBinding.inflate(LayoutInflater.from(parent.context))
            return ViewHolder(binding.root).apply {
                this.binding = binding
            }
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mData[position]
        if (mDownloadFileType == DownloadFileType.image) {
            (holder.binding as DownloadImageItemBinding).run {
                loadImg(image, data.path)

                if (isSelectItem) {
                    checkbox.show()
                    // A position seen for the first time is stored as false, so the click
                    // handler's non-null read of selectMap[position] finds an entry.
                    val isSelected = if (selectMap.containsKey(position)) {
                        selectMap[position]!!
                    } else {
                        selectMap[position] = false
                        false
                    }
                    checkbox.isSelected = isSelected
                } else {
                    checkbox.gone()
                }

                // The position captured at bind time is used. In selection mode a tap flips that
                // entry and the checkbox; otherwise it opens the file.
                image.setOnClickListener {
                    if (isSelectItem) {
                        var checkItem = selectMap[position]!!
                        checkItem = !checkItem
                        selectMap[position] = checkItem
                        checkbox.isSelected = checkItem
                    } else {
                        mFileDownloadListener.openFile(data, position)
                    }
                }
            }
        } else {
            (holder.binding as DownloadFileItemBinding).run {
                if (isSelectItem) {
                    checkbox.show()
                    val isSelected = if (selectMap.containsKey(position))
                        selectMap[position]!!
                    else {
                        selectMap[position] = false
                        false
                    }
                    checkbox.isSelected = isSelected
                } else {
                    checkbox.gone()
                }
                // Greying depends only on whether the file exists, not on the file type.
                if (!data.isFileExist) {
                    loadImg(textIcon, ColorDrawable(Color.GRAY))
                    itemLayout.alpha = 0.5f
                    // Missing file: the row is greyed with a gray icon under its own title; its
                    // size, date and click listeners are bound below like any other row.
                } else {
                    itemLayout.alpha = 1f
                }
                // For a missing file only the title is set, so textIcon keeps the gray drawable
                // loaded above.
                if (!data.isFileExist) {
                    name.text = data.title
                } else if (mDownloadFileType == DownloadFileType.video) {
                    // Prefer a thumbnail taken from a segment stored next to the video
                    val tsFile = File(File(data.path).parent + "/video_10.ts")
                    if (tsFile.exists()) {
                        loadImg(textIcon, tsFile.path, 10)
                    } else {
                        // Fallback order for a video thumbnail: the .ts segment, then this .jpg in
                        // the same folder, then data.icon.
                        val jpgFile = File(File(data.path).parent + "/video_10.jpg")
                        if (jpgFile.exists()) {
                            loadImg(textIcon, jpgFile.path, 10)
                        } else {
                            loadImg(textIcon, data.icon)
                        }
                    }
                    name.text = data.title
                } else if (mDownloadFileType == DownloadFileType.local) {
                    loadImg(textIcon, data.path)
                    name.text = data.title
                } else if (mDownloadFileType == DownloadFileType.app) {
                    // Element 0 of appInfoArray is read as the Drawable and element 1 as the
                    // label. Any exception, such as a null array, a short array or a wrong type,
                    // falls back to the title and data.icon.
                    try {
                        val apkInfo = data.appInfoArray!!
                        name.text = apkInfo[1].toString()
                        loadImg(textIcon, apkInfo[0] as Drawable)
                    } catch (e: Exception) {
                        name.text = data.title
                        loadImg(textIcon, data.icon)
                    }
                } else {
                    // For other types, data.icon is used directly as a drawable resource id.
                    textIcon.setImageResource(data.icon)
                    name.text = data.title
                }
                textFileSize.text = data.size
                textDownloadDate.text = data.time

                // Only the icon area toggles selection, and outside selection mode a tap on it
                // does nothing.
                iconLayout.setOnClickListener {
                    if (isSelectItem) {
                        var checkItem = selectMap[position]!!
                        checkItem = !checkItem
                        selectMap[position] = checkItem
                        checkbox.isSelected = checkItem
                    }
                }
                textMore.setOnClickListener {
                    // The tapped view is passed along with the item and position. Unlike the icon
                    // area, the open and more buttons act in both modes.
                    mFileDownloadListener.moreFile(data, position, it)
                }
                textOpen.setOnClickListener {
                    mFileDownloadListener.openFile(data, position)
                }
            }
        }

    }

}
