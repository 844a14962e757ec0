/*
 * In-memory OkHttp cookie jar: responses store their cookies, and requests get back the ones whose
 * domain, path and scheme match the url.
 */
package com.cydadex.okhttp.cookies;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie 管理；每次请求都会新建实例，所以 cookie 存在静态表中，进程内共用
 */

public class CookiesManager implements CookieJar {
    private static final List<Cookie> COOKIES = new ArrayList<>();

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // OkHttp calls the jar from its worker threads, so every access to the shared list locks
        // it.
        synchronized (COOKIES) {
            for (Cookie cookie : cookies) {
                // 同名、同域、同路径的旧 cookie 被替换
                Iterator<Cookie> it = COOKIES.iterator();
                while (it.hasNext()) {
                    Cookie old = it.next();
                    if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain()) && old.path().equals(cookie.path())) {
                        it.remove();
                    }
                }
                // Added even if it has already expired; loadForRequest drops it on the next
                // request.
                COOKIES.add(cookie);
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        synchronized (COOKIES) {
            Iterator<Cookie> it = COOKIES.iterator();
            while (it.hasNext()) {
                Cookie cookie = it.next();
                // Expired cookies are pruned from the shared list here for every url, not only the
                // one being requested.
                if (cookie.expiresAt() < now) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }
}
