/*
 * Binds the fragment_add_local_video layout, whose ConstraintLayout root holds a TextView, an
 * RCRelativeLayout and a Space, to final fields. Callers inflate through either inflate method or
 * pass an existing root to bind. bind looks up the three views and either returns a complete
 * binding or throws.
 */
package com.hd.mdownload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCRelativeLayout;
import com.hd.mdownload.R;

public final class FragmentAddLocalVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnParse;

  @NonNull
  public final RCRelativeLayout layoutAddLocalVideo;

  @NonNull
  public final Space spaceone;

  private FragmentAddLocalVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnParse, @NonNull RCRelativeLayout layoutAddLocalVideo,
      @NonNull Space spaceone) {
    this.rootView = rootView;
    this.btnParse = btnParse;
    this.layoutAddLocalVideo = layoutAddLocalVideo;
    this.spaceone = spaceone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddLocalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets the root's layout_ attributes be resolved for that parent,
    // while the actual add is left to the lines below.
    View root = inflater.inflate(R.layout.fragment_add_local_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddLocalVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so its resource name can be reported.
    int id;
    // Lookups run btnParse, layoutAddLocalVideo, then spaceone. If only spaceone is missing, the
    // first two succeed, id is left at R.id.spaceone and control drops to the error below.
    missingId: {
      id = R.id.btnParse;
      TextView btnParse = ViewBindings.findChildViewById(rootView, id);
      if (btnParse == null) {
        break missingId;
      }

      id = R.id.layoutAddLocalVideo;
      RCRelativeLayout layoutAddLocalVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddLocalVideo == null) {
        break missingId;
      }

      id = R.id.spaceone;
      Space spaceone = ViewBindings.findChildViewById(rootView, id);
      if (spaceone == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, matching the field type; any other
      // root type makes bind throw ClassCastException.
      return new FragmentAddLocalVideoBinding((ConstraintLayout) rootView, btnParse,
          layoutAddLocalVideo, spaceone);
    }
    // getResourceName turns the failed id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
