/*
 * Reports an image load as either a T result or an error string.
 */
package com.hd.imagecoil;

public interface ImageResultCallback<T> {
    void onSuccess(T image);

    void onError(String error);
}
