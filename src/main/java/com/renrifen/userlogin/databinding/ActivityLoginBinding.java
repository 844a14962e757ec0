/*
 * Binds the login screen's root LinearLayout and its five required child views in one object, so
 * callers reach them as fields instead of repeated lookups. inflate creates the layout and hands
 * it to bind, which looks up each child by id and fails fast if any is absent; getRoot returns the
 * view to pass to setContentView.
 */
package com.renrifen.userlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrifen.userlogin.R;

/**
 * Holds the views of R.layout.activity_login.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final LinearLayout linearWeiXinLogin;

  @NonNull
  public final CheckBox mCheckBox;

  @NonNull
  public final TextView textYingsi;

  @NonNull
  public final TextView textYongyuxieyi;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBack,
      @NonNull LinearLayout linearWeiXinLogin, @NonNull CheckBox mCheckBox,
      @NonNull TextView textYingsi, @NonNull TextView textYongyuxieyi) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.linearWeiXinLogin = linearWeiXinLogin;
    this.mCheckBox = mCheckBox;
    this.textYingsi = textYingsi;
    this.textYongyuxieyi = textYongyuxieyi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than the parent; the
    // root is added by hand only when asked.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a failed lookup the code past the labelled block
    // names exactly that id.
    int id;
    // Each failed lookup breaks out of this block; reaching the return means every view was found.
    missingId: {
      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.linearWeiXinLogin;
      LinearLayout linearWeiXinLogin = ViewBindings.findChildViewById(rootView, id);
      if (linearWeiXinLogin == null) {
        break missingId;
      }

      id = R.id.mCheckBox;
      CheckBox mCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mCheckBox == null) {
        break missingId;
      }

      id = R.id.textYingsi;
      TextView textYingsi = ViewBindings.findChildViewById(rootView, id);
      if (textYingsi == null) {
        break missingId;
      }

      id = R.id.textYongyuxieyi;
      TextView textYongyuxieyi = ViewBindings.findChildViewById(rootView, id);
      if (textYongyuxieyi == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, imageBack, linearWeiXinLogin,
          mCheckBox, textYingsi, textYongyuxieyi);
    }
    // getResourceName turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
