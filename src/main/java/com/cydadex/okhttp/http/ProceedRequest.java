/*
 * Shared base for the request executors: it parses a response body of the form {code, msg, data}
 * and posts success or error callbacks onto the Android main thread. A code of 1 means success;
 * any other code becomes an HttpException carrying msg. When data holds both count and list, the
 * list is decoded into the callback's type and count is passed as the total. HttpString and String
 * callback types skip Gson decoding.
 */
package com.cydadex.okhttp.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.cache.CacheManage;

import java.lang.reflect.Type;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * 代理请求，把不同的请求，放在一起请求，成功时，调用 callBack 回调
 */

class ProceedRequest {
    private CacheManage mCacheManage = null;

    public ProceedRequest() {
        mCacheManage = CacheManage.getCacheManage();

    }

    public CacheManage getCache() {
        return mCacheManage;
    }

    /**
     * 解析返回数据并调用 callBack 回调函数
     */
    <T> void parseJsonOrCallBack(String responseText, RequestCallBack callBack, Request request) {
        try {
            // A null callBack throws here; the catch then calls sendErrorMessage, which ignores
            // null callbacks.
            Type finallyType = callBack.mType;
            if (finallyType == HttpString.class) {
                // HttpString callers receive the raw text, even when it is not JSON or reports an
                // error code.
                sendSuccessMessage(HttpString.getNewInstance().setStr(responseText), 0, callBack);
                return;
            }
            JSONObject jsonObject = new JSONObject(responseText);

            // A missing or non-numeric code throws, which ends in an error with code -1.
            int code = jsonObject.getInt("code");//返回码

            if (code != 1) {
                String msg = jsonObject.getString("msg");
                // Example: {"code":0,"msg":"x"} produces HttpException("x", 0); a missing msg
                // throws instead and becomes code -1.
                sendErrorMessage(request, new HttpException(msg, code), callBack);
            } else {
                if (callBack != null) {
                    callBack.dissmissDialog();

                    int totalNum = 0;

                    String dataJson = jsonObject.getString("data");//获取data数据

                    // An empty or missing-as-empty "data" reports success with "" for String
                    // callers and with null for any other type T.
                    if (TextUtils.isEmpty(dataJson)) {
                        sendSuccessMessage(callBack.mType == String.class ? "" : null, 0, callBack);
                        return;
                    }
                    if (callBack.mType == String.class) {
                        sendSuccessMessage(dataJson, 0, callBack);
                        return;
                    }

                    // Example: data {"count":25,"list":[...]} decodes only the list text and
                    // reports a total of 25; any other data is decoded whole with a total of 0.
                    if (isOtherJson(dataJson)) {
                        JSONObject jsonObjectOfArry = new JSONObject(dataJson);
                        dataJson = jsonObjectOfArry.getString("list");//获取数组
                        totalNum = jsonObjectOfArry.getInt("count");//获取总条数
                    }

                    GsonBuilder b = new GsonBuilder();
                    Gson g = b.create();
                    T data = g.fromJson(dataJson, callBack.mType);
                    sendSuccessMessage(data, totalNum, callBack);
                }
            }
        } catch (Exception e) {
            Log.i("nnn", "OkPutRequest" + e);
            sendErrorMessage(request, new HttpException(e.getMessage(), -1), callBack); //解析出错，返回错误码-1
        }
    }

    /**
     * Returns true only when dataJson parses as an object with non-null count and list values;
     * arrays and non-JSON text return false.
     */
    private boolean isOtherJson(String dataJson) {
        try {
            JSONObject jsonObjectOfArry = new JSONObject(dataJson);

            if (!jsonObjectOfArry.isNull("count")) {
                if (!jsonObjectOfArry.isNull("list")) {
                    return true;
                }
            }

        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 失败时，发送的信息
     */
    void sendErrorMessage(Request request, final HttpException e, final RequestCallBack callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.dissmissDialog();
                    callBack.onError(e);
                    callBack.onComplete();
                }
            }
        });
    }

    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread the response
     * arrives on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 数据请求成功，发送的信息
     */
    <T> void sendSuccessMessage(final T response, final int totalNum, final RequestCallBack callBack) {
        // Callbacks run in this order: onResponse(T), onResponse(T, int), onListTotalNum,
        // onComplete.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onResponse(response);
                callBack.onResponse(response, totalNum);
                callBack.onListTotalNum(totalNum);
                callBack.onComplete();
            }
        });
    }
}
