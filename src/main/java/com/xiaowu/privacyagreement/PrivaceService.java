/*
 * Keeps the user's acceptance of the privacy terms as one boolean in a private SharedPreferences
 * file; it reads false until triggerPrivace stores true.
 */
package com.xiaowu.privacyagreement;

import android.content.Context;

/**
 * 隐私协议同意状态
 */
public class PrivaceService {
    private static final String PRIVACY = "privacy_agreement";
    private static final String KEY_AGREE = "is_agree";

    /**
     * 是否已同意隐私协议
     */
    public static boolean isTrigger(Context context) {
        return context.getSharedPreferences(PRIVACY, Context.MODE_PRIVATE).getBoolean(KEY_AGREE, false);
    }

    /**
     * 记录已同意隐私协议
     */
    public static void triggerPrivace(Context context) {
        // apply() writes to disk later but updates the in-memory value at once, so isTrigger sees
        // true right away.
        context.getSharedPreferences(PRIVACY, Context.MODE_PRIVATE).edit().putBoolean(KEY_AGREE, true).apply();
    }
}
