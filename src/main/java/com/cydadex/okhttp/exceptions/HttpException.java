/*
 * Checked exception handed to request callbacks; getCode lets callers branch on the number without
 * parsing the message.
 */
package com.cydadex.okhttp.exceptions;

/**
 * 请求失败：服务端返回的错误码和信息，网络或解析错误时 code 为 -1
 */

public class HttpException extends Exception {
    private final int code;

    public HttpException(String msg, int code) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
