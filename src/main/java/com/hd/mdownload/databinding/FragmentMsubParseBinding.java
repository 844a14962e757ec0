/*
 * Holds typed references to the views of the fragment_msub_parse layout: a ConstraintLayout root
 * with a parse button, a video player, a link input, a name label, a video container and a web
 * view. An instance comes either from inflate, which inflates the layout and hands the root to
 * bind, or from bind on a view that is already inflated. bind looks up each child by id in a fixed
 * order and throws on the first one that is absent, so a returned binding never holds a null view.
 */
package com.hd.mdownload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.common.view.ClearEditText;
import com.hd.mdownload.R;
import com.hd.web.view.DownloadGSYVideoPlayer;

public final class FragmentMsubParseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnParse;

  @NonNull
  public final DownloadGSYVideoPlayer playerView;

  @NonNull
  public final ClearEditText textVideoLink;

  @NonNull
  public final TextView textVideoName;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final WebView webview;

  /**
   * Private so that every instance passes through bind, which has already checked that each view
   * is present.
   */
  private FragmentMsubParseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnParse,
      @NonNull DownloadGSYVideoPlayer playerView, @NonNull ClearEditText textVideoLink,
      @NonNull TextView textVideoName, @NonNull LinearLayout videoLayout, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnParse = btnParse;
    this.playerView = playerView;
    this.textVideoLink = textVideoLink;
    this.textVideoName = textVideoName;
    this.videoLayout = videoLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsubParseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent LayoutParams to resolve
    // against, and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsubParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root rather than the parent; the
    // parent is used only to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_msub_parse, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsubParseBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Example: if btnParse is found but player_view is not, id still holds R.id.player_view at the
    // break, so the message names player_view.
    missingId: {
      id = R.id.btnParse;
      TextView btnParse = ViewBindings.findChildViewById(rootView, id);
      if (btnParse == null) {
        break missingId;
      }

      id = R.id.player_view;
      DownloadGSYVideoPlayer playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.textVideoLink;
      ClearEditText textVideoLink = ViewBindings.findChildViewById(rootView, id);
      if (textVideoLink == null) {
        break missingId;
      }

      id = R.id.textVideoName;
      TextView textVideoName = ViewBindings.findChildViewById(rootView, id);
      if (textVideoName == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type throws ClassCastException
      // here, after all six children were found.
      return new FragmentMsubParseBinding((ConstraintLayout) rootView, btnParse, playerView,
          textVideoLink, textVideoName, videoLayout, webview);
    }
    // getResourceName turns the int id back into a name of the form package:id/entry for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
