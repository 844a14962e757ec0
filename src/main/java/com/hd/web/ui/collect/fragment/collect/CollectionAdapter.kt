/*
 * Binds saved collection entries to rows that show each entry's URL and name. Taps on a row's more
 * icon go to an optional listener, along with the tapped view and the entry.
 */
package com.hd.web.ui.collect.fragment.collect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hd.common.adapter.BaseAdapter
import com.hd.common.adapter.ViewHolder
import com.hd.db.model.collection.CollectionEntity
import com.hd.web.databinding.CollectionItemBinding

class CollectionAdapter : BaseAdapter<CollectionEntity>() {

    var onItemClickMoreListener: OnItemClickMoreListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CollectionItemBinding.inflate(LayoutInflater.from(parent.context))
        // The binding is kept on the holder so onBindViewHolder can cast it back to
        // CollectionItemBinding.
        return ViewHolder(binding.root).also { it.binding = binding }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding as CollectionItemBinding
        binding.textLike.text = mData[position].urlStr
        binding.textName.text = mData[position].name
        binding.imageMore.setOnClickListener {
            // If no listener is set, the tap does nothing; the fragment uses the passed view to
            // anchor its popup.
            onItemClickMoreListener?.onClick(it, mData[position])
        }
    }

    interface OnItemClickMoreListener {
        fun onClick(v: View, item: CollectionEntity)
    }
}
