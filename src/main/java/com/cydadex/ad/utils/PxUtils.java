package com.cydadex.ad.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Converts between pixels and dp.
 */
public class PxUtils {

    public static float pxToDp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Uses the system density, so no Context is needed.
     */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
