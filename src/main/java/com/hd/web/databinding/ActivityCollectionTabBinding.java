/*
 * Holds typed references to the activity_collection_tab layout: a FrameLayout root with two
 * LinearLayouts, a TitleBar, a ViewPager and a SlidingTabLayout. Both inflate overloads end in
 * bind, which finds each child by id and builds the binding only when all five are present. Fields
 * are final and set once, so a binding stays tied to the view tree it was built from.
 */
package com.hd.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.hd.web.R;
import com.hjq.bar.TitleBar;

public final class ActivityCollectionTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearAd;

  @NonNull
  public final LinearLayout linearList;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * Private so that instances come only from bind, after every child lookup has succeeded.
   */
  private ActivityCollectionTabBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearAd, @NonNull LinearLayout linearList,
      @NonNull TitleBar mTitleBar, @NonNull ViewPager mViewPager,
      @NonNull SlidingTabLayout tabLayout) {
    this.rootView = rootView;
    this.linearAd = linearAd;
    this.linearList = linearList;
    this.mTitleBar = mTitleBar;
    this.mViewPager = mViewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied until the caller adds the view
    // with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; the parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_collection_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionTabBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first failure: if both mViewPager and tabLayout
    // are absent, only mViewPager is reported.
    missingId: {
      id = R.id.linearAd;
      LinearLayout linearAd = ViewBindings.findChildViewById(rootView, id);
      if (linearAd == null) {
        break missingId;
      }

      id = R.id.linearList;
      LinearLayout linearList = ViewBindings.findChildViewById(rootView, id);
      if (linearList == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Assumes the layout root is a FrameLayout; another root type throws ClassCastException
      // here.
      return new ActivityCollectionTabBinding((FrameLayout) rootView, linearAd, linearList,
          mTitleBar, mViewPager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
