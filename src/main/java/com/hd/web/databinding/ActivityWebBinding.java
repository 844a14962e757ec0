/*
 * Binds the activity_web layout, whose CoordinatorLayout root holds one FragmentContainerView.
 * inflate hands the inflated root to bind, which fails with a NullPointerException naming the id
 * when that container is missing.
 */
package com.hd.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.web.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView mContainerView;

  private ActivityWebBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView mContainerView) {
    this.rootView = rootView;
    this.mContainerView = mContainerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not the parent, is returned and then added below if
    // requested.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // With one required child there is a single lookup, so no labeled block is needed to carry the
    // failing id.
    int id = R.id.mContainerView;
    FragmentContainerView mContainerView = ViewBindings.findChildViewById(rootView, id);
    if (mContainerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The layout root must be a CoordinatorLayout, or this cast throws ClassCastException.
    return new ActivityWebBinding((CoordinatorLayout) rootView, mContainerView);
  }
}
