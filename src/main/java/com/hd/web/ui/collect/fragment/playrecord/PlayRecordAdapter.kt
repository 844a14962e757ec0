/*
 * Binds each play record in the inherited mData list to a CollectionItemBinding row that shows its
 * likeUrl and name. Taps on a row's more icon are passed, together with that row's record, to
 * whatever OnItemClickMoreListener the host has set; with no listener set, the tap does nothing.
 */
package com.hd.web.ui.collect.fragment.playrecord

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.hd.common.adapter.BaseAdapter
import com.hd.common.adapter.ViewHolder
import com.hd.db.model.playrecord.PlayRecordEntity
import com.hd.web.databinding.CollectionItemBinding

@SuppressLint("NotifyDataSetChanged")
class PlayRecordAdapter : BaseAdapter<PlayRecordEntity>() {

    // 声明一个变量用于保存OnItemClickMoreListener的实例
    var onItemClickMoreListener: OnItemClickMoreListener? = null

    // 创建ViewHolder的方法，该方法在创建每个ViewHolder时被调用
    @SuppressLint("SetTextI18n")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // 通过ViewBinding将布局填充到视图中
        val binding = CollectionItemBinding.inflate(LayoutInflater.from(parent.context))
        val holder = ViewHolder(binding.root) // 使用ViewBinding创建的视图创建ViewHolder
        holder.binding = binding // 保存ViewBinding对象
        return holder // 返回创建的ViewHolder
    }

    // 绑定ViewHolder的方法，该方法在每个视图被呈现时被调用
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // 获取与当前位置关联的ViewHolder的ViewBinding对象
        val binding = holder.binding as CollectionItemBinding

        // 设置视图中显示的文本
        binding.textLike.text = mData[position].likeUrl
        binding.textName.text = mData[position].name
        // Each bind replaces this listener, and the lambda reads mData[position] only when tapped,
        // using the position from this bind against the list as it stands at tap time.
        binding.imageMore.setOnClickListener {
            // 当点击图片时，调用OnItemClickMoreListener的onClick方法
            onItemClickMoreListener?.onClick(it, mData[position])
        }
    }

    // OnItemClickMoreListener接口，用于处理点击事件
    fun interface OnItemClickMoreListener {
        /**
         * Because this is a fun interface, the host can assign it with a lambda, as
         * PlayRecordFragment does.
         */
        fun onClick(v: View, item: PlayRecordEntity)
    }

}
