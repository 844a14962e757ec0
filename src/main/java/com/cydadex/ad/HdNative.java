package com.cydadex.ad;

/**
 * One platform's native ad, driven by NativeManage.
 */
public interface HdNative {
    void load();

    void destroy();
}
