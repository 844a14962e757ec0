/* Stand-in for XPopup (com.lxj.xpopup), not served on Maven Central: a popup whose content is this
 * view, shown in a dialog. onCreate runs once, before the first show; onShow and onDismiss follow
 * the dialog. */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatDialog;

public class BasePopupView extends FrameLayout {

    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Builds the dialog that shows this popup; subclasses place or replace it. */
    protected Dialog createDialog() {
        AppCompatDialog d = new AppCompatDialog(getContext());
        d.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(this);
        onCreate();
        return d;
    }

    protected void onCreate() {}

    protected void onShow() {}

    protected void onDismiss() {}

    public BasePopupView show() {
        if (dialog == null) {
            dialog = createDialog();
            dialog.setOnShowListener(d -> onShow());
            dialog.setOnDismissListener(d -> onDismiss());
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
