/*
 * Wraps the activity_msub layout in an immutable set of typed references: a FrameLayout root
 * containing two LinearLayouts, a TitleBar, a ViewPager and a SlidingTabLayout. The two inflate
 * methods build the tree and pass it to bind. bind can also be called directly on an existing
 * view, as long as that view carries all five ids. It searches for them in field order and stops
 * at the first one that is missing.
 */
package com.hd.mdownload.databinding;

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
import com.hd.mdownload.R;
import com.hjq.bar.TitleBar;

public final class ActivityMsubBinding implements ViewBinding {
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

  private ActivityMsubBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linearAd,
      @NonNull LinearLayout linearList, @NonNull TitleBar mTitleBar,
      @NonNull ViewPager mViewPager, @NonNull SlidingTabLayout tabLayout) {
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
  public static ActivityMsubBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and no parent supplies layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_msub, parent, false);
    // Attaching here, rather than through the inflater, means bind always receives the layout root
    // itself. Passing true to inflate would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsubBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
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

      return new ActivityMsubBinding((FrameLayout) rootView, linearAd, linearList, mTitleBar,
          mViewPager, tabLayout);
    }
    // The labeled block falls through to here only by a break, with id still set to the first
    // lookup that returned null. So the exception names exactly one view, even if several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
