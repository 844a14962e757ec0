/*
 * Binds the fragment_msub layout: a ConstraintLayout root with a TextView named btnParse and two
 * ClearEditText fields named textVideoLink and textVideoName. Both inflate methods resolve the
 * layout and end in bind. bind checks the three children in that order and throws
 * NullPointerException for the first one missing, so a returned binding has all three fields set.
 */
package com.hd.mdownload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.common.view.ClearEditText;
import com.hd.mdownload.R;

public final class FragmentMsubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnParse;

  @NonNull
  public final ClearEditText textVideoLink;

  @NonNull
  public final ClearEditText textVideoName;

  private FragmentMsubBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnParse,
      @NonNull ClearEditText textVideoLink, @NonNull ClearEditText textVideoName) {
    this.rootView = rootView;
    this.btnParse = btnParse;
    this.textVideoLink = textVideoLink;
    this.textVideoName = textVideoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it receives the view only when attachToParent is
    // true, and then it must be non-null.
    View root = inflater.inflate(R.layout.fragment_msub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsubBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves the id of the view that was not found.
      id = R.id.btnParse;
      TextView btnParse = ViewBindings.findChildViewById(rootView, id);
      if (btnParse == null) {
        break missingId;
      }

      id = R.id.textVideoLink;
      ClearEditText textVideoLink = ViewBindings.findChildViewById(rootView, id);
      if (textVideoLink == null) {
        break missingId;
      }

      id = R.id.textVideoName;
      ClearEditText textVideoName = ViewBindings.findChildViewById(rootView, id);
      if (textVideoName == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root that is not a
      // ConstraintLayout raises ClassCastException.
      return new FragmentMsubBinding((ConstraintLayout) rootView, btnParse, textVideoLink,
          textVideoName);
    }
    // Example: if btnParse is found but textVideoLink is not, id holds R.id.textVideoLink,
    // textVideoName is never searched, and the message names textVideoLink's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
