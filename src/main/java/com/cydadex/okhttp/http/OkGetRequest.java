/*
 * Sends a prepared request asynchronously and routes the outcome to a RequestCallBack. execute
 * shows the callback's dialog, runs the call on a client derived from the shared one with a
 * CookiesManager jar, and passes the response text to parseJsonOrCallBack. When the callback
 * enables caching, HTTP 200 texts are stored under the url plus the body. A network failure then
 * replays that entry before falling back to a net_error HttpException with code -1.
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
 * Get 请求；PUT 和 DELETE 也由此发送，方法由 request 决定
 */

class OkGetRequest extends ProceedRequest {

    public <T> void execute(final RequestCallBack callBack, final Request request) {
        if (callBack != null) {
            callBack.showDialog();
        }
        // newBuilder shares the base client's pool and dispatcher, and the fresh jar still sees
        // every stored cookie because its list is static.
        HttpManage.get().getOkhttp().newBuilder().cookieJar(new CookiesManager()).build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 开启缓存时，断网用 url + body 缓存的返回数据
                if (callBack != null && callBack.isCache()) {
                    try {
                        String cached = getCache().get(request.url().toString(), bodyText(request));
                        // Entries of five characters or fewer count as missing, and any lookup
                        // error also falls through to the network error.
                        if (!TextUtils.isEmpty(cached) && cached.length() > 5) {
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
                    Log.i("httpRequest", request.method() + "请求完成：" + response.request().url() + "\n返回码：" + response.code() + "\n数据：" + responseText + "");
                    parseJsonOrCallBack(responseText, callBack, call.request());
                    // Stored only after parsing returns, so text that made parsing throw is never
                    // cached.
                    if (response.code() == 200 && callBack != null && callBack.isCache()) {
                        getCache().put(request.url().toString(), bodyText(request), responseText);
                    }
                } catch (Exception e) {
                    // 读取返回数据失败，按网络错误回调
                    sendErrorMessage(call.request(), new HttpException(e.getMessage(), -1), callBack);
                }
            }
        });
    }

    /**
     * 请求体文本，没有请求体（GET、无参数的 DELETE）时为 ""
     */
    static String bodyText(Request request) throws IOException {
        if (request.body() == null) {
            // With an empty body text, GET keys reduce to the url followed by a newline.
            return "";
        }
        Buffer buffer = new Buffer();
        request.body().writeTo(buffer);
        return buffer.readUtf8();
    }
}
