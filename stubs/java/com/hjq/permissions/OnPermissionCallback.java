/* Stand-in for XXPermissions (com.hjq.permissions), not served on Maven Central: the result of
 * XXPermissions.request. onGranted gets the granted permissions and whether that is all of them;
 * onDenied gets the refused ones and whether any of them may no longer be asked for. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {}
}
