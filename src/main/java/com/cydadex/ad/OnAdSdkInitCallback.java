package com.cydadex.ad;

/**
 * Told once when the chosen ad SDK has started.
 */
public interface OnAdSdkInitCallback {
    void initSuccess();
}
