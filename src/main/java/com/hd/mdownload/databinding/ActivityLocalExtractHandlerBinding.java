/*
 * Binds a LinearLayout-rooted screen to typed, final references for each of its ten required child
 * views. Both inflate overloads and direct calls to bind end in bind. bind looks up every child by
 * id and builds the object only when all of them were found. A caller therefore never holds a
 * binding with an unresolved field, and the references stay fixed for the life of the view tree.
 */
package com.hd.mdownload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCRelativeLayout;
import com.hd.mdownload.R;
import com.hjq.bar.TitleBar;

public final class ActivityLocalExtractHandlerBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, whose return type narrows ViewBinding's View
   * to LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCRelativeLayout btnCopyContent;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final ImageView imagePlayVideo;

  @NonNull
  public final RCRelativeLayout layoutEditExtractContent;

  @NonNull
  public final RCRelativeLayout layoutEditExtractText;

  @NonNull
  public final RCRelativeLayout layoutSaveVideo;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView textVideoName;

  @NonNull
  public final TextView textVideoText;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself does no checks.
   */
  private ActivityLocalExtractHandlerBinding(@NonNull LinearLayout rootView,
      @NonNull RCRelativeLayout btnCopyContent, @NonNull ImageView imageCover,
      @NonNull FrameLayout imageLayout, @NonNull ImageView imagePlayVideo,
      @NonNull RCRelativeLayout layoutEditExtractContent,
      @NonNull RCRelativeLayout layoutEditExtractText,
      @NonNull RCRelativeLayout layoutSaveVideo, @NonNull TitleBar mTitleBar,
      @NonNull TextView textVideoName, @NonNull TextView textVideoText) {
    this.rootView = rootView;
    this.btnCopyContent = btnCopyContent;
    this.imageCover = imageCover;
    this.imageLayout = imageLayout;
    this.imagePlayVideo = imagePlayVideo;
    this.layoutEditExtractContent = layoutEditExtractContent;
    this.layoutEditExtractText = layoutEditExtractText;
    this.layoutSaveVideo = layoutSaveVideo;
    this.mTitleBar = mTitleBar;
    this.textVideoName = textVideoName;
    this.textVideoText = textVideoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalExtractHandlerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalExtractHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_local_extract_handler, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws; the view is
      // attached before bind runs, so a missing child still throws after the attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalExtractHandlerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Lookups run in a fixed order, so only the first missing view is ever reported. For example,
    // if btnCopyContent is found but imageCover is not, id equals R.id.imageCover at the break and
    // the other eight lookups never run.
    missingId: {
      id = R.id.btnCopyContent;
      RCRelativeLayout btnCopyContent = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyContent == null) {
        break missingId;
      }

      id = R.id.imageCover;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imagePlayVideo;
      ImageView imagePlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayVideo == null) {
        break missingId;
      }

      id = R.id.layoutEditExtractContent;
      RCRelativeLayout layoutEditExtractContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditExtractContent == null) {
        break missingId;
      }

      id = R.id.layoutEditExtractText;
      RCRelativeLayout layoutEditExtractText = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditExtractText == null) {
        break missingId;
      }

      id = R.id.layoutSaveVideo;
      RCRelativeLayout layoutSaveVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveVideo == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.textVideoName;
      TextView textVideoName = ViewBindings.findChildViewById(rootView, id);
      if (textVideoName == null) {
        break missingId;
      }

      id = R.id.textVideoText;
      TextView textVideoText = ViewBindings.findChildViewById(rootView, id);
      if (textVideoText == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivityLocalExtractHandlerBinding((LinearLayout) rootView, btnCopyContent,
          imageCover, imageLayout, imagePlayVideo, layoutEditExtractContent, layoutEditExtractText,
          layoutSaveVideo, mTitleBar, textVideoName, textVideoText);
    }
    // Turns the numeric id left by the break into its resource name, so the message names the
    // layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
