/*
 * Two recognition sources, each with an int code. The database stores the constant's name rather
 * than this code.
 */
package com.hd.mdownload.enums;

/**
 * @Description: 文本视频识别状态
 */
public enum RecognizeType {
    online(0),//在线提取
    local(1);//本地提取
    int RecognizeValueType;

    RecognizeType(int recognizeValueType) {
        RecognizeValueType = recognizeValueType;
    }

    public int getRecognizeValueType() {
        return RecognizeValueType;
    }

    public void setRecognizeValueType(int recognizeValueType) {
        RecognizeValueType = recognizeValueType;
    }
}
