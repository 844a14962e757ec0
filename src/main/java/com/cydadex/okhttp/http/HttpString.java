/*
 * Wraps an unparsed response body; setStr returns this, so
 * HttpString.getNewInstance().setStr(text) builds one in a single expression.
 */
package com.cydadex.okhttp.http;

/**
 * 原始返回文本，RequestCallBack<HttpString> 时不解析 {code,msg,data}
 */

public class HttpString {
    private String str;

    public static HttpString getNewInstance() {
        return new HttpString();
    }

    public HttpString setStr(String str) {
        this.str = str;
        return this;
    }

    public String getStr() {
        return str;
    }
}
