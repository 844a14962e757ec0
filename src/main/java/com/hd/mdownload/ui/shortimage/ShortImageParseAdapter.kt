/*
 * Binds each string path in the inherited mData list to one grid cell. It inflates an
 * ItemShortImageParseBinding for each holder and loads the image into its imageCover view.
 */
package com.hd.mdownload.ui.shortimage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.hd.common.adapter.BaseAdapter
import com.hd.common.adapter.ViewHolder
import com.hd.imagecoil.loadImg
import com.hd.mdownload.databinding.ItemShortImageParseBinding

class ShortImageParseAdapter : BaseAdapter<String>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemShortImageParseBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding.root).apply { this.binding = binding }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder stores this binding type on every holder.
        val binding = holder.binding as ItemShortImageParseBinding
        loadImg(binding.imageCover, mData[position])
    }

}
