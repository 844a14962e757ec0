/*
 * Binds the collection_item layout: a ConstraintLayout root with a more-options image and two text
 * views. inflate passes its result to bind, which looks the children up by id and throws naming
 * the first absent one. The layoutItem field is not a separate child but the root view itself, so
 * it and getRoot return the same object.
 */
package com.hd.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.web.R;

public final class CollectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView textLike;

  @NonNull
  public final TextView textName;

  /**
   * Private so that instances come only from bind, after each lookup has succeeded.
   */
  private CollectionItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageMore,
      @NonNull ConstraintLayout layoutItem, @NonNull TextView textLike,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageMore = imageMore;
    this.layoutItem = layoutItem;
    this.textLike = textLike;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the layout root is returned; the parent only supplies
    // LayoutParams, and the root is added below when asked.
    View root = inflater.inflate(R.layout.collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Example: if textLike is absent, imageMore was found and id holds R.id.textLike at the break,
    // so the message names textLike.
    missingId: {
      id = R.id.imageMore;
      ImageView imageMore = ViewBindings.findChildViewById(rootView, id);
      if (imageMore == null) {
        break missingId;
      }

      // No lookup for layoutItem: the root is cast and reused, so this cast runs before textLike
      // and textName are checked and a non-ConstraintLayout root throws ClassCastException before
      // either missing view can be reported.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.textLike;
      TextView textLike = ViewBindings.findChildViewById(rootView, id);
      if (textLike == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new CollectionItemBinding((ConstraintLayout) rootView, imageMore, layoutItem, textLike,
          textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
