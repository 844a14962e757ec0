/*
 * Reads this app's display label and version name from the package manager; the version name falls
 * back to an empty string if the package lookup fails.
 */
package com.hd.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用名称与版本
 */
public class StringUtils {

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
