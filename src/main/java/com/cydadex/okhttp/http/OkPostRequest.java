/*
 * Sends a POST asynchronously and turns the outcome into RequestCallBack calls. Each call uses a
 * client derived from HttpManage's OkHttp client with a new CookiesManager cookie jar. When the
 * callback asks for caching, a response with status 200 is stored under the URL plus the UTF-8
 * request body, and on a network failure that stored text is replayed before falling back to a
 * network-error callback. Parsing and main-thread delivery come from ProceedRequest.
 */
package com.cydadex.okhttp.http;

import android.text.TextUtils;
import android.util.Log;

import com.cydadex.okhttp.R;
import com.cydadex.okhttp.cookies.CookiesManager;
import com.cydadex.okhttp.exceptions.HttpException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

/**
 * Post 请求
 */

class OkPostRequest extends ProceedRequest {

    public <T> void execute(final RequestCallBack callBack, final Request request) {
        if (callBack != null) {
            callBack.showDialog();
        }
        // OkHttp's newBuilder() shares the base client's connection pool and dispatcher, so only
        // the cookie jar differs for this call.
        HttpManage.get().getOkhttp().newBuilder().cookieJar(new CookiesManager()).build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callBack != null && callBack.isCache()) {
                    try {
                        Buffer buffer = new Buffer();
                        request.body().writeTo(buffer);
                        String bodyText = buffer.readUtf8();
                        // The cache key is the pair of URL and exact body text, so the same URL
                        // with different parameters misses the cache.
                        String cached = getCache().get(request.url().toString(), bodyText);
                        // Both operands are always evaluated; a null cached value throws, which is caught
                        // and ends in the network error below.
                        if (!TextUtils.isEmpty(cached) & cached.length() > 5) {
                            parseJsonOrCallBack(cached, callBack, request);
                            return;
                        }

                    } catch (Exception e2) {
                        System.out.print("");

                    }
                }
                sendErrorMessage(call.request(), new HttpException(HttpLib.getContext().getString(R.string.net_error), -1), callBack);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String responseText = response.body().string();
                    Log.i("httpRequest", "POST请求完成：" + response.request().url() + "\n返回码：" + response.code() + "\n数据：" + responseText + "");

                    // Non-200 responses are parsed too, so the server's code and msg still reach
                    // the callback; only 200 responses are cached.
                    if (!response.isSuccessful() || response.code() != 200) {
                        parseJsonOrCallBack(responseText, callBack, call.request());
                        return;
                    } else {
                        parseJsonOrCallBack(responseText, callBack, call.request());
                        if (callBack != null && callBack.isCache()) {
                            Buffer buffer = new Buffer();
                            request.body().writeTo(buffer);
                            String bodyText = buffer.readUtf8();
                            // The response is cached after parsing, whatever code its JSON
                            // carries.
                            getCache().put(request.url().toString(), bodyText, responseText);
                        }

                    }
                } catch (Exception e) {
                    // 读取返回数据失败，按网络错误回调
                    sendErrorMessage(call.request(), new HttpException(e.getMessage(), -1), callBack);
                }
            }
        });
    }
}
