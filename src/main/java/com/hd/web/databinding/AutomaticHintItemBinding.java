/*
 * Binds the automatic_hint_item layout, a ConstraintLayout root holding one TextView called text.
 * inflate passes its result to bind, which checks that single child and throws with the id's
 * resource name if it is absent.
 */
package com.hd.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.web.R;

public final class AutomaticHintItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  private AutomaticHintItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutomaticHintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutomaticHintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its LayoutParams apply to the root's layout attributes, while adding
    // the view stays with the caller unless attachToParent is true.
    View root = inflater.inflate(R.layout.automatic_hint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutomaticHintItemBinding bind(@NonNull View rootView) {
    // Only one child to check, so the failing id is known without tracking it through a labeled
    // block.
    int id = R.id.text;
    TextView text = ViewBindings.findChildViewById(rootView, id);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Assumes the layout root is a ConstraintLayout; any other type throws ClassCastException.
    return new AutomaticHintItemBinding((ConstraintLayout) rootView, text);
  }
}
