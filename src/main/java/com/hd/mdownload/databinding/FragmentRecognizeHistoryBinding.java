/*
 * Binds the fragment_recognize_history layout: an EmptyLayout, a RecyclerView and a Space under a
 * ConstraintLayout root. inflate creates the tree and defers to bind, which requires all three
 * views to exist and otherwise throws, naming the first one it cannot find.
 */
package com.hd.mdownload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.common.view.EmptyLayout;
import com.hd.mdownload.R;

public final class FragmentRecognizeHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout mEmptyLayout;

  @NonNull
  public final RecyclerView mListView;

  @NonNull
  public final Space mspace;

  /**
   * All arguments are non-null by the time bind calls this, because each lookup was null-checked
   * first.
   */
  private FragmentRecognizeHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyLayout mEmptyLayout, @NonNull RecyclerView mListView, @NonNull Space mspace) {
    this.rootView = rootView;
    this.mEmptyLayout = mEmptyLayout;
    this.mListView = mListView;
    this.mspace = mspace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecognizeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecognizeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the add, if any, happens below so that the
    // inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_recognize_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecognizeHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so its resource name can be reported.
    int id;
    // Views are checked in the order mEmptyLayout, mListView, mspace; a tree lacking both
    // mListView and mspace reports only mListView.
    missingId: {
      id = R.id.mEmptyLayout;
      EmptyLayout mEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyLayout == null) {
        break missingId;
      }

      id = R.id.mListView;
      RecyclerView mListView = ViewBindings.findChildViewById(rootView, id);
      if (mListView == null) {
        break missingId;
      }

      id = R.id.mspace;
      Space mspace = ViewBindings.findChildViewById(rootView, id);
      if (mspace == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout this cast throws, even though all three child
      // lookups succeeded.
      return new FragmentRecognizeHistoryBinding((ConstraintLayout) rootView, mEmptyLayout,
          mListView, mspace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
