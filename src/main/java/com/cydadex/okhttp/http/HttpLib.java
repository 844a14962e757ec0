/*
 * Static settings read by the request code. The header map is returned by reference, so entries
 * that callers add carry over to later requests; userId and sign_str start as empty strings.
 */
package com.cydadex.okhttp.http;

import android.content.Context;

import com.hd.common.app.AppProviderKt;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络模块的全局配置：公共请求头、用户 id、签名串、应用 Context
 */

public class HttpLib {
    /**
     * 每个请求都会带上的请求头，可直接往里添加
     */
    private static final Map<String, String> httpHeaderValues = new HashMap<>();
    private static String userId = "";
    private static String sign_str = "";

    public static Map<String, String> getHttpHeaderValues() {
        return httpHeaderValues;
    }

    public static String getUserId() {
        return userId;
    }

    public static String getSign_str() {
        return sign_str;
    }

    /**
     * 应用启动时设置的全局 Application
     */
    public static Context getContext() {
        return AppProviderKt.requireApplication();
    }
}
