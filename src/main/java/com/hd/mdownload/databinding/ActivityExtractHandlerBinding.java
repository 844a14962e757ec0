/*
 * Binds the activity_extract_handler layout, whose root is a LinearLayout, to typed public fields.
 * inflate builds the view tree and always passes it to bind. bind resolves each required id in a
 * fixed order and stops at the first one that is absent. Because the constructor is private and
 * called only once every lookup has succeeded, a binding never holds a null view. Callers reach
 * the root through getRoot and the children directly through the final fields.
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

public final class ActivityExtractHandlerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout.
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
  public final TextView textCopyTitle;

  @NonNull
  public final TextView textSaveVideo;

  @NonNull
  public final TextView textVideoText;

  @NonNull
  public final TextView textVideoTitle;

  /**
   * Arguments arrive in the same order as the lookups in bind, and each is stored once in a final
   * field.
   */
  private ActivityExtractHandlerBinding(@NonNull LinearLayout rootView,
      @NonNull RCRelativeLayout btnCopyContent, @NonNull ImageView imageCover,
      @NonNull FrameLayout imageLayout, @NonNull ImageView imagePlayVideo,
      @NonNull RCRelativeLayout layoutEditExtractContent,
      @NonNull RCRelativeLayout layoutEditExtractText,
      @NonNull RCRelativeLayout layoutSaveVideo, @NonNull TitleBar mTitleBar,
      @NonNull TextView textCopyTitle, @NonNull TextView textSaveVideo,
      @NonNull TextView textVideoText, @NonNull TextView textVideoTitle) {
    this.rootView = rootView;
    this.btnCopyContent = btnCopyContent;
    this.imageCover = imageCover;
    this.imageLayout = imageLayout;
    this.imagePlayVideo = imagePlayVideo;
    this.layoutEditExtractContent = layoutEditExtractContent;
    this.layoutEditExtractText = layoutEditExtractText;
    this.layoutSaveVideo = layoutSaveVideo;
    this.mTitleBar = mTitleBar;
    this.textCopyTitle = textCopyTitle;
    this.textSaveVideo = textSaveVideo;
    this.textVideoText = textVideoText;
    this.textVideoTitle = textVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtractHandlerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are created from the root's XML layout attributes at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater uses the parent only for layout params; the manual
    // addView below then attaches the view, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_extract_handler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required id fails at inflation time.
    return bind(root);
  }

  @NonNull
  public static ActivityExtractHandlerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Breaking out leaves id holding the view that failed; for example, if btnCopyContent and
    // imageCover are found but imageLayout is not, the message names R.id.imageLayout.
    missingId: {
      id = R.id.btnCopyContent;
      // ViewBindings.findChildViewById walks the root's children and their subtrees, so a view
      // that is the root itself is not found.
      RCRelativeLayout btnCopyContent = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyContent == null) {
        break missingId;
      }

      id = R.id.imageCover;
      // The generic return is cast to the local's declared type, so a view with this id but of
      // another class throws ClassCastException rather than returning null.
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
      // TitleBar must match the class used in the layout for this cast to succeed.
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.textCopyTitle;
      TextView textCopyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCopyTitle == null) {
        break missingId;
      }

      id = R.id.textSaveVideo;
      TextView textSaveVideo = ViewBindings.findChildViewById(rootView, id);
      if (textSaveVideo == null) {
        break missingId;
      }

      id = R.id.textVideoText;
      TextView textVideoText = ViewBindings.findChildViewById(rootView, id);
      if (textVideoText == null) {
        break missingId;
      }

      id = R.id.textVideoTitle;
      TextView textVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textVideoTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityExtractHandlerBinding((LinearLayout) rootView, btnCopyContent, imageCover,
          imageLayout, imagePlayVideo, layoutEditExtractContent, layoutEditExtractText,
          layoutSaveVideo, mTitleBar, textCopyTitle, textSaveVideo, textVideoText, textVideoTitle);
    }
    // Reached only through a break, so id is always one of the ids tried above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
