package com.cydadex.ad;

/**
 * Told when the splash ad is over (no fill, dismissed, or the user came back after a click), so the
 * splash screen can be left.
 */
public interface OnSplashListener {
    void toNextActivity();

    void toNextAdActivity();
}
