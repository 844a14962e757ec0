/* Stand-in for TitleBar (com.hjq.bar), not served on Maven Central: the click listener of
 * TitleBar. Every method has an empty default, so callers override only the ones they need. */
package com.hjq.bar;

public interface OnTitleBarListener {

    default void onLeftClick(TitleBar titleBar) {}

    default void onTitleClick(TitleBar titleBar) {}

    default void onRightClick(TitleBar titleBar) {}
}
