/* Stand-in for XPopup (com.lxj.xpopup), not served on Maven Central: XPopup.Builder with the
 * options and popups this app uses. asConfirm shows an AppCompat AlertDialog, asAttachList a list
 * dialog placed under its atView, asCustom the given popup. */
package com.lxj.xpopup;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean hasShadowBg = true;
        private boolean hasNavigationBar = true;
        private boolean moveUpToKeyboard = true;
        private boolean isDestroyOnDismiss;
        private int maxWidth;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        /** Dims the screen behind the popup; without it the popup floats on the page as is. */
        public Builder hasShadowBg(boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        /** Kept only: the popups here are dialogs, which leave the navigation bar alone. */
        public Builder hasNavigationBar(boolean hasNavigationBar) {
            this.hasNavigationBar = hasNavigationBar;
            return this;
        }

        /** Kept only: the dialogs here are not moved for the soft keyboard. */
        public Builder moveUpToKeyboard(boolean moveUpToKeyboard) {
            this.moveUpToKeyboard = moveUpToKeyboard;
            return this;
        }

        /** Kept only: a dismissed dialog here holds nothing beyond its popup. */
        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            this.isDestroyOnDismiss = isDestroyOnDismiss;
            return this;
        }

        /** Widest an attached list may be, in pixels; 0 for no limit. */
        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        /** The view an attached list is shown under. */
        public Builder atView(View atView) {
            this.atView = atView;
            return this;
        }

        /** Title (left out when empty), content, and the two buttons; isHideCancel drops cancel. */
        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                CharSequence confirmBtnText, OnConfirmListener confirmListener,
                OnCancelListener cancelListener, boolean isHideCancel) {
            return new DialogPopup(this) {
                @Override
                AlertDialog.Builder build(AlertDialog.Builder b) {
                    if (!TextUtils.isEmpty(title)) b.setTitle(title);
                    b.setMessage(content);
                    b.setPositiveButton(confirmBtnText, (d, w) -> {
                        if (confirmListener != null) confirmListener.onConfirm();
                    });
                    if (!isHideCancel) {
                        b.setNegativeButton(cancelBtnText, (d, w) -> {
                            if (cancelListener != null) cancelListener.onCancel();
                        });
                    }
                    return b;
                }
            };
        }

        /** A list of texts, each with the icon of the same index in iconIds if there is one. */
        public BasePopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener) {
            return new DialogPopup(this) {
                @Override
                AlertDialog.Builder build(AlertDialog.Builder b) {
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                            android.R.layout.simple_list_item_1, data) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            TextView view = (TextView) super.getView(position, convertView, parent);
                            int icon = iconIds != null && position < iconIds.length ? iconIds[position] : 0;
                            view.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
                            return view;
                        }
                    };
                    return b.setAdapter(adapter, (d, which) -> {
                        if (selectListener != null) selectListener.onSelect(which, data[which]);
                    });
                }

                @Override
                void place(Window window) {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    if (maxWidth > 0) lp.width = maxWidth;
                    if (atView != null) {
                        int[] at = new int[2];
                        atView.getLocationOnScreen(at);
                        lp.gravity = Gravity.TOP | Gravity.START;
                        lp.x = at[0];
                        lp.y = at[1] + atView.getHeight();
                    }
                    window.setAttributes(lp);
                }
            };
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }
    }

    /** A popup shown as an AppCompat AlertDialog built by the subclass. */
    private abstract static class DialogPopup extends BasePopupView {
        private final Builder options;

        DialogPopup(Builder options) {
            super(options.context);
            this.options = options;
        }

        abstract AlertDialog.Builder build(AlertDialog.Builder builder);

        void place(Window window) {}

        @Override
        protected Dialog createDialog() {
            AlertDialog dialog = build(new AlertDialog.Builder(options.context)).create();
            Window window = dialog.getWindow();
            if (!options.hasShadowBg) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            place(window);
            onCreate();
            return dialog;
        }
    }
}
