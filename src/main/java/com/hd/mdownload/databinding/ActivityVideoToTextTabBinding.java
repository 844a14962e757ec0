/*
 * Gives typed access to the four required views of the activity_video_to_text_tab layout: a
 * LinearLayout, a TitleBar, a ViewPager2 and a TabLayout under a ConstraintLayout root. Both
 * inflate methods end in bind, which checks that every view exists beneath the given root before
 * it builds the object. As a result, a constructed instance never holds a null field, and no field
 * changes afterwards.
 */
package com.hd.mdownload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hd.mdownload.R;
import com.hjq.bar.TitleBar;

public final class ActivityVideoToTextTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutFragmentGroup;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final ViewPager2 mViewPager;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityVideoToTextTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutFragmentGroup, @NonNull TitleBar mTitleBar,
      @NonNull ViewPager2 mViewPager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.layoutFragmentGroup = layoutFragmentGroup;
    this.mTitleBar = mTitleBar;
    this.mViewPager = mViewPager;
    this.tabLayout = tabLayout;
  }

  /**
   * Returns the same root that bind received and cast; every public field is a view inside this
   * tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoToTextTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoToTextTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflating with attach true would return the parent
    // instead of the new root, and bind needs the inflated root for its cast.
    View root = inflater.inflate(R.layout.activity_video_to_text_tab, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoToTextTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so its resource name can be reported.
    int id;
    // Views are checked in this fixed order, so when several are absent the first one in the order
    // is reported. If mTitleBar alone is missing, id ends as R.id.mTitleBar and the block is left
    // there.
    missingId: {
      id = R.id.layoutFragmentGroup;
      LinearLayout layoutFragmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentGroup == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; a root of another type fails
      // here with a ClassCastException, even after every lookup has passed.
      return new ActivityVideoToTextTabBinding((ConstraintLayout) rootView, layoutFragmentGroup,
          mTitleBar, mViewPager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
