/* Stand-in for XPopup (com.lxj.xpopup), not served on Maven Central: called with the position
 * and text of the item picked in an XPopup.Builder.asAttachList list. */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
