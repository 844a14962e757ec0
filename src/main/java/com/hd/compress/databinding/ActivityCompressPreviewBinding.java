/*
 * Binds the views of the activity_compress_preview layout to typed fields: the delete and
 * save-to-gallery buttons, the title bar, the video preview player, its container and the
 * file-size text. Both inflate overloads inflate the layout and pass its root to bind. bind either
 * finds every required view and builds the instance, or throws naming the missing id. All fields
 * are final and set once in the private constructor, so an instance refers to the same views for
 * its whole life.
 */
package com.hd.compress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.compress.R;
import com.hjq.bar.TitleBar;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ActivityCompressPreviewBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * 删除按钮
     */
    @NonNull
    public final TextView btnDel;
    /**
     * 保存到相册
     */
    @NonNull
    public final TextView btnSaveGallery;
    /**
     * 标题栏
     */
    @NonNull
    public final TitleBar mTitleBar;
    /**
     * 预览播放器
     */
    @NonNull
    public final StandardGSYVideoPlayer preview;
    /**
     * 预览布局
     */
    @NonNull
    public final RelativeLayout previewLayout;
    /**
     * 文件大小文本
     */
    @NonNull
    public final TextView textFileSize;

    private ActivityCompressPreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnDel, @NonNull TextView btnSaveGallery, @NonNull TitleBar mTitleBar,
            @NonNull StandardGSYVideoPlayer preview, @NonNull RelativeLayout previewLayout,
            @NonNull TextView textFileSize) {
        this.rootView = rootView;
        this.btnDel = btnDel;
        this.btnSaveGallery = btnSaveGallery;
        this.mTitleBar = mTitleBar;
        this.preview = preview;
        this.previewLayout = previewLayout;
        this.textFileSize = textFileSize;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompressPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root gets no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompressPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView below rather than by the inflater, so the view handed to
        // bind is always the inflated layout root and not the parent.
        View root = inflater.inflate(R.layout.activity_compress_preview, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompressPreviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The lookup order is btnDel, btnSaveGallery, mTitleBar, preview, preview_layout,
        // textFileSize. The first null result breaks out with id still set to that view's id, so
        // only the first missing view is reported.
        missingId: {
            id = R.id.btnDel;
            TextView btnDel = ViewBindings.findChildViewById(rootView, id);
            if (btnDel == null) {
                break missingId;
            }

            id = R.id.btnSaveGallery;
            TextView btnSaveGallery = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveGallery == null) {
                break missingId;
            }

            id = R.id.mTitleBar;
            TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (mTitleBar == null) {
                break missingId;
            }

            id = R.id.preview;
            StandardGSYVideoPlayer preview = ViewBindings.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }

            id = R.id.preview_layout;
            RelativeLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
            if (previewLayout == null) {
                break missingId;
            }

            id = R.id.textFileSize;
            TextView textFileSize = ViewBindings.findChildViewById(rootView, id);
            if (textFileSize == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the root must be a ConstraintLayout for
            // this cast to succeed.
            return new ActivityCompressPreviewBinding((ConstraintLayout) rootView, btnDel,
                    btnSaveGallery, mTitleBar, preview, previewLayout, textFileSize);
        }
        // The int id is turned into its resource name for a readable message, and the failure
        // surfaces as an unchecked NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
