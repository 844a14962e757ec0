/*
 * Binds activity_short_video_parse to public final fields: a LinearLayout root with two Buttons,
 * an ad container, a TitleBar and a FullVideoView. An instance exists only when bind has found all
 * five children by id. A missing child makes bind throw a NullPointerException that names it, and
 * a root that is not a LinearLayout makes the constructor call throw a ClassCastException.
 */
package com.hd.mdownload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.common.view.FullVideoView;
import com.hd.mdownload.R;
import com.hjq.bar.TitleBar;

public final class ActivityShortVideoParseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOrEditor;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout linearAd;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final FullVideoView mVideoView;

  private ActivityShortVideoParseBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOrEditor, @NonNull Button btnSave, @NonNull LinearLayout linearAd,
      @NonNull TitleBar mTitleBar, @NonNull FullVideoView mVideoView) {
    // Stores the views as given; no checks happen here because bind is the only caller and has
    // already rejected nulls.
    this.rootView = rootView;
    this.btnOrEditor = btnOrEditor;
    this.btnSave = btnSave;
    this.linearAd = linearAd;
    this.mTitleBar = mTitleBar;
    this.mVideoView = mVideoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortVideoParseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the view is built detached and without a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortVideoParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_short_video_parse, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, despite its @Nullable mark, or
      // addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortVideoParseBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // Lookups run in the order btnOrEditor, btnSave, linearAd, mTitleBar, mVideoView; the first
    // one that returns null decides the reported id.
    missingId: {
      id = R.id.btnOrEditor;
      Button btnOrEditor = ViewBindings.findChildViewById(rootView, id);
      if (btnOrEditor == null) {
        break missingId;
      }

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
      FullVideoView mVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoView == null) {
        break missingId;
      }

      return new ActivityShortVideoParseBinding((LinearLayout) rootView, btnOrEditor, btnSave,
          linearAd, mTitleBar, mVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
