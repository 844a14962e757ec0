/*
 * Binds the fragment_like_extract layout, rooted in a LinearLayout, exposing a parse TextView, an
 * RCRelativeLayout, two hint TextViews and a ClearEditText. inflate builds the view tree and hands
 * its root to bind. bind resolves each view by id and constructs the binding only when all five
 * are found, so every public field is non-null for the object's lifetime.
 */
package com.hd.mdownload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCRelativeLayout;
import com.hd.common.view.ClearEditText;
import com.hd.mdownload.R;

public final class FragmentLikeExtractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnParse;

  @NonNull
  public final RCRelativeLayout layoutAddVideo;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textHintContent;

  @NonNull
  public final ClearEditText textVideoLink;

  /**
   * Private, so the only way to get an instance is through bind, which has already null-checked
   * every argument.
   */
  private FragmentLikeExtractBinding(@NonNull LinearLayout rootView, @NonNull TextView btnParse,
      @NonNull RCRelativeLayout layoutAddVideo, @NonNull TextView textHint,
      @NonNull TextView textHintContent, @NonNull ClearEditText textVideoLink) {
    this.rootView = rootView;
    this.btnParse = btnParse;
    this.layoutAddVideo = layoutAddVideo;
    this.textHint = textHint;
    this.textHintContent = textHintContent;
    this.textVideoLink = textVideoLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikeExtractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLikeExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attaching is requested, so the returned view is
    // the LinearLayout root that bind casts, not the parent.
    View root = inflater.inflate(R.layout.fragment_like_extract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLikeExtractBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so its resource name can be reported.
    int id;
    // Five lookups run in field order. A failure at textHint, for example, skips textHintContent
    // and textVideoLink entirely and reports textHint.
    missingId: {
      id = R.id.btnParse;
      // findChildViewById searches only below rootView, so a match must be a descendant; an id
      // carried by the root itself is never matched.
      TextView btnParse = ViewBindings.findChildViewById(rootView, id);
      if (btnParse == null) {
        break missingId;
      }

      id = R.id.layoutAddVideo;
      RCRelativeLayout layoutAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddVideo == null) {
        break missingId;
      }

      id = R.id.textHint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.textHintContent;
      TextView textHintContent = ViewBindings.findChildViewById(rootView, id);
      if (textHintContent == null) {
        break missingId;
      }

      id = R.id.textVideoLink;
      ClearEditText textVideoLink = ViewBindings.findChildViewById(rootView, id);
      if (textVideoLink == null) {
        break missingId;
      }

      return new FragmentLikeExtractBinding((LinearLayout) rootView, btnParse, layoutAddVideo,
          textHint, textHintContent, textVideoLink);
    }
    // A layout that has lost one of these ids fails here at bind time with the view named, instead
    // of leaving a null in a final field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
