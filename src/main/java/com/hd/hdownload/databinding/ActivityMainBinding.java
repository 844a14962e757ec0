/*
 * Gives typed access to the activity_main layout: a ConstraintLayout root with an ImageView, a
 * LinearLayout, seven ConstraintLayout menu containers, a BGABanner and nine TextViews. inflate
 * builds the view tree and passes its root to bind, which looks up all nineteen children by ID one
 * after another. Only when every lookup succeeds does bind call the private constructor, so
 * callers can use any public field without a null check. Otherwise it throws, naming the first
 * absent ID.
 */
package com.hd.hdownload.databinding;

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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.hd.hdownload.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Held only to be returned from getRoot; because of bind's cast it is the same object that was
   * searched for the nineteen children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every view field below, this is set once in the constructor from a reference bind has
   * already checked for null.
   */
  @NonNull
  public final ImageView imageVip;

  @NonNull
  public final LinearLayout linearAd;

  @NonNull
  public final ConstraintLayout linearMenuCollection;

  @NonNull
  public final ConstraintLayout linearMenuCompress;

  @NonNull
  public final ConstraintLayout linearMenuDownload;

  @NonNull
  public final ConstraintLayout linearMenuM3u8;

  @NonNull
  public final ConstraintLayout linearMenuMy;

  @NonNull
  public final ConstraintLayout linearMenuShortVideo;

  @NonNull
  public final ConstraintLayout linearMenuWeb;

  /**
   * The banner is found the same way as the platform views, so the view under this ID in the
   * layout must be a BGABanner or the assignment in bind fails.
   */
  @NonNull
  public final BGABanner mBanner;

  @NonNull
  public final TextView textCollection;

  @NonNull
  public final TextView textCompress;

  @NonNull
  public final TextView textDownload;

  @NonNull
  public final TextView textLocalVideo;

  @NonNull
  public final TextView textM3u8;

  @NonNull
  public final TextView textMy;

  @NonNull
  public final TextView textSearch;

  @NonNull
  public final TextView textShort;

  @NonNull
  public final TextView textWeb;

  /**
   * Private, so the only way in is bind, which has already verified each argument. Parameters
   * follow the same order as bind's lookups.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageVip,
      @NonNull LinearLayout linearAd, @NonNull ConstraintLayout linearMenuCollection,
      @NonNull ConstraintLayout linearMenuCompress, @NonNull ConstraintLayout linearMenuDownload,
      @NonNull ConstraintLayout linearMenuM3u8, @NonNull ConstraintLayout linearMenuMy,
      @NonNull ConstraintLayout linearMenuShortVideo, @NonNull ConstraintLayout linearMenuWeb,
      @NonNull BGABanner mBanner, @NonNull TextView textCollection, @NonNull TextView textCompress,
      @NonNull TextView textDownload, @NonNull TextView textLocalVideo, @NonNull TextView textM3u8,
      @NonNull TextView textMy, @NonNull TextView textSearch, @NonNull TextView textShort,
      @NonNull TextView textWeb) {
    this.rootView = rootView;
    this.imageVip = imageVip;
    this.linearAd = linearAd;
    this.linearMenuCollection = linearMenuCollection;
    this.linearMenuCompress = linearMenuCompress;
    this.linearMenuDownload = linearMenuDownload;
    this.linearMenuM3u8 = linearMenuM3u8;
    this.linearMenuMy = linearMenuMy;
    this.linearMenuShortVideo = linearMenuShortVideo;
    this.linearMenuWeb = linearMenuWeb;
    this.mBanner = mBanner;
    this.textCollection = textCollection;
    this.textCompress = textCompress;
    this.textDownload = textDownload;
    this.textLocalVideo = textLocalVideo;
    this.textM3u8 = textM3u8;
    this.textMy = textMy;
    this.textSearch = textSearch;
    this.textShort = textShort;
    this.textWeb = textWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. parent still shapes the root's layout
    // params, and attaching happens in the next step instead, which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The label lets any failed lookup jump past the constructor call straight to the exception,
    // while id keeps the last ID tried.
    missingId: {
      id = R.id.imageVip;
      // findChildViewById is generic, so the result is cast to ImageView at this assignment. A
      // view with this ID of another class throws ClassCastException rather than breaking out.
      ImageView imageVip = ViewBindings.findChildViewById(rootView, id);
      if (imageVip == null) {
        break missingId;
      }

      id = R.id.linearAd;
      LinearLayout linearAd = ViewBindings.findChildViewById(rootView, id);
      if (linearAd == null) {
        break missingId;
      }

      id = R.id.linearMenuCollection;
      ConstraintLayout linearMenuCollection = ViewBindings.findChildViewById(rootView, id);
      if (linearMenuCollection == null) {
        break missingId;
      }

      id = R.id.linearMenuCompress;
      ConstraintLayout linearMenuCompress = ViewBindings.findChildViewById(rootView, id);
      if (linearMenuCompress == null) {
        break missingId;
      }

      id = R.id.linearMenuDownload;
      ConstraintLayout linearMenuDownload = ViewBindings.findChildViewById(rootView, id);
      if (linearMenuDownload == null) {
        break missingId;
      }

      id = R.id.linearMenuM3u8;
      ConstraintLayout linearMenuM3u8 = ViewBindings.findChildViewById(rootView, id);
      if (linearMenuM3u8 == null) {
        break missingId;
      }

      id = R.id.linearMenuMy;
      ConstraintLayout linearMenuMy = ViewBindings.findChildViewById(rootView, id);
      if (linearMenuMy == null) {
        break missingId;
      }

      id = R.id.linearMenuShortVideo;
      ConstraintLayout linearMenuShortVideo = ViewBindings.findChildViewById(rootView, id);
      if (linearMenuShortVideo == null) {
        break missingId;
      }

      id = R.id.linearMenuWeb;
      ConstraintLayout linearMenuWeb = ViewBindings.findChildViewById(rootView, id);
      if (linearMenuWeb == null) {
        break missingId;
      }

      // Lookups run from imageVip down to textWeb. If both this banner and textWeb are absent, the
      // message names mBanner because it is tried first.
      id = R.id.mBanner;
      BGABanner mBanner = ViewBindings.findChildViewById(rootView, id);
      if (mBanner == null) {
        break missingId;
      }

      id = R.id.textCollection;
      TextView textCollection = ViewBindings.findChildViewById(rootView, id);
      if (textCollection == null) {
        break missingId;
      }

      id = R.id.textCompress;
      TextView textCompress = ViewBindings.findChildViewById(rootView, id);
      if (textCompress == null) {
        break missingId;
      }

      id = R.id.textDownload;
      TextView textDownload = ViewBindings.findChildViewById(rootView, id);
      if (textDownload == null) {
        break missingId;
      }

      id = R.id.textLocalVideo;
      TextView textLocalVideo = ViewBindings.findChildViewById(rootView, id);
      if (textLocalVideo == null) {
        break missingId;
      }

      id = R.id.textM3u8;
      TextView textM3u8 = ViewBindings.findChildViewById(rootView, id);
      if (textM3u8 == null) {
        break missingId;
      }

      id = R.id.textMy;
      TextView textMy = ViewBindings.findChildViewById(rootView, id);
      if (textMy == null) {
        break missingId;
      }

      id = R.id.textSearch;
      TextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.textShort;
      TextView textShort = ViewBindings.findChildViewById(rootView, id);
      if (textShort == null) {
        break missingId;
      }

      id = R.id.textWeb;
      TextView textWeb = ViewBindings.findChildViewById(rootView, id);
      if (textWeb == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The root cast to ConstraintLayout throws
      // ClassCastException if the bound view is some other class.
      return new ActivityMainBinding((ConstraintLayout) rootView, imageVip, linearAd,
          linearMenuCollection, linearMenuCompress, linearMenuDownload, linearMenuM3u8,
          linearMenuMy, linearMenuShortVideo, linearMenuWeb, mBanner, textCollection, textCompress,
          textDownload, textLocalVideo, textM3u8, textMy, textSearch, textShort, textWeb);
    }
    // The numeric ID is turned into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
