package com.cydadex.okhttp.http;

import com.cydadex.okhttp.enums.HttpMediaType;

import java.util.Map;

/**
 * 网络请求入口，包装 OkHttpRequest（同包、包内可见）
 */

public class HttpRequest {
    private static final HttpRequest INSTANCE = new HttpRequest();

    private HttpRequest() {
    }

    public static HttpRequest getInstance() {
        return INSTANCE;
    }

    /**
     * get 请求，params 可为 null，非空时拼接在 url 后面
     */
    public void getRequest(String url, Map<String, String> params, RequestCallBack<?> callBack) {
        new OkHttpRequest.Builder().setUrl(url).setParams(params).build().get(callBack);
    }

    /**
     * post 请求，body 按 mediaType 构造（xml 时 params 为 xml 文本）
     */
    public void postRequest(String url, HttpMediaType mediaType, Object params, RequestCallBack<?> callBack) {
        new OkHttpRequest.Builder().setUrl(url).setMediaType(mediaType).setParams(params).build().post(callBack);
    }
}
