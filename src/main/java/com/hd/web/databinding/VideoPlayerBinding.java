/*
 * Binds the video player layout, giving typed access to its projection image and its
 * DownloadGSYVideoPlayer. inflate reads the layout, optionally adds it to a parent, and passes the
 * root to bind. bind finds both views by id and throws, naming the first one it cannot find.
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

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageProjection;

  @NonNull
  public final DownloadGSYVideoPlayer playerView;

  /**
   * Called only from bind, once both views have been found.
   */
  private VideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageProjection, @NonNull DownloadGSYVideoPlayer playerView) {
    this.rootView = rootView;
    this.imageProjection = imageProjection;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets parent shape the layout
    // params without the inflater attaching the root itself.
    View root = inflater.inflate(R.layout.video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // imageProjection is checked first, so when both views are missing, the error names
      // imageProjection.
      id = R.id.imageProjection;
      ImageView imageProjection = ViewBindings.findChildViewById(rootView, id);
      if (imageProjection == null) {
        break missingId;
      }

      // The lookup uses R.id.player_view while the field is named playerView, so search the layout
      // for player_view when editing it.
      id = R.id.player_view;
      DownloadGSYVideoPlayer playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-view error.
      return new VideoPlayerBinding((ConstraintLayout) rootView, imageProjection, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
