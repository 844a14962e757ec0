/*
 * RecyclerView adapter base that keeps items in mData and notifies RecyclerView of whole-list
 * replacement or of single removals.
 */
package com.hd.common.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类，数据保存在 mData 中
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    public List<T> mData = new ArrayList<>();

    public List<T> getData() {
        return mData;
    }

    public void setData(List<T> data) {
        // Copying the list keeps later changes to the caller's list out of the adapter, and a null
        // list gives an empty one.
        mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void removeData(T item) {
        int position = mData.indexOf(item);
        if (position >= 0) {
            removeData(position);
        }
    }

    public void removeData(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        // Rebinds the items that shifted up, e.g. removing position 2 of 5 rebinds positions 2 and
        // 3.
        notifyItemRangeChanged(position, mData.size() - position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
