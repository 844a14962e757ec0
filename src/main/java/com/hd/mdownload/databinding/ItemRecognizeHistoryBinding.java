/*
 * Binds the item_recognize_history layout, giving named fields for a RoundImageView, an ImageView,
 * three nested ConstraintLayouts, a LinearLayout and four TextViews. Either inflate method
 * produces the tree and passes its root to bind, and bind can also wrap a view that already
 * exists. bind resolves the ten views one after another and builds the binding only when all are
 * present; otherwise it throws, naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.common.view.RoundImageView;
import com.hd.mdownload.R;

public final class ItemRecognizeHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView imageCover;

  @NonNull
  public final ImageView imageMore;

  /**
   * itemLayout is found below the root, so it is a different view from the one getRoot returns,
   * even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ConstraintLayout layoutBottomMoreInfo;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textRecognizeType;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  /**
   * Parameter order follows the field order and the lookup order in bind. Swapping two arguments
   * of the same type, such as the ConstraintLayouts, would still compile.
   */
  private ItemRecognizeHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView imageCover, @NonNull ImageView imageMore,
      @NonNull ConstraintLayout itemLayout, @NonNull ConstraintLayout layoutBottomMoreInfo,
      @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout layoutTitle,
      @NonNull TextView textContent, @NonNull TextView textRecognizeType, @NonNull TextView textTime,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageCover = imageCover;
    this.imageMore = imageMore;
    this.itemLayout = itemLayout;
    this.layoutBottomMoreInfo = layoutBottomMoreInfo;
    this.layoutContent = layoutContent;
    this.layoutTitle = layoutTitle;
    this.textContent = textContent;
    this.textRecognizeType = textRecognizeType;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecognizeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root. The three-argument form
    // with a parent and attachToParent false yields those params without adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecognizeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root itself, which bind needs for its cast.
    View root = inflater.inflate(R.layout.item_recognize_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecognizeHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so its resource name can be reported.
    int id;
    // Ten lookups run in field order, and a single failure skips the rest. If imageMore is absent,
    // none of the later views are searched for and the message names imageMore.
    missingId: {
      id = R.id.imageCover;
      RoundImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.imageMore;
      ImageView imageMore = ViewBindings.findChildViewById(rootView, id);
      if (imageMore == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      // findChildViewById returns the view cast to the declared type, so a view with this id but
      // of another class fails here with ClassCastException instead of returning null.
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.layoutBottomMoreInfo;
      ConstraintLayout layoutBottomMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomMoreInfo == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textRecognizeType;
      TextView textRecognizeType = ViewBindings.findChildViewById(rootView, id);
      if (textRecognizeType == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemRecognizeHistoryBinding((ConstraintLayout) rootView, imageCover, imageMore,
          itemLayout, layoutBottomMoreInfo, layoutContent, layoutTitle, textContent,
          textRecognizeType, textTime, textTitle);
    }
    // At this point id holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
