/*
 * Gives typed access to a ConstraintLayout-rooted layout that holds a title bar and a FrameLayout,
 * the only two children it requires. Callers inflate through either overload or pass an existing
 * view to bind. bind resolves both ids and fails at once rather than returning a partial binding.
 */
package com.hd.mdownload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.mdownload.R;
import com.hjq.bar.TitleBar;

public final class ActivityRecognizeHistoryGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutFragmentGroup;

  @NonNull
  public final TitleBar mTitleBar;

  private ActivityRecognizeHistoryGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutFragmentGroup, @NonNull TitleBar mTitleBar) {
    this.rootView = rootView;
    this.layoutFragmentGroup = layoutFragmentGroup;
    this.mTitleBar = mTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecognizeHistoryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecognizeHistoryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout's own ConstraintLayout; any
    // attachment is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recognize_history_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecognizeHistoryGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Only two lookups: if layoutFragmentGroup is missing, id stays R.id.layoutFragmentGroup and
    // mTitleBar is never searched for.
    missingId: {
      id = R.id.layoutFragmentGroup;
      FrameLayout layoutFragmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentGroup == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      // Casts to ConstraintLayout, so bind throws ClassCastException for a root of another type
      // even when both children exist.
      return new ActivityRecognizeHistoryGroupBinding((ConstraintLayout) rootView,
          layoutFragmentGroup, mTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
