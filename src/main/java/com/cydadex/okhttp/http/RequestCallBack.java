/*
 * Base callback for requests: a subclass gives the type argument, which the constructor captures
 * as mType for ProceedRequest to decode data into. Subclasses override only the hooks they need,
 * and isCache turns on the response caching used by OkPostRequest.
 */
package com.cydadex.okhttp.http;

import com.cydadex.okhttp.exceptions.HttpException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 调用进行网络请求时，采用此类作为回调
 */

public abstract class RequestCallBack<T> {

    private volatile boolean showDialog = false;

    private boolean isCache = false;

    public boolean isCache() {
        return isCache;
    }

    public RequestCallBack() {
        this(false);
    }

    public RequestCallBack(boolean isCache) {
        super();
        this.isCache = isCache;
        mType = getSuperclassTypeParameter(getClass());
    }

    public Type mType;

    /**
     * Reads the type argument of the direct superclass; for example, new
     * RequestCallBack<List<String>>(){} yields List<String>. A subclass without a type argument,
     * or one extending another concrete subclass, throws RuntimeException.
     */
    public static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing parameter type.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return parameterized.getActualTypeArguments()[0];
    }

    public void dissmissDialog() {

    }

    public void showDialog() {

    }

    /**
     * 列表中返回的总数
     */
    public void onListTotalNum(int totalNum) {

    }

    /**
     * 请求失败
     */
    public void onError(HttpException e) {
    }

    /**
     * 请求成功
     */
    public abstract void onResponse(T result);

    /**
     * 请求成功，同时返回列表的总数
     */
    public void onResponse(T result, int count) {

    }

    /**
     * 请求完成，不管是成功还是失败，都会被调用
     */
    public void onComplete() {

    }
}
