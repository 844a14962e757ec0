/*
 * Binds the download_file_item row layout, which adds a checkbox image and a ConstraintLayout
 * around the icon to the name, date, size, icon, more and open views. Callers either inflate it or
 * bind an existing root; both paths go through bind. bind looks up eight children in declaration
 * order. It returns a fully populated binding or throws NullPointerException for the first child
 * it cannot find.
 */
package com.hd.mdownload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hd.mdownload.R;

public final class DownloadFileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ConstraintLayout iconLayout;

  /**
   * Refers to the root view itself, so itemLayout and getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView textDownloadDate;

  @NonNull
  public final TextView textFileSize;

  @NonNull
  public final ShapeableImageView textIcon;

  @NonNull
  public final ImageView textMore;

  @NonNull
  public final TextView textOpen;

  private DownloadFileItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkbox,
      @NonNull ConstraintLayout iconLayout, @NonNull LinearLayout itemLayout,
      @NonNull TextView name, @NonNull TextView textDownloadDate, @NonNull TextView textFileSize,
      @NonNull ShapeableImageView textIcon, @NonNull ImageView textMore,
      @NonNull TextView textOpen) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.iconLayout = iconLayout;
    this.itemLayout = itemLayout;
    this.name = name;
    this.textDownloadDate = textDownloadDate;
    this.textFileSize = textFileSize;
    this.textIcon = textIcon;
    this.textMore = textMore;
    this.textOpen = textOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.download_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadFileItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each search, so a break leaves the failing view's id for the message
      // after the block.
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      ConstraintLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      // This cast sits between lookups. A missing checkbox or iconLayout is reported first, but
      // when both are present, a root that is not a LinearLayout fails here with
      // ClassCastException before name is checked.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.textDownloadDate;
      TextView textDownloadDate = ViewBindings.findChildViewById(rootView, id);
      if (textDownloadDate == null) {
        break missingId;
      }

      id = R.id.textFileSize;
      TextView textFileSize = ViewBindings.findChildViewById(rootView, id);
      if (textFileSize == null) {
        break missingId;
      }

      id = R.id.textIcon;
      ShapeableImageView textIcon = ViewBindings.findChildViewById(rootView, id);
      if (textIcon == null) {
        break missingId;
      }

      id = R.id.textMore;
      ImageView textMore = ViewBindings.findChildViewById(rootView, id);
      if (textMore == null) {
        break missingId;
      }

      id = R.id.textOpen;
      TextView textOpen = ViewBindings.findChildViewById(rootView, id);
      if (textOpen == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView field; it is the same object already
      // held in itemLayout.
      return new DownloadFileItemBinding((LinearLayout) rootView, checkbox, iconLayout, itemLayout,
          name, textDownloadDate, textFileSize, textIcon, textMore, textOpen);
    }
    // Example: if only textMore is missing, every earlier lookup succeeded, id holds
    // R.id.textMore, and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
