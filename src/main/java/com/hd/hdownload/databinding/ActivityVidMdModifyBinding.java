/*
 * Binds the activity_vid_md_modify layout, rooted at a LinearLayout, to typed fields for its five
 * named child views. inflate creates the tree and always ends in bind. bind resolves each child by
 * id in declaration order and either builds the binding or throws NullPointerException naming the
 * first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.common.view.VideoPlayerView;
import com.hd.hdownload.R;
import com.hjq.bar.TitleBar;

/**
 * 修改音视频md文件
 */
public final class ActivityVidMdModifyBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot; it is the same view that was passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final LinearLayout linearAd;

    @NonNull
    public final TitleBar mTitleBar;

    @NonNull
    public final VideoPlayerView mVideoView;

    @NonNull
    public final TextView textFileMdCode;

    /**
     * Only bind calls this, and only after every lookup returned a view, so no field is ever null.
     */
    private ActivityVidMdModifyBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
            @NonNull LinearLayout linearAd, @NonNull TitleBar mTitleBar,
            @NonNull VideoPlayerView mVideoView, @NonNull TextView textFileMdCode) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.linearAd = linearAd;
        this.mTitleBar = mTitleBar;
        this.mVideoView = mVideoView;
        this.textFileMdCode = textFileMdCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVidMdModifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVidMdModifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and attaching happens below. When attachToParent is
        // true, parent has to be non-null, or addView throws.
        View root = inflater.inflate(R.layout.activity_vid_md_modify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVidMdModifyBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // The check order is btnSave, linearAd, mTitleBar, mVideoView, textFileMdCode. If
        // mTitleBar and mVideoView were both absent, id would still be R.id.mTitleBar when the
        // block is left, and the error would name that view.
        missingId:
        {
            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.linearAd;
            LinearLayout linearAd = ViewBindings.findChildViewById(rootView, id);
            if (linearAd == null) {
                break missingId;
            }

            id = R.id.mTitleBar;
            TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (mTitleBar == null) {
                break missingId;
            }

            id = R.id.mVideoView;
            VideoPlayerView mVideoView = ViewBindings.findChildViewById(rootView, id);
            if (mVideoView == null) {
                break missingId;
            }

            id = R.id.textFileMdCode;
            TextView textFileMdCode = ViewBindings.findChildViewById(rootView, id);
            if (textFileMdCode == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root throws
            // ClassCastException.
            return new ActivityVidMdModifyBinding((LinearLayout) rootView, btnSave, linearAd,
                    mTitleBar, mVideoView, textFileMdCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown instead of returning null, so callers never receive a binding
        // with an empty field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
