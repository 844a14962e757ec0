/*
 * Gives typed access to the activity_pay layout: a LinearLayout root holding a Button, a
 * LinearLayout, a TitleBar and two TextViews. inflate passes the new root to bind, which resolves
 * the five children by ID in a fixed order. It constructs the binding only when none is missing,
 * so each public field is non-null.
 */
package com.hd.hdownload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.hdownload.R;
import com.hjq.bar.TitleBar;

public final class ActivityPayBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final LinearLayout linearWeiXinPay;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView textPaySuccess;

  @NonNull
  public final TextView textPrice;

  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull LinearLayout linearWeiXinPay, @NonNull TitleBar mTitleBar,
      @NonNull TextView textPaySuccess, @NonNull TextView textPrice) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.linearWeiXinPay = linearWeiXinPay;
    this.mTitleBar = mTitleBar;
    this.textPaySuccess = textPaySuccess;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching is done separately below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Breaking out of this block skips the return and leaves id pointing at the view that could
    // not be found.
    missingId: {
      id = R.id.btnPay;
      // The generic lookup casts to Button on assignment, so a view with this ID of a different
      // class throws ClassCastException instead of being reported as missing.
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.linearWeiXinPay;
      LinearLayout linearWeiXinPay = ViewBindings.findChildViewById(rootView, id);
      if (linearWeiXinPay == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.textPaySuccess;
      TextView textPaySuccess = ViewBindings.findChildViewById(rootView, id);
      if (textPaySuccess == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      return new ActivityPayBinding((LinearLayout) rootView, btnPay, linearWeiXinPay, mTitleBar,
          textPaySuccess, textPrice);
    }
    // Example: btnPay and linearWeiXinPay are found but mTitleBar is absent, so id is
    // R.id.mTitleBar, and textPaySuccess and textPrice are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
