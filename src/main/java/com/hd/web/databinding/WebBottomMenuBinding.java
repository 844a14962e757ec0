/*
 * Binds the bottom menu of the web screen, whose views are placed straight into a parent the
 * caller supplies, not under a root of their own. inflate adds the layout's contents to parent and
 * then binds parent itself, so getRoot returns that parent. bind finds nine views by id below the
 * given root and throws, naming the first one it cannot find. Unlike the other bindings here, it
 * has no inflate overload without a parent and does not cast the root.
 */
package com.hd.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.web.R;

public final class WebBottomMenuBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view bind received, which after inflate is the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed only as View, so callers that need widget-specific methods must cast it themselves.
   */
  @NonNull
  public final View downloadRoundTag;

  @NonNull
  public final ImageView imageDownloadIcon;

  @NonNull
  public final ImageView imageForward;

  @NonNull
  public final LinearLayout menuBack;

  @NonNull
  public final LinearLayout menuClearData;

  @NonNull
  public final LinearLayout menuCollect;

  @NonNull
  public final FrameLayout menuDownload;

  @NonNull
  public final LinearLayout menuHome;

  @NonNull
  public final CoordinatorLayout navigationBar;

  /**
   * Private; bind calls it only after all nine lookups have succeeded.
   */
  private WebBottomMenuBinding(@NonNull View rootView, @NonNull View downloadRoundTag,
      @NonNull ImageView imageDownloadIcon, @NonNull ImageView imageForward,
      @NonNull LinearLayout menuBack, @NonNull LinearLayout menuClearData,
      @NonNull LinearLayout menuCollect, @NonNull FrameLayout menuDownload,
      @NonNull LinearLayout menuHome, @NonNull CoordinatorLayout navigationBar) {
    this.rootView = rootView;
    this.downloadRoundTag = downloadRoundTag;
    this.imageDownloadIcon = imageDownloadIcon;
    this.imageForward = imageForward;
    this.menuBack = menuBack;
    this.menuClearData = menuClearData;
    this.menuCollect = menuCollect;
    this.menuDownload = menuDownload;
    this.menuHome = menuHome;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because it becomes the binding's root.
   */
  @NonNull
  public static WebBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check throws, with the message parent, before the inflater is called if a null
    // parent gets past the annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so afterwards they are found
    // by searching parent.
    inflater.inflate(R.layout.web_bottom_menu, parent);
    // Binding parent, not the inflate result, means getRoot on the returned binding yields the
    // parent.
    return bind(parent);
  }

  /**
   * Accepts any View as the root and casts nothing, so it works with whatever container holds
   * these ids.
   */
  @NonNull
  public static WebBottomMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First of nine checks; on any null, the break leaves id set to the failing view's id for
      // the message below.
      id = R.id.downloadRoundTag;
      View downloadRoundTag = ViewBindings.findChildViewById(rootView, id);
      if (downloadRoundTag == null) {
        break missingId;
      }

      id = R.id.imageDownloadIcon;
      ImageView imageDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageDownloadIcon == null) {
        break missingId;
      }

      // The ids image_forward and navigation_bar use underscores, unlike the camel-cased field
      // names that hold them.
      id = R.id.image_forward;
      ImageView imageForward = ViewBindings.findChildViewById(rootView, id);
      if (imageForward == null) {
        break missingId;
      }

      id = R.id.menuBack;
      LinearLayout menuBack = ViewBindings.findChildViewById(rootView, id);
      if (menuBack == null) {
        break missingId;
      }

      id = R.id.menuClearData;
      LinearLayout menuClearData = ViewBindings.findChildViewById(rootView, id);
      if (menuClearData == null) {
        break missingId;
      }

      id = R.id.menuCollect;
      LinearLayout menuCollect = ViewBindings.findChildViewById(rootView, id);
      if (menuCollect == null) {
        break missingId;
      }

      id = R.id.menuDownload;
      FrameLayout menuDownload = ViewBindings.findChildViewById(rootView, id);
      if (menuDownload == null) {
        break missingId;
      }

      id = R.id.menuHome;
      LinearLayout menuHome = ViewBindings.findChildViewById(rootView, id);
      if (menuHome == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      CoordinatorLayout navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      // rootView is passed through unchanged as the binding's root.
      return new WebBottomMenuBinding(rootView, downloadRoundTag, imageDownloadIcon, imageForward,
          menuBack, menuClearData, menuCollect, menuDownload, menuHome, navigationBar);
    }
    // Resolves the failing id to its resource name, for example one ending in id/menuHome, and
    // throws a NullPointerException carrying it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
