/* Stand-in for XPopup (com.lxj.xpopup), not served on Maven Central: called when the confirm
 * button of an XPopup.Builder.asConfirm dialog is pressed. */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
