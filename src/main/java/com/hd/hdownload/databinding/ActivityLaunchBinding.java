/*
 * Gives typed access to the activity_launch layout: a LinearLayout root holding another
 * LinearLayout and two TextViews. Inflating goes through bind, which looks up the three children
 * by ID in order. It builds the binding only when all are found, so the public fields are never
 * null.
 */
package com.hd.hdownload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.hdownload.R;

public final class ActivityLaunchBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so this is always the root that
   * was searched.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearAdSplash;

  @NonNull
  public final TextView textTilte1;

  @NonNull
  public final TextView textTitle2;

  private ActivityLaunchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearAdSplash, @NonNull TextView textTilte1,
      @NonNull TextView textTitle2) {
    this.rootView = rootView;
    this.linearAdSplash = linearAdSplash;
    this.textTilte1 = textTilte1;
    this.textTitle2 = textTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, and the root is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block to the code below; reaching the return means all
    // three views exist.
    missingId: {
      id = R.id.linearAdSplash;
      LinearLayout linearAdSplash = ViewBindings.findChildViewById(rootView, id);
      if (linearAdSplash == null) {
        break missingId;
      }

      id = R.id.textTilte1;
      TextView textTilte1 = ViewBindings.findChildViewById(rootView, id);
      if (textTilte1 == null) {
        break missingId;
      }

      id = R.id.textTitle2;
      TextView textTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle2 == null) {
        break missingId;
      }

      return new ActivityLaunchBinding((LinearLayout) rootView, linearAdSplash, textTilte1,
          textTitle2);
    }
    // For example, if linearAdSplash and textTilte1 are found but textTitle2 is not, id is
    // R.id.textTitle2 and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
