/*
 * RecyclerView holder that can carry a ViewBinding for its item view; getBinding returns null
 * until setBinding is called, and the binding is typed only as ViewBinding.
 */
package com.hd.common.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 持有 item 的 ViewBinding
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private ViewBinding binding;

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public ViewBinding getBinding() {
        return binding;
    }

    public void setBinding(ViewBinding binding) {
        this.binding = binding;
    }
}
