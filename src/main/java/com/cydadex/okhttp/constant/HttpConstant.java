/*
 * Shared root addresses that request paths are appended to; both are mutable statics.
 */
package com.cydadex.okhttp.constant;

/**
 * 后台地址（占位，需换成实际后台），必须以 "/" 结尾；ApiInterface 中的后台接口拼接在其后
 */

public class HttpConstant {
    public static String BASE_URL = "https://api.example/";
    public static String NEW_BASE_URL = "https://api.example/new/";
}
