/*
 * Gives typed access to the views of activity_short_video_clear_watermark, all under a
 * LinearLayout root: a TextView used as the parse button, an introduction container, an ad
 * container, a TitleBar and a ClearEditText for the video link. An instance comes from inflate
 * followed by bind, or from bind alone on an already inflated tree. bind checks the five ids in
 * the order btnParse, layoutIntroduction, linearAd, mTitleBar, textVideoLink, and either returns a
 * fully populated binding or throws.
 */
package com.hd.mdownload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.common.view.ClearEditText;
import com.hd.mdownload.R;
import com.hjq.bar.TitleBar;

public final class ActivityShortVideoClearWatermarkBinding implements ViewBinding {
  /**
   * This field is private and exposed only through getRoot, which returns it as a LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnParse;

  @NonNull
  public final LinearLayout layoutIntroduction;

  @NonNull
  public final LinearLayout linearAd;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final ClearEditText textVideoLink;

  private ActivityShortVideoClearWatermarkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnParse, @NonNull LinearLayout layoutIntroduction,
      @NonNull LinearLayout linearAd, @NonNull TitleBar mTitleBar,
      @NonNull ClearEditText textVideoLink) {
    this.rootView = rootView;
    this.btnParse = btnParse;
    this.layoutIntroduction = layoutIntroduction;
    this.linearAd = linearAd;
    this.mTitleBar = mTitleBar;
    this.textVideoLink = textVideoLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortVideoClearWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortVideoClearWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, which keeps root pointing at the
    // layout's own root view for bind.
    View root = inflater.inflate(R.layout.activity_short_video_clear_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortVideoClearWatermarkBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.btnParse;
      TextView btnParse = ViewBindings.findChildViewById(rootView, id);
      if (btnParse == null) {
        break missingId;
      }

      id = R.id.layoutIntroduction;
      LinearLayout layoutIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntroduction == null) {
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

      id = R.id.textVideoLink;
      ClearEditText textVideoLink = ViewBindings.findChildViewById(rootView, id);
      if (textVideoLink == null) {
        break missingId;
      }

      // The constructor is private, so this line is the only place an instance is made, and only
      // after all five lookups succeeded.
      return new ActivityShortVideoClearWatermarkBinding((LinearLayout) rootView, btnParse,
          layoutIntroduction, linearAd, mTitleBar, textVideoLink);
    }
    // For example, if a layout lacks the link field, id is set to R.id.textVideoLink on the last
    // check, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
