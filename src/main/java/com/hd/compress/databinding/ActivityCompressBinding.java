/*
 * Binds the views of the activity_compress layout to typed fields, so a screen can reach the four
 * quality buttons, the title bar, the video preview player, its container and the file-size text
 * without repeated lookups. Both inflate overloads inflate the layout and hand its root to bind,
 * and a caller that already has an inflated root can call bind directly. bind resolves every
 * required view up front and throws if any is absent, so once an instance exists every field holds
 * a non-null view. getRoot returns the root ConstraintLayout captured at bind time.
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

public final class ActivityCompressBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * 超低质量
     */
    @NonNull
    public final TextView btnCaoDiZhiLiang;
    /**
     * 低质量
     */
    @NonNull
    public final TextView btnDiZhiLiang;
    /**
     * 高质量
     */
    @NonNull
    public final TextView btnGaoZhiLiang;
    /**
     * 中质量
     */
    @NonNull
    public final TextView btnZhongZhiLiang;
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

    /**
     * Private, so instances come only from bind, which has already checked that every view exists.
     */
    private ActivityCompressBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnCaoDiZhiLiang, @NonNull TextView btnDiZhiLiang,
            @NonNull TextView btnGaoZhiLiang, @NonNull TextView btnZhongZhiLiang,
            @NonNull TitleBar mTitleBar, @NonNull StandardGSYVideoPlayer preview,
            @NonNull RelativeLayout previewLayout, @NonNull TextView textFileSize) {
        this.rootView = rootView;
        this.btnCaoDiZhiLiang = btnCaoDiZhiLiang;
        this.btnDiZhiLiang = btnDiZhiLiang;
        this.btnGaoZhiLiang = btnGaoZhiLiang;
        this.btnZhongZhiLiang = btnZhongZhiLiang;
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
    public static ActivityCompressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attachment is left false here and done by addView below when requested, so bind always
        // receives the layout's own root and not the parent.
        View root = inflater.inflate(R.layout.activity_compress, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since it is dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompressBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its id in id before searching, so a failed lookup breaks out with id
        // naming the first absent view in this order. For example, if btnDiZhiLiang is absent, the
        // search stops there and the later views are never looked up.
        missingId: {
            id = R.id.btnCaoDiZhiLiang;
            TextView btnCaoDiZhiLiang = ViewBindings.findChildViewById(rootView, id);
            if (btnCaoDiZhiLiang == null) {
                break missingId;
            }

            id = R.id.btnDiZhiLiang;
            TextView btnDiZhiLiang = ViewBindings.findChildViewById(rootView, id);
            if (btnDiZhiLiang == null) {
                break missingId;
            }

            id = R.id.btnGaoZhiLiang;
            TextView btnGaoZhiLiang = ViewBindings.findChildViewById(rootView, id);
            if (btnGaoZhiLiang == null) {
                break missingId;
            }

            id = R.id.btnZhongZhiLiang;
            TextView btnZhongZhiLiang = ViewBindings.findChildViewById(rootView, id);
            if (btnZhongZhiLiang == null) {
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

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // fails here with a ClassCastException.
            return new ActivityCompressBinding((ConstraintLayout) rootView, btnCaoDiZhiLiang,
                    btnDiZhiLiang, btnGaoZhiLiang, btnZhongZhiLiang, mTitleBar, preview,
                    previewLayout, textFileSize);
        }
        // Converts the numeric id to its resource name, in the package:id/btnDiZhiLiang form, so
        // the exception message names the view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
