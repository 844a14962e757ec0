/*
 * Holds typed references to the seven named child views of the activity_svip_pay layout, whose
 * root is a LinearLayout. Both inflate overloads build the view tree and hand it to bind. bind
 * looks up each child by id, stops at the first one that is absent, and throws with that id's
 * resource name. When every child is found, the private constructor stores all of them, and
 * callers reach them through the public final fields.
 */
package com.hd.hdownload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dld.view.SegmentedControlView;
import com.hd.hdownload.R;

/**
 * 会员支付页面
 */
public final class ActivitySvipPayBinding implements ViewBinding {

    /**
     * This is the inflated layout's top view, returned by getRoot. bind casts the given view to
     * LinearLayout, so the layout root has to be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnPay;

    @NonNull
    public final LinearLayout linearWeiXinPay;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final SegmentedControlView scv;

    @NonNull
    public final TextView textPaySuccess;

    @NonNull
    public final TextView textPrice;

    @NonNull
    public final TextView textVipServiceArgeement;

    /**
     * Private, so instances come only from bind, after every child view has been found non-null.
     */
    private ActivitySvipPayBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
            @NonNull LinearLayout linearWeiXinPay, @NonNull RecyclerView mRecyclerView,
            @NonNull SegmentedControlView scv, @NonNull TextView textPaySuccess,
            @NonNull TextView textPrice, @NonNull TextView textVipServiceArgeement) {
        this.rootView = rootView;
        this.btnPay = btnPay;
        this.linearWeiXinPay = linearWeiXinPay;
        this.mRecyclerView = mRecyclerView;
        this.scv = scv;
        this.textPaySuccess = textPaySuccess;
        this.textPrice = textPrice;
        this.textVipServiceArgeement = textVipServiceArgeement;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySvipPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySvipPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed to the inflater, and attaching is done by hand below. With
        // attachToParent true, parent must not be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_svip_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySvipPayBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // Lookups run in field order, so only the first absent view is reported. For example, if
        // both textPaySuccess and textPrice are missing, id still holds R.id.textPaySuccess when
        // the block is left, and the message names that view.
        missingId:
        {
            id = R.id.btnPay;
            Button btnPay = ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.linearWeiXinPay;
            LinearLayout linearWeiXinPay = ViewBindings.findChildViewById(rootView, id);
            if (linearWeiXinPay == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.scv;
            SegmentedControlView scv = ViewBindings.findChildViewById(rootView, id);
            if (scv == null) {
                break missingId;
            }

            id = R.id.textPaySuccess;
            TextView textPaySuccess = ViewBindings.findChildViewById(rootView, id);
            if (textPaySuccess == null) {
                break missingId;
            }

            id = R.id.textPrice;
            TextView textPrice = ViewBindings.findChildViewById(rootView, id);
            if (textPrice == null) {
                break missingId;
            }

            id = R.id.textVipServiceArgeement;
            TextView textVipServiceArgeement = ViewBindings.findChildViewById(rootView, id);
            if (textVipServiceArgeement == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new ActivitySvipPayBinding((LinearLayout) rootView, btnPay, linearWeiXinPay,
                    mRecyclerView, scv, textPaySuccess, textPrice, textVipServiceArgeement);
        }
        // Turns the numeric id into its resource name, so the message names the view and not a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
