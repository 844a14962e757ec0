/*
 * Binds the dialog_download layout: a ConstraintLayout root with four TextViews, cancel, confirm,
 * file size and file name. inflate passes the inflated root to bind, which checks each child in
 * that order and throws naming the first one absent. Fields are final, so a binding always refers
 * to the views it was built from.
 */
package com.hd.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.web.R;

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final TextView textDownloadFileSize;

  @NonNull
  public final TextView textDownloadName;

  /**
   * Private so that instances come only from bind, once all four views were found.
   */
  private DialogDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textCancel,
      @NonNull TextView textConfirm, @NonNull TextView textDownloadFileSize,
      @NonNull TextView textDownloadName) {
    this.rootView = rootView;
    this.textCancel = textCancel;
    this.textConfirm = textConfirm;
    this.textDownloadFileSize = textDownloadFileSize;
    this.textDownloadName = textDownloadName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout_ attributes unresolved until the caller
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is returned; the parent, when given, only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Example: if only textDownloadName is absent, the first three lookups succeed, id holds
    // R.id.textDownloadName at the break, and the message names it.
    missingId: {
      id = R.id.textCancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.textConfirm;
      TextView textConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      id = R.id.textDownloadFileSize;
      TextView textDownloadFileSize = ViewBindings.findChildViewById(rootView, id);
      if (textDownloadFileSize == null) {
        break missingId;
      }

      id = R.id.textDownloadName;
      TextView textDownloadName = ViewBindings.findChildViewById(rootView, id);
      if (textDownloadName == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; another type throws ClassCastException
      // here.
      return new DialogDownloadBinding((ConstraintLayout) rootView, textCancel, textConfirm,
          textDownloadFileSize, textDownloadName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
