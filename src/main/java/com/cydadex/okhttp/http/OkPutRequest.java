package com.cydadex.okhttp.http;

/**
 * Put 请求，发送与解析同 OkGetRequest
 */

class OkPutRequest extends OkGetRequest {
}
