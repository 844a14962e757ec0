/*
 * Binds the views of the download_complete_header layout to typed fields, so callers reach the
 * body container and the six menu frames without their own lookups. A caller either inflates the
 * layout through one of the two inflate methods, which both end in bind, or passes an already
 * inflated root straight to bind. bind looks up each required child by id in a fixed order, then
 * either builds the instance or throws. A returned binding therefore has every field set.
 */
package com.hd.mdownload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.mdownload.R;

public final class DownloadCompleteHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final FrameLayout layoutMenuApp;

  @NonNull
  public final FrameLayout layoutMenuImage;

  @NonNull
  public final FrameLayout layoutMenuMusic;

  @NonNull
  public final FrameLayout layoutMenuOther;

  @NonNull
  public final FrameLayout layoutMenuVideo;

  @NonNull
  public final FrameLayout layoutMenuWord;

  private DownloadCompleteHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBody, @NonNull FrameLayout layoutMenuApp,
      @NonNull FrameLayout layoutMenuImage, @NonNull FrameLayout layoutMenuMusic,
      @NonNull FrameLayout layoutMenuOther, @NonNull FrameLayout layoutMenuVideo,
      @NonNull FrameLayout layoutMenuWord) {
    this.rootView = rootView;
    this.layoutBody = layoutBody;
    this.layoutMenuApp = layoutMenuApp;
    this.layoutMenuImage = layoutMenuImage;
    this.layoutMenuMusic = layoutMenuMusic;
    this.layoutMenuOther = layoutMenuOther;
    this.layoutMenuVideo = layoutMenuVideo;
    this.layoutMenuWord = layoutMenuWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadCompleteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no layout params from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadCompleteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it, while
    // attaching is done by hand below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.download_complete_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadCompleteHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // id is set before each search, so a break leaves the id of the view that was not found. For
      // example, if layoutMenuImage is absent, the search stops there and the later menu frames
      // are never looked up.
      id = R.id.layoutBody;
      LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layoutMenuApp;
      FrameLayout layoutMenuApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuApp == null) {
        break missingId;
      }

      id = R.id.layoutMenuImage;
      FrameLayout layoutMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuImage == null) {
        break missingId;
      }

      id = R.id.layoutMenuMusic;
      FrameLayout layoutMenuMusic = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuMusic == null) {
        break missingId;
      }

      id = R.id.layoutMenuOther;
      FrameLayout layoutMenuOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuOther == null) {
        break missingId;
      }

      id = R.id.layoutMenuVideo;
      FrameLayout layoutMenuVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuVideo == null) {
        break missingId;
      }

      id = R.id.layoutMenuWord;
      FrameLayout layoutMenuWord = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuWord == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a LinearLayout fails
      // with ClassCastException instead of the missing-view error.
      return new DownloadCompleteHeaderBinding((LinearLayout) rootView, layoutBody, layoutMenuApp,
          layoutMenuImage, layoutMenuMusic, layoutMenuOther, layoutMenuVideo, layoutMenuWord);
    }
    // Reached only through a break. The message carries the full resource name of the first
    // missing view, in Android's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
