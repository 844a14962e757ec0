/*
 * Callback delivering either a typed value or an error message.
 */
package com.hd.common.interfaces;

/**
 * 通用结果回调
 */
public interface CommonResultCallback<T> {
    void onSuccess(T value);

    void onError(String msg);
}
