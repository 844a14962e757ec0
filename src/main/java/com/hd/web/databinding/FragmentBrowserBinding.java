/*
 * Holds typed references to the views of the browser fragment layout, so callers need not look
 * each one up by id. Either inflate method reads the layout and hands its root to bind, or a
 * caller can call bind directly on a root inflated elsewhere. bind looks up sixteen child views by
 * id and throws an exception naming the first one it cannot find, so every instance it builds has
 * all fields set. All fields are final, and the instance keeps no other state.
 */
package com.hd.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.common.view.ClearEditText;
import com.hd.web.R;
import com.hd.web.view.NestedScrollWebView;

import me.jingbin.library.ByRecyclerView;

/**
 * Immutable holder of view references rooted at a CoordinatorLayout; the root is reachable both
 * through getRoot and through the public coordinatorLayout field.
 */
public final class FragmentBrowserBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores this same object in
   * coordinatorLayout as well.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same instance as rootView: bind casts the root once and passes it for both constructor
   * arguments, so this field has no lookup of its own.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView downloadAdmin;

  @NonNull
  public final ConstraintLayout downloadAdminLayout;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ImageView imageReload;

  @NonNull
  public final FrameLayout layoutMore;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final ConstraintLayout linearToolbar;

  @NonNull
  public final LinearLayout linearWebBottomMenu;

  @NonNull
  public final ByRecyclerView mAutomaticPromptList;

  @NonNull
  public final ProgressBar mProgress;

  @NonNull
  public final ByRecyclerView mSearchResultList;

  @NonNull
  public final FrameLayout mVideoLayout;

  @NonNull
  public final ClearEditText textSearch;

  @NonNull
  public final FrameLayout webCustomView;

  @NonNull
  public final ConstraintLayout webLayout;

  @NonNull
  public final NestedScrollWebView webiew;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view, so
   * none of the fields is ever null.
   */
  private FragmentBrowserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView downloadAdmin,
      @NonNull ConstraintLayout downloadAdminLayout, @NonNull ImageView imageMore,
      @NonNull ImageView imageReload, @NonNull FrameLayout layoutMore,
      @NonNull ConstraintLayout layoutSearch, @NonNull ConstraintLayout linearToolbar,
      @NonNull LinearLayout linearWebBottomMenu, @NonNull ByRecyclerView mAutomaticPromptList,
      @NonNull ProgressBar mProgress, @NonNull ByRecyclerView mSearchResultList,
      @NonNull FrameLayout mVideoLayout, @NonNull ClearEditText textSearch,
      @NonNull FrameLayout webCustomView, @NonNull ConstraintLayout webLayout,
      @NonNull NestedScrollWebView webiew) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.downloadAdmin = downloadAdmin;
    this.downloadAdminLayout = downloadAdminLayout;
    this.imageMore = imageMore;
    this.imageReload = imageReload;
    this.layoutMore = layoutMore;
    this.layoutSearch = layoutSearch;
    this.linearToolbar = linearToolbar;
    this.linearWebBottomMenu = linearWebBottomMenu;
    this.mAutomaticPromptList = mAutomaticPromptList;
    this.mProgress = mProgress;
    this.mSearchResultList = mSearchResultList;
    this.mVideoLayout = mVideoLayout;
    this.textSearch = textSearch;
    this.webCustomView = webCustomView;
    this.webLayout = webLayout;
    this.webiew = webiew;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params that suit
    // parent while keeping the root out of it; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_browser, parent, false);
    // When attachToParent is true, the root is added to parent before bind runs, so the returned
    // binding refers to views already in the hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from a root that must be a CoordinatorLayout holding every required id; a
   * root of another type fails with ClassCastException at the cast below.
   */
  @NonNull
  public static FragmentBrowserBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup sets id and breaks out of this block on a null result. Falling out of the block
    // therefore always means a view was missing, while success returns from inside it.
    missingId: {
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // Lookups run in declaration order and stop at the first absent view, so if both imageMore
      // and webiew were missing, only imageMore would be reported.
      id = R.id.downloadAdmin;
      ImageView downloadAdmin = ViewBindings.findChildViewById(rootView, id);
      if (downloadAdmin == null) {
        break missingId;
      }

      id = R.id.downloadAdminLayout;
      ConstraintLayout downloadAdminLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadAdminLayout == null) {
        break missingId;
      }

      id = R.id.imageMore;
      ImageView imageMore = ViewBindings.findChildViewById(rootView, id);
      if (imageMore == null) {
        break missingId;
      }

      id = R.id.imageReload;
      ImageView imageReload = ViewBindings.findChildViewById(rootView, id);
      if (imageReload == null) {
        break missingId;
      }

      id = R.id.layoutMore;
      FrameLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.linearToolbar;
      ConstraintLayout linearToolbar = ViewBindings.findChildViewById(rootView, id);
      if (linearToolbar == null) {
        break missingId;
      }

      id = R.id.linearWebBottomMenu;
      LinearLayout linearWebBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (linearWebBottomMenu == null) {
        break missingId;
      }

      id = R.id.mAutomaticPromptList;
      ByRecyclerView mAutomaticPromptList = ViewBindings.findChildViewById(rootView, id);
      if (mAutomaticPromptList == null) {
        break missingId;
      }

      id = R.id.mProgress;
      ProgressBar mProgress = ViewBindings.findChildViewById(rootView, id);
      if (mProgress == null) {
        break missingId;
      }

      id = R.id.mSearchResultList;
      ByRecyclerView mSearchResultList = ViewBindings.findChildViewById(rootView, id);
      if (mSearchResultList == null) {
        break missingId;
      }

      id = R.id.mVideoLayout;
      FrameLayout mVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mVideoLayout == null) {
        break missingId;
      }

      id = R.id.textSearch;
      ClearEditText textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.webCustomView;
      FrameLayout webCustomView = ViewBindings.findChildViewById(rootView, id);
      if (webCustomView == null) {
        break missingId;
      }

      id = R.id.webLayout;
      ConstraintLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      id = R.id.webiew;
      NestedScrollWebView webiew = ViewBindings.findChildViewById(rootView, id);
      if (webiew == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new FragmentBrowserBinding((CoordinatorLayout) rootView, coordinatorLayout,
          downloadAdmin, downloadAdminLayout, imageMore, imageReload, layoutMore, layoutSearch,
          linearToolbar, linearWebBottomMenu, mAutomaticPromptList, mProgress, mSearchResultList,
          mVideoLayout, textSearch, webCustomView, webLayout, webiew);
    }
    // Turns the failed id back into its full resource name, for example one ending in
    // id/textSearch, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces here, at bind time, as a NullPointerException, rather than later as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
