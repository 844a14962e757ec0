/*
 * Binds the progress layout, a LinearLayout root with the progress bar, textProgress and
 * textTitle. inflate creates the view and passes it to bind, which checks the three children in
 * that order.
 */
package com.hd.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.common.R;

public final class ProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final TextView textTitle;

  private ProgressLayoutBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress, @NonNull TextView textProgress, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.progress = progress;
    this.textProgress = textProgress;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the layout's own root view because it is not attached here; addView then attaches it
    // when requested.
    View root = inflater.inflate(R.layout.progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its check, so the first missing child is the one reported, e.g. a
    // missing textProgress names R.id.textProgress even if textTitle is also absent.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textProgress;
      TextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ProgressLayoutBinding((LinearLayout) rootView, progress, textProgress, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries the resource name, rather
    // than returned as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
