/*
 * Checks the running SDK level; each method is true on its named release and on every later one,
 * e.g. IsO is true on R.
 */
package com.hd.common.utils;

import android.os.Build;

/**
 * 系统版本判断
 */
public class AndroidUtil {

    public static boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean IsO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean IsR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean IsTIRAMISU() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
