/*
 * Binds the data_clear_popup layout: a LinearLayout root with a clear-data button and five
 * SwitchCompat toggles, one each for auto clearing, collections, cookies, player and search
 * records. inflate hands the inflated root to bind, which looks up all six children by id in field
 * order. The first absent child stops the search and is reported by its resource name; a binding
 * is built only when all six exist, and its fields are final and never reassigned.
 */
package com.hd.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hd.web.R;

public final class DataClearPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClearData;

  @NonNull
  public final SwitchCompat switchAutoClearData;

  @NonNull
  public final SwitchCompat switchCollectionClearData;

  @NonNull
  public final SwitchCompat switchCookiesClearData;

  @NonNull
  public final SwitchCompat switchPlayerClearData;

  @NonNull
  public final SwitchCompat switchSearchRecordClearData;

  /**
   * Private so that every instance has passed the six null checks in bind.
   */
  private DataClearPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClearData,
      @NonNull SwitchCompat switchAutoClearData,
      @NonNull SwitchCompat switchCollectionClearData,
      @NonNull SwitchCompat switchCookiesClearData,
      @NonNull SwitchCompat switchPlayerClearData,
      @NonNull SwitchCompat switchSearchRecordClearData) {
    this.rootView = rootView;
    this.btnClearData = btnClearData;
    this.switchAutoClearData = switchAutoClearData;
    this.switchCollectionClearData = switchCollectionClearData;
    this.switchCookiesClearData = switchCookiesClearData;
    this.switchPlayerClearData = switchPlayerClearData;
    this.switchSearchRecordClearData = switchSearchRecordClearData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataClearPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied; a caller showing this view
    // adds it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataClearPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root is returned rather than the parent; the root is added
    // to the parent below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.data_clear_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataClearPopupBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Example: if switchCookiesClearData is absent, the button and the first two switches are
    // found, id holds R.id.switchCookiesClearData at the break, and the message names that switch;
    // the player and search-record switches are never looked up.
    missingId: {
      id = R.id.btnClearData;
      TextView btnClearData = ViewBindings.findChildViewById(rootView, id);
      if (btnClearData == null) {
        break missingId;
      }

      id = R.id.switchAutoClearData;
      SwitchCompat switchAutoClearData = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoClearData == null) {
        break missingId;
      }

      id = R.id.switchCollectionClearData;
      SwitchCompat switchCollectionClearData = ViewBindings.findChildViewById(rootView, id);
      if (switchCollectionClearData == null) {
        break missingId;
      }

      id = R.id.switchCookiesClearData;
      SwitchCompat switchCookiesClearData = ViewBindings.findChildViewById(rootView, id);
      if (switchCookiesClearData == null) {
        break missingId;
      }

      id = R.id.switchPlayerClearData;
      SwitchCompat switchPlayerClearData = ViewBindings.findChildViewById(rootView, id);
      if (switchPlayerClearData == null) {
        break missingId;
      }

      id = R.id.switchSearchRecordClearData;
      SwitchCompat switchSearchRecordClearData = ViewBindings.findChildViewById(rootView, id);
      if (switchSearchRecordClearData == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; another root type throws ClassCastException only
      // here, after all six lookups succeed.
      return new DataClearPopupBinding((LinearLayout) rootView, btnClearData, switchAutoClearData,
          switchCollectionClearData, switchCookiesClearData, switchPlayerClearData,
          switchSearchRecordClearData);
    }
    // getResourceName turns the failing int id into a package:id/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
