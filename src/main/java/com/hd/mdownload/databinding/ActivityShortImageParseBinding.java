/*
 * Binds a ConstraintLayout-rooted screen that holds a title bar, a RecyclerView, a LinearLayout, a
 * TextView and a Space, and exposes each as a final field. Every creation path ends in bind, which
 * requires all five children to be present. Even the Space is mandatory, so removing it from the
 * layout makes bind throw.
 */
package com.hd.mdownload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.mdownload.R;
import com.hjq.bar.TitleBar;

public final class ActivityShortImageParseBinding implements ViewBinding {
  /**
   * getRoot returns this typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout mEmptyLayout;

  @NonNull
  public final RecyclerView mListView;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final Space mspace;

  /**
   * Called only from bind, after every lookup has returned non-null.
   */
  private ActivityShortImageParseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSave, @NonNull LinearLayout mEmptyLayout,
      @NonNull RecyclerView mListView, @NonNull TitleBar mTitleBar, @NonNull Space mspace) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.mEmptyLayout = mEmptyLayout;
    this.mListView = mListView;
    this.mTitleBar = mTitleBar;
    this.mspace = mspace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortImageParseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortImageParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the ConstraintLayout root comes back rather than parent; a
    // non-null parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_short_image_parse, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortImageParseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // The lookup order is btnSave, mEmptyLayout, mListView, mTitleBar, mspace. With btnSave and
    // mEmptyLayout found but mListView absent, the block exits with id equal to R.id.mListView,
    // and the last two lookups are skipped.
    missingId: {
      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.mEmptyLayout;
      LinearLayout mEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyLayout == null) {
        break missingId;
      }

      id = R.id.mListView;
      RecyclerView mListView = ViewBindings.findChildViewById(rootView, id);
      if (mListView == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mspace;
      Space mspace = ViewBindings.findChildViewById(rootView, id);
      if (mspace == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new ActivityShortImageParseBinding((ConstraintLayout) rootView, btnSave, mEmptyLayout,
          mListView, mTitleBar, mspace);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
