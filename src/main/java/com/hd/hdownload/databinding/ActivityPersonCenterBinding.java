/*
 * Gives typed access to the activity_person_center layout: a ConstraintLayout root with four
 * LinearLayouts, a TitleBar and a TextView. Both inflate overloads end in bind, which finds the
 * six children by ID one by one and passes them to the private constructor. Instances therefore
 * exist only with every field non-null. A missing child makes bind throw with that child's
 * resource name instead.
 */
package com.hd.hdownload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.hdownload.R;
import com.hjq.bar.TitleBar;

public final class ActivityPersonCenterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it searched to ConstraintLayout, so a root of another
   * class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearFuWuXieYi;

  @NonNull
  public final LinearLayout linearPermissionSetting;

  @NonNull
  public final LinearLayout linearPrivateSetting;

  @NonNull
  public final LinearLayout linearYingSiXieYi;

  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView textVersion;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityPersonCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearFuWuXieYi, @NonNull LinearLayout linearPermissionSetting,
      @NonNull LinearLayout linearPrivateSetting, @NonNull LinearLayout linearYingSiXieYi,
      @NonNull TitleBar mTitleBar, @NonNull TextView textVersion) {
    this.rootView = rootView;
    this.linearFuWuXieYi = linearFuWuXieYi;
    this.linearPermissionSetting = linearPermissionSetting;
    this.linearPrivateSetting = linearPrivateSetting;
    this.linearYingSiXieYi = linearYingSiXieYi;
    this.mTitleBar = mTitleBar;
    this.textVersion = textVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and attaches nothing; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The root is added by the next step, which
    // dereferences parent and so needs it non-null when attaching.
    View root = inflater.inflate(R.layout.activity_person_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonCenterBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Any break lands after this block at the throw, with id holding the ID just tried.
    missingId: {
      id = R.id.linearFuWuXieYi;
      LinearLayout linearFuWuXieYi = ViewBindings.findChildViewById(rootView, id);
      if (linearFuWuXieYi == null) {
        break missingId;
      }

      id = R.id.linearPermissionSetting;
      LinearLayout linearPermissionSetting = ViewBindings.findChildViewById(rootView, id);
      if (linearPermissionSetting == null) {
        break missingId;
      }

      id = R.id.linearPrivateSetting;
      LinearLayout linearPrivateSetting = ViewBindings.findChildViewById(rootView, id);
      if (linearPrivateSetting == null) {
        break missingId;
      }

      id = R.id.linearYingSiXieYi;
      LinearLayout linearYingSiXieYi = ViewBindings.findChildViewById(rootView, id);
      if (linearYingSiXieYi == null) {
        break missingId;
      }

      // The four LinearLayouts above are checked first. If one of them and mTitleBar are both
      // absent, only that LinearLayout's ID is reported.
      id = R.id.mTitleBar;
      TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.textVersion;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      return new ActivityPersonCenterBinding((ConstraintLayout) rootView, linearFuWuXieYi,
          linearPermissionSetting, linearPrivateSetting, linearYingSiXieYi, mTitleBar, textVersion);
    }
    // getResourceName maps the numeric ID to its name, so the message states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
