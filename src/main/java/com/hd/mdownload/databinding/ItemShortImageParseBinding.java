/*
 * Binds the item_short_image_parse layout, whose RelativeLayout root holds one required ImageView,
 * exposing it as imageCover.
 */
package com.hd.mdownload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.mdownload.R;

public final class ItemShortImageParseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCover;

  private ItemShortImageParseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageCover) {
    this.rootView = rootView;
    this.imageCover = imageCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortImageParseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortImageParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the RelativeLayout root rather than parent.
    // It is added below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_short_image_parse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortImageParseBinding bind(@NonNull View rootView) {
    // With a single view no labeled block is needed: the lone lookup either finds imageCover or
    // throws at once, naming R.id.imageCover.
    int id = R.id.imageCover;
    ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
    if (imageCover == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the inflated root is a RelativeLayout, matching the return type of getRoot.
    return new ItemShortImageParseBinding((RelativeLayout) rootView, imageCover);
  }
}
