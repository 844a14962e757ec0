/*
 * Fills a list of TreatmentItem rows. onCreateViewHolder inflates an ItemPayVipTreatmentBinding
 * and stores it on the ViewHolder, and onBindViewHolder reads it back to show each item's name and
 * icon.
 */
package com.hd.hdownload.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hd.common.adapter.BaseAdapter;
import com.hd.common.adapter.ViewHolder;
import com.hd.hdownload.databinding.ItemPayVipTreatmentBinding;
import com.hd.hdownload.model.TreatmentItem;

public class PayVipTreatmentAdapter extends BaseAdapter<TreatmentItem> {
    //adapter创建item
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so nothing is attached to parent at this point.
        ItemPayVipTreatmentBinding binding = ItemPayVipTreatmentBinding.inflate(LayoutInflater.from(parent.getContext()));
        ViewHolder viewHolder = new ViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    //将具体数据赋予item的控件
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder stored an ItemPayVipTreatmentBinding on every
        // holder it made.
        ItemPayVipTreatmentBinding binding = (ItemPayVipTreatmentBinding) viewHolder.getBinding();
        binding.textVipTreatmentName.setText(mData.get(position).name);
        // iconId is passed as a resource id, not as a bitmap or a path.
        binding.imageTreatmentIcon.setImageResource(mData.get(position).iconId);
    }

}
