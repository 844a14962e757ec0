/*
 * Binds the download_complete_item row layout: a LinearLayout root holding a name, a download
 * date, a file size, an icon, a more image and an open text. inflate resolves the layout and hands
 * the root to bind. bind checks six required children in order and builds the binding only when
 * all are found; otherwise it throws NullPointerException naming the first absent one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hd.mdownload.R;

public final class DownloadCompleteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private DownloadCompleteItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull TextView name,
      @NonNull TextView textDownloadDate, @NonNull TextView textFileSize,
      @NonNull ShapeableImageView textIcon, @NonNull ImageView textMore,
      @NonNull TextView textOpen) {
    this.rootView = rootView;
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
  public static DownloadCompleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadCompleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the caller must add getRoot() itself; with true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.download_complete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadCompleteItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even if every child is present.
      LinearLayout itemLayout = (LinearLayout) rootView;

      // The order of these blocks decides which absence is reported when several children are
      // missing.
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

      return new DownloadCompleteItemBinding((LinearLayout) rootView, itemLayout, name,
          textDownloadDate, textFileSize, textIcon, textMore, textOpen);
    }
    // Example: with name and textDownloadDate found but textFileSize missing, id still holds
    // R.id.textFileSize here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
