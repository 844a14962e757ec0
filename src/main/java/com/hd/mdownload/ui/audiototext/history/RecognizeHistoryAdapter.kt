/*
 * Binds RecognizeItem records from the base adapter's mData into item rows. It forwards taps on
 * the more button and on the whole row to an optional listener.
 */
package com.hd.mdownload.ui.audiototext.history

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hd.common.adapter.BaseAdapter
import com.hd.common.adapter.ViewHolder
import com.hd.imagecoil.loadImg
import com.hd.mdownload.databinding.ItemRecognizeHistoryBinding
import com.hd.mdownload.enums.RecognizeType
import com.hd.mdownload.model.RecognizeItem

class RecognizeHistoryAdapter : BaseAdapter<RecognizeItem>() {
    /**
     * Set by the owner. While it is null, taps on rows and on the more button do nothing.
     */
    var mOnRecognizeHistoryItenListener: OnRecognizeHistoryItenListener? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding as ItemRecognizeHistoryBinding
        val item = mData[position]
        binding.textTime.text = item.createTime
        binding.textTitle.text = item.recognize_title
        binding.textContent.text = item.recognize_content

        // Online items use video_conver_image_url as the cover. Every other type is labelled local
        // and loads recognize_source_video_url instead.
        if (item.recognize_type == RecognizeType.online) {
            binding.textRecognizeType.text = "在线"
            loadImg(binding.imageCover, item.video_conver_image_url)
        } else {
            loadImg(binding.imageCover, item.recognize_source_video_url)
            binding.textRecognizeType.text = "本地"
        }

        // position is captured at bind time, so the listener gets the index the row had when it
        // was last bound.
        binding.imageMore.setOnClickListener {
            mOnRecognizeHistoryItenListener?.more(it, item, position)
        }
        binding.itemLayout.setOnClickListener {
            mOnRecognizeHistoryItenListener?.onItemClick(item)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRecognizeHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding.root).apply {
            this.binding = binding
        }
    }
}
