/*
 * Holds a typed reference to the single recycler view of the collection fragment layout. inflate
 * reads the layout and passes its root to bind, which finds that one view and throws with the
 * view's resource name if it is absent.
 */
package com.hd.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.web.R;

import me.jingbin.library.ByRecyclerView;

public final class FragmentCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ByRecyclerView recyclerView;

  private FragmentCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ByRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; the root is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast in the return statement throws
   * ClassCastException; the lookup searches the views under the root.
   */
  @NonNull
  public static FragmentCollectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      ByRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentCollectionBinding((ConstraintLayout) rootView, recyclerView);
    }
    // Since there is only one lookup, id always holds R.id.recyclerView here, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
