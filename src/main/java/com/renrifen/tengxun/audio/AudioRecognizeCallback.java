/*
 * Outcome of a recognition request: the text on success, or a bare failure.
 */
package com.renrifen.tengxun.audio;

/**
 * 语音识别结果，在主线程回调
 */
public interface AudioRecognizeCallback {
    void success(String text);

    void fail();
}
