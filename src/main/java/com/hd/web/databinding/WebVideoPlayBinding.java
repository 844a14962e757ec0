/*
 * Binds the web video play layout, exposing its download image and its DownloadGSYVideoPlayer.
 * Either inflate method reads the layout and passes its root to bind. bind looks up imageDownload
 * and then player_view, and throws naming the first one that is absent.
 */
package com.hd.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.web.R;
import com.hd.web.view.DownloadGSYVideoPlayer;

public final class WebVideoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageDownload;

  @NonNull
  public final DownloadGSYVideoPlayer playerView;

  /**
   * Only bind constructs this, with both views already found.
   */
  private WebVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageDownload, @NonNull DownloadGSYVideoPlayer playerView) {
    this.rootView = rootView;
    this.imageDownload = imageDownload;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent supplies layout params; attaching happens in the next step, and only on
    // request.
    View root = inflater.inflate(R.layout.web_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both ids are missing, only imageDownload appears in the error, because the block exits
      // at the first null.
      id = R.id.imageDownload;
      ImageView imageDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageDownload == null) {
        break missingId;
      }

      id = R.id.player_view;
      DownloadGSYVideoPlayer playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout here means bind accepts only a root of that type; any
      // other type throws ClassCastException.
      return new WebVideoPlayBinding((ConstraintLayout) rootView, imageDownload, playerView);
    }
    // For a missing player, the message ends with the player_view id's name, resolved through the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
