/*
 * Binds a ConstraintLayout-rooted player screen that holds a VideoPlayerView, a LinearLayout of
 * controls and two Buttons, and exposes each as a final field. Both inflate overloads pass the
 * tree to bind. bind looks up all four children by id and builds the binding only when every one
 * is present, so the fields are never null.
 */
package com.hd.mdownload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.common.view.VideoPlayerView;
import com.hd.mdownload.R;

public final class ActivityVideoEditorPlayerBinding implements ViewBinding {
  /**
   * getRoot returns this typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSaveGallery;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final LinearLayout layouVideoControl;

  @NonNull
  public final VideoPlayerView mVideoView;

  private ActivityVideoEditorPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSaveGallery, @NonNull Button btnShare,
      @NonNull LinearLayout layouVideoControl, @NonNull VideoPlayerView mVideoView) {
    this.rootView = rootView;
    this.btnSaveGallery = btnSaveGallery;
    this.btnShare = btnShare;
    this.layouVideoControl = layouVideoControl;
    this.mVideoView = mVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoEditorPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoEditorPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the result is the layout's own root; parent, if
    // non-null, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_video_editor_player, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoEditorPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Lookups stop at the first miss: with both Buttons found but layouVideoControl absent, id is
    // R.id.layouVideoControl at the exit, and mVideoView is never searched for.
    missingId: {
      id = R.id.btnSaveGallery;
      Button btnSaveGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveGallery == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.layouVideoControl;
      LinearLayout layouVideoControl = ViewBindings.findChildViewById(rootView, id);
      if (layouVideoControl == null) {
        break missingId;
      }

      id = R.id.mVideoView;
      VideoPlayerView mVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ActivityVideoEditorPlayerBinding((ConstraintLayout) rootView, btnSaveGallery,
          btnShare, layouVideoControl, mVideoView);
    }
    // Converts the failing id to its resource name so the exception names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
