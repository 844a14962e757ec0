/*
 * One process-wide OkHttpClient. OkGetRequest and DownloadManage build on it, and newBuilder
 * copies keep its pool and dispatcher.
 */
package com.cydadex.okhttp.http;

import okhttp3.OkHttpClient;

/**
 * 共用的 OkHttpClient，所有请求共用一个连接池和调度器
 */

public class HttpManage {
    private static final HttpManage INSTANCE = new HttpManage();

    private final OkHttpClient mOkHttpClient = new OkHttpClient();

    public static HttpManage get() {
        return INSTANCE;
    }

    public OkHttpClient getOkhttp() {
        return mOkHttpClient;
    }
}
