package com.cydadex.okhttp.http;

/**
 * Delete 请求，发送与解析同 OkGetRequest
 */

class OkDeleteRequest extends OkGetRequest {
}
