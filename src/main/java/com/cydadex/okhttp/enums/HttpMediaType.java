/*
 * Content types for request bodies; getMediaType gives the header text, and form bodies carry no
 * charset.
 */
package com.cydadex.okhttp.enums;

/**
 * post/put 请求体的类型
 */

public enum HttpMediaType {
    json("application/json;charset=UTF-8"),
    xml("application/xml;charset=UTF-8"),
    form("application/x-www-form-urlencoded");

    private final String mediaType;

    HttpMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaType() {
        return mediaType;
    }
}
