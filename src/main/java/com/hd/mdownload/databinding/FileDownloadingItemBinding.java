/*
 * Binds the file_downloading_item row: a LinearLayout root with a name, a downloaded size, a
 * percentage text, a ProgressBar, a control text and a remove image. inflate hands the inflated
 * root to bind. bind checks six children and returns a binding with all fields set, or throws
 * NullPointerException naming the first one missing.
 */
package com.hd.mdownload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.mdownload.R;

public final class FileDownloadingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downloadSize;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textDownloadControl;

  @NonNull
  public final ImageView textRemove;

  private FileDownloadingItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView downloadSize, @NonNull LinearLayout itemLayout, @NonNull TextView name,
      @NonNull TextView percentage, @NonNull ProgressBar progressBar,
      @NonNull TextView textDownloadControl, @NonNull ImageView textRemove) {
    this.rootView = rootView;
    this.downloadSize = downloadSize;
    this.itemLayout = itemLayout;
    this.name = name;
    this.percentage = percentage;
    this.progressBar = progressBar;
    this.textDownloadControl = textDownloadControl;
    this.textRemove = textRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileDownloadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileDownloadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation; attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.file_downloading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileDownloadingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // These ids use underscores (download_size, progress_bar) while the fields use camel case.
      // Renaming an id in the layout means changing the R.id constant here, not the field.
      id = R.id.download_size;
      TextView downloadSize = ViewBindings.findChildViewById(rootView, id);
      if (downloadSize == null) {
        break missingId;
      }

      // The cast comes after the downloadSize lookup, so a missing download_size is reported
      // before a root of the wrong type raises ClassCastException.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textDownloadControl;
      TextView textDownloadControl = ViewBindings.findChildViewById(rootView, id);
      if (textDownloadControl == null) {
        break missingId;
      }

      id = R.id.textRemove;
      ImageView textRemove = ViewBindings.findChildViewById(rootView, id);
      if (textRemove == null) {
        break missingId;
      }

      return new FileDownloadingItemBinding((LinearLayout) rootView, downloadSize, itemLayout, name,
          percentage, progressBar, textDownloadControl, textRemove);
    }
    // Example: with download_size, name and percentage found but progress_bar absent, id holds
    // R.id.progress_bar and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
