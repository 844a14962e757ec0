/*
 * RecyclerView adapter that shows one text row for each suggestion string in mData.
 */
package com.hd.web.ui.browser.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hd.common.adapter.BaseAdapter
import com.hd.common.adapter.ViewHolder
import com.hd.web.databinding.AutomaticHintItemBinding

/**
 * 地址栏联想词列表
 */
class AutomaticAdapter : BaseAdapter<String>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AutomaticHintItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The binding is stored on the holder so that onBindViewHolder can cast it back and set
        // the text without looking up views.
        return ViewHolder(binding.root).also { it.binding = binding }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder.binding as AutomaticHintItemBinding).text.text = mData[position]
    }
}
