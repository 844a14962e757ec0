/*
 * Keeps one boolean per permission in a private SharedPreferences file, keyed by the permission
 * string.
 */
package com.lantarel.wu.permission;

import android.content.Context;

/**
 * 记录被拒绝过的权限：拒绝过的权限不再直接申请，而是引导用户去设置页开启
 */
public class PermissionPrefs {
    private static final String PERMISSION_PREFS = "permission_prefs";

    /**
     * 该权限是否申请并被拒绝过
     */
    public static boolean PermissionValidation(Context context, String permission) {
        // Returns false for a permission that was never marked.
        return context.getSharedPreferences(PERMISSION_PREFS, Context.MODE_PRIVATE).getBoolean(permission, false);
    }

    /**
     * 记录该权限已申请并被拒绝
     */
    public static void markingPermissionApply(Context context, String permission) {
        // The flag is only ever set to true; nothing in this class clears it.
        context.getSharedPreferences(PERMISSION_PREFS, Context.MODE_PRIVATE).edit().putBoolean(permission, true).apply();
    }
}
