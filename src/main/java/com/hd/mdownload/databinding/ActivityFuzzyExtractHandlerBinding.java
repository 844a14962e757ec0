/*
 * Binds the activity_fuzzy_extract_handler layout, whose root is a LinearLayout, to typed public
 * fields. It has the same field names and lookup order as the other extract binding, but
 * textVideoText is typed as FuzzyTextView. inflate builds the tree and hands it to bind. bind
 * resolves each id in turn and throws naming the first one absent, so a constructed binding never
 * holds a null view.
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
import com.hd.mdownload.view.FuzzyTextView;
import com.hjq.bar.TitleBar;

public final class ActivityFuzzyExtractHandlerBinding implements ViewBinding {
  /**
   * Private root, returned as a LinearLayout by getRoot.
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

  /**
   * Declared as FuzzyTextView, so code using this binding can call that class's members without
   * casting.
   */
  @NonNull
  public final FuzzyTextView textVideoText;

  @NonNull
  public final TextView textVideoTitle;

  /**
   * Private, and called only from bind once all twelve child views have been found.
   */
  private ActivityFuzzyExtractHandlerBinding(@NonNull LinearLayout rootView,
      @NonNull RCRelativeLayout btnCopyContent, @NonNull ImageView imageCover,
      @NonNull FrameLayout imageLayout, @NonNull ImageView imagePlayVideo,
      @NonNull RCRelativeLayout layoutEditExtractContent,
      @NonNull RCRelativeLayout layoutEditExtractText, @NonNull RCRelativeLayout layoutSaveVideo,
      @NonNull TitleBar mTitleBar, @NonNull TextView textCopyTitle,
      @NonNull TextView textSaveVideo, @NonNull FuzzyTextView textVideoText,
      @NonNull TextView textVideoTitle) {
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
  public static ActivityFuzzyExtractHandlerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout attributes produce no LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuzzyExtractHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then adds the view manually; parent must be non-null
    // when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_fuzzy_extract_handler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a missing view fails immediately rather than at first
    // use.
    return bind(root);
  }

  @NonNull
  public static ActivityFuzzyExtractHandlerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // When a lookup returns null, the break skips the constructor and id still holds the failing
    // id; for example, a missing layoutSaveVideo after six successful lookups reports
    // R.id.layoutSaveVideo.
    missingId: {
      id = R.id.btnCopyContent;
      // findChildViewById looks through the root's children and their subtrees, not the root view
      // itself.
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
      // The result is cast to FuzzyTextView on assignment, so a plain TextView with this id throws
      // ClassCastException instead of taking the missing-view path.
      FuzzyTextView textVideoText = ViewBindings.findChildViewById(rootView, id);
      if (textVideoText == null) {
        break missingId;
      }

      id = R.id.textVideoTitle;
      TextView textVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textVideoTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityFuzzyExtractHandlerBinding((LinearLayout) rootView, btnCopyContent,
          imageCover, imageLayout, imagePlayVideo, layoutEditExtractContent, layoutEditExtractText,
          layoutSaveVideo, mTitleBar, textCopyTitle, textSaveVideo, textVideoText, textVideoTitle);
    }
    // Turns the int id into its package:type/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
