/*
 * Binds the fragment_download_complete layout, whose LinearLayout root holds one ByRecyclerView
 * from the me.jingbin library. Both inflate methods end in bind, which requires only that list.
 */
package com.hd.mdownload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.mdownload.R;

import me.jingbin.library.ByRecyclerView;

public final class FragmentDownloadCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ByRecyclerView recyclerView;

  private FragmentDownloadCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull ByRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params; it is added to only when attachToParent is true, and
    // it must then be non-null.
    View root = inflater.inflate(R.layout.fragment_download_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadCompleteBinding bind(@NonNull View rootView) {
    // With one required view there is no labeled block: a missing recyclerView throws at once, and
    // the message names its resource.
    int id = R.id.recyclerView;
    ByRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast follows the lookup, so a root that is not a LinearLayout throws ClassCastException
    // only after the list was found.
    return new FragmentDownloadCompleteBinding((LinearLayout) rootView, recyclerView);
  }
}
