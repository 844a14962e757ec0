/*
 * Persists response texts in the http_cache preferences file, one entry per url and body pair.
 */
package com.cydadex.okhttp.http.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydadex.okhttp.http.HttpLib;

/**
 * 请求结果缓存，以 url + 请求体为 key，存在 SharedPreferences 中，断网时可重放
 */

public class CacheManage {
    private static final CacheManage INSTANCE = new CacheManage();

    public static CacheManage getCacheManage() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return HttpLib.getContext().getSharedPreferences("http_cache", Context.MODE_PRIVATE);
    }

    public String get(String url, String body) {
        // Keys join url and body with a newline, e.g. user/list, a newline, then {"page":1}; a
        // missing entry returns null.
        return prefs().getString(url + "\n" + body, null);
    }

    public void put(String url, String body, String response) {
        // apply writes to disk in the background and returns at once.
        prefs().edit().putString(url + "\n" + body, response).apply();
    }
}
