/*
 * Gives typed access to the views of the activity_ad_private layout: a Switch and a TitleBar
 * inside a ConstraintLayout root. Both inflate overloads inflate that layout and pass its root to
 * bind. bind finds each child by ID and hands them to the private constructor. Because bind throws
 * instead of returning when a view is absent, every instance holds non-null references in all its
 * fields.
 */
package com.hd.hdownload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.hdownload.R;
import com.hjq.bar.TitleBar;

public final class ActivityAdPrivateBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; a root of any other class fails that cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch adSwitcher;

  @NonNull
  public final TitleBar mTitleBar;

  private ActivityAdPrivateBinding(@NonNull ConstraintLayout rootView, @NonNull Switch adSwitcher,
      @NonNull TitleBar mTitleBar) {
    this.rootView = rootView;
    this.adSwitcher = adSwitcher;
    this.mTitleBar = mTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is always left to addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ad_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdPrivateBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A break leaves this labeled block and reaches the throw with id still set to the ID that
    // failed, skipping the constructor.
    missingId: {
      id = R.id.adSwitcher;
      Switch adSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (adSwitcher == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      return new ActivityAdPrivateBinding((ConstraintLayout) rootView, adSwitcher, mTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
