/*
 * Appends URL-encoded query parameters to a URL in the map's iteration order; an empty map returns
 * the URL unchanged.
 */
package com.cydadex.okhttp.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * url 工具
 */

public class HttpStrings {

    /**
     * 把参数编码后拼接在 url 后面，url 已带 "?" 时用 "&" 接上
     */
    public static String joinHttpUrl(Map<String, String> params, String url) {
        StringBuilder builder = new StringBuilder(url);
        // Any ? already in the URL makes the first pair join with &, e.g. /list?page=1 plus {k: a
        // b} gives /list?page=1&k=a+b.
        char separator = url.contains("?") ? '&' : '?';
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is written as an empty value, as in k=.
                String value = entry.getValue() == null ? "" : entry.getValue();
                builder.append(separator).append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(value, "UTF-8"));
                separator = '&';
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return builder.toString();
    }
}
