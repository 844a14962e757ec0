/*
 * Builds OkHttp requests from a staged URL, parameter object and optional media type, and hands
 * each built Request with its RequestCallBack to a method-specific executor (OkPostRequest,
 * OkPutRequest, OkDeleteRequest or OkGetRequest). Callers fill a Builder, call build(), then call
 * one send method; every send method sets mBuilder to null after sending, so later calls on the
 * same instance do nothing. The post and postFile paths add the user id to the parameters, encrypt
 * that JSON with a fresh Encrypt key, and send the RSA-encrypted key as the encryptsecret header
 * together with signstr. All send paths then apply the shared headers from HttpLib.
 */
package com.cydadex.okhttp.http;

import com.google.gson.Gson;
import com.cydadex.okhttp.enums.HttpMediaType;
import com.cydadex.okhttp.secure_authentication.Encrypt;
import com.cydadex.okhttp.secure_authentication.RsaEncrypt;
import com.cydadex.okhttp.utils.HttpStrings;

import java.io.File;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * okhttp 请求管理类
 */

class OkHttpRequest {
    /**
     * Shares the Builder instance passed to the constructor rather than a snapshot, and is cleared
     * to null once a request is sent.
     */
    private Builder mBuilder = null;

    private OkHttpRequest(Builder builder) {
        mBuilder = builder;
    }

    /**
     * Uses header(), which replaces any earlier value under the same name, so a shared header
     * named encryptsecret or signstr would override the ones set before this call; a null or empty
     * map adds nothing.
     */
    public void configHeaders(Request.Builder builder, String url) {

        Map<String, String> headerMap = HttpLib.getHttpHeaderValues();
        if (headerMap != null && headerMap.size() > 0) {
            for (String s : headerMap.keySet()) {
                builder.header(s, headerMap.get(s));
            }
        }

    }

    /**
     * Returns the ciphertext of the params JSON with "uid" added, or null on any exception. Params
     * must serialise to a JSON object: a list serialises to an array, JSONObject rejects it, and
     * null is returned with no encryption headers set.
     */
    public synchronized String configEncryptPermas(Request.Builder builder) {
        String encryptStr = new Gson().toJson(mBuilder.params);
        try {
            JSONObject jsonObject = new JSONObject(encryptStr);
            jsonObject.put("uid", HttpLib.getUserId());
            encryptStr = jsonObject.toString();

            Encrypt encrypt = new Encrypt();
            encrypt.initEncrypt();
            encryptStr = encrypt.encrypt(encryptStr);
            String secret = encrypt.getSecretKey();
            secret = RsaEncrypt.encryptByPublicKey(secret.getBytes(), "MIGfMA0GCStBWCs4KLTVMJKDX3FQYOBFcGYUbAFQcbH/Eqyye+H1UgJ4Q3xMmwbJOzEEDpimob0FRr3zjR7BrrPOskkBqhRZrSYv2nenAZ7kQKfSU0FT7rf+5F1Bzf8MOyLkV7nK4T+mhvaMP2yGL80JtOE+UWDMyB2nZkAjdoMb5yILHr5Td1rv2B9YlXVUHdnbA+ZCor4vT6oGsbXIBPRY");
            // OkHttp rejects header values that contain CR or LF, so any line breaks in the RSA
            // output are stripped before the value is set.
            secret = secret.replaceAll("\r|\n", "");
            builder.header("encryptsecret", secret);
            builder.header("signstr", HttpLib.getSign_str());
            return encryptStr;
        } catch (Exception e) {
            System.out.print("");
            return null;
        }
    }

    /**
     * 将不可打印字符转为 \\uXXXX 形式
     */
    private String encodeHeadInfo(String header) {
        StringBuffer buffer = new StringBuffer();
        int len = header.length();
        for (int i = 0; i < len; i++) {
            char chr = header.charAt(i);
            if (chr > 31 && chr < 127) {
                buffer.append(chr);
            } else {
                buffer.append(String.format("\\u%04x", (int) chr));
            }
        }
        return buffer.toString();
    }

    /**
     * post 请求
     */
    public synchronized void postFile(RequestCallBack callBack) {
        OkPostRequest postRequest = new OkPostRequest();
        if (mBuilder != null) {
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
            multipartBuilder.setType(MultipartBody.FORM);
            if (mBuilder.params != null) {
                Map<String, Object> formBodys = (Map<String, Object>) mBuilder.params;
                for (String itemKey : formBodys.keySet()) {
                    if (formBodys.get(itemKey) instanceof File) {
                        File file = (File) formBodys.get(itemKey);
                        // A File that does not exist is dropped without notice, so the request is
                        // still sent without that part.
                        if (file.exists()) {
                            multipartBuilder.addFormDataPart(itemKey, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                        }

                    } else {
                        // Every non-File value must be a String; any other type throws
                        // ClassCastException from this cast.
                        multipartBuilder.addFormDataPart(itemKey, (String) formBodys.get(itemKey));
                    }
                }
            }

            Request.Builder newBuilder = new Request.Builder();
            // With null params Gson returns the text "null", JSONObject then throws, and the
            // encrypt_str part is sent as "null" without encryption headers.
            String encryptStr = new Gson().toJson(mBuilder.params);

            String secret = "";
            try {
                JSONObject jsonObject = new JSONObject(encryptStr);
                jsonObject.put("uid", HttpLib.getUserId());

                encryptStr = jsonObject.toString();

                Encrypt encrypt = new Encrypt();
                encrypt.initEncrypt();
                encryptStr = encrypt.encrypt(encryptStr);
                secret = encrypt.getSecretKey();
                secret = RsaEncrypt.encryptByPublicKey(secret.getBytes(), "MIGfMA0GCStBWCs4KLTVMJKDX3FQYOBFcGYUbAFQcbH/Eqyye+H1UgJ4Q3xMmwbJOzEEDpimob0FRr3zjR7BrrPOskkBqhRZrSYv2nenAZ7kQKfSU0FT7rf+5F1Bzf8MOyLkV7nK4T+mhvaMP2yGL80JtOE+UWDMyB2nZkAjdoMb5yILHr5Td1rv2B9YlXVUHdnbA+ZCor4vT6oGsbXIBPRY");
                secret = secret.replaceAll("\r|\n", "");
                // addHeader appends rather than replaces; the header() calls in configHeaders run
                // afterwards and can still replace these values.
                newBuilder.addHeader("encryptsecret", secret);
                newBuilder.addHeader("signstr", HttpLib.getSign_str());
            } catch (Exception e) {
                System.out.print("");
            }

            // If a step above threw, this holds whatever value encryptStr had reached: the Gson JSON, the
            // JSON with "uid", or the encrypted text.
            multipartBuilder.addFormDataPart("encrypt_str", encryptStr);

            MultipartBody multipartBody = multipartBuilder.build();
            newBuilder.url(mBuilder.url);
            // The encrypt_str part is always present, so build() has at least one part and this
            // check always passes.
            if (multipartBody != null) {
                newBuilder.post(multipartBody);
            }
            configHeaders(newBuilder, mBuilder.url);
            Request request = newBuilder.build();
            postRequest.execute(callBack, request);
            mBuilder = null;
        }
    }

    /**
     * post 请求
     */
    public void postMultipart(RequestCallBack callBack) {
        OkPostRequest postRequest = new OkPostRequest();
        if (mBuilder != null) {
            // Sends params as given without encryption; files go as application/octet-stream.
            MultipartBody multipartBody = createMultipartRequestBody();
            Request.Builder newBuilder = new Request.Builder();
            newBuilder.url(mBuilder.url);
            if (multipartBody != null) {
                newBuilder.post(multipartBody);
            }
            configHeaders(newBuilder, mBuilder.url);
            Request request = newBuilder.build();
            postRequest.execute(callBack, request);
            mBuilder = null;
        }
    }

    /**
     * post 请求
     */
    public void post(RequestCallBack callBack) {
        OkPostRequest postRequest = new OkPostRequest();
        if (mBuilder != null) {
            Request.Builder newBuilder = new Request.Builder();
            // A null result from a failed encryption still reaches createRequestBody; the JSON
            // body then simply lacks encrypt_str.
            String encryptStr = configEncryptPermas(newBuilder);

            RequestBody requestBody = createRequestBody(encryptStr);
            newBuilder.url(mBuilder.url);
            // A null body (no params) is sent as an empty body, so the request stays a POST.
            newBuilder.post(requestBody != null ? requestBody : RequestBody.create(null, new byte[0]));
            // Shared headers are applied after the encryption headers, so they take precedence
            // under header().
            configHeaders(newBuilder, mBuilder.url);
            Request request = newBuilder.build();
            postRequest.execute(callBack, request);
            mBuilder = null;
        }
    }

    /**
     * 构造 POST body 参数
     */

    private RequestBody createNewRequestBody() {
        // Chooses the body in the same way as createRequestBody but never adds encrypt_str; it
        // returns null when params is null.
        String url = mBuilder.url;
        if (mBuilder.params != null) {

            if (mBuilder.mHttpMediaType != null) {
                // The comparison is an exact string match, so "application/json; charset=UTF-8"
                // with a space falls through to the form branch.
                if (mBuilder.mHttpMediaType.getMediaType().equals("application/json;charset=UTF-8")) {
                    String json = new Gson().toJson(mBuilder.params);
                    return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
                } else if (mBuilder.mHttpMediaType.getMediaType().equals("application/xml;charset=UTF-8")) {
                    return RequestBody.create(MediaType.parse("application/xml;charset=UTF-8"), mBuilder.params.toString());

                } else {
                    FormBody.Builder builder = new FormBody.Builder();
                    // The form branch needs a Map whose values are Strings; a non-Map params
                    // throws ClassCastException here.
                    Map<String, String> formBodys = (Map<String, String>) mBuilder.params;
                    // 给表单对象加入参数
                    if (formBodys != null && formBodys.size() > 0) {
                        for (String s : formBodys.keySet()) {
                            builder.add(s, formBodys.get(s));
                        }
                    }
                    return builder.build();
                }
            } else {

                String json = new Gson().toJson(mBuilder.params);//发送json数据
                return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
            }
        }
        return null;
    }

    /**
     * Returns null when params is null or the JSON step throws. With a media type set, params are
     * sent as given and encryptStr is ignored; the form branch needs a Map<String, String>.
     */
    private RequestBody createRequestBody(String encryptStr) {
        String url = mBuilder.url;
        if (mBuilder.params != null) {

            if (mBuilder.mHttpMediaType != null) {
                if (mBuilder.mHttpMediaType.getMediaType().equals("application/json;charset=UTF-8")) {
                    String json = new Gson().toJson(mBuilder.params);
                    return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
                } else if (mBuilder.mHttpMediaType.getMediaType().equals("application/xml;charset=UTF-8")) {
                    return RequestBody.create(MediaType.parse("application/xml;charset=UTF-8"), mBuilder.params.toString());

                } else {
                    FormBody.Builder builder = new FormBody.Builder();
                    Map<String, String> formBodys = (Map<String, String>) mBuilder.params;
                    // 给表单对象加入参数
                    if (formBodys != null && formBodys.size() > 0) {
                        for (String s : formBodys.keySet()) {
                            builder.add(s, formBodys.get(s));
                        }
                    }
                    return builder.build();
                }
            } else {

                // Example: params {"a":"1"} with encryptStr "X" gives the body
                // {"a":"1","encrypt_str":"X"}. A null encryptStr, as passed by put and delete,
                // leaves the key out, because JSONObject.put removes a key when the value is null.
                String json = new Gson().toJson(mBuilder.params);//发送json数据
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    jsonObject.put("encrypt_str", encryptStr);
                    return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toString());

                } catch (Exception e) {
                    System.out.print("");
                }


            }
        }
        return null;
    }

    private MultipartBody createMultipartRequestBody() {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);
        // Params must be a Map or null; for any other object this cast throws ClassCastException.
        Map<String, Object> formBodys = (Map<String, Object>) mBuilder.params;
        // 给表单对象加入参数
        if (formBodys != null && formBodys.size() > 0) {
            for (String itemKey : formBodys.keySet()) {
                if (formBodys.get(itemKey) instanceof File) {
                    File file = (File) formBodys.get(itemKey);
                    if (file.exists()) {
                        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"),
                                file);
                        multipartBuilder.addFormDataPart(itemKey, file.getName(), fileBody);
                    }

                } else {
                    multipartBuilder.addFormDataPart(itemKey, (String) formBodys.get(itemKey));
                }
            }
        }
        // OkHttp's build() throws IllegalStateException when no part was added, for example with
        // null or empty params or when every file is missing.
        return multipartBuilder.build();
    }

    /**
     * PUT 请求
     */
    public void put(RequestCallBack callBack) {
        if (mBuilder != null) {
            // Passing null means no encrypt_str is added and no encryption headers are set, so PUT
            // sends the parameters in plain form.
            RequestBody requestBody = createRequestBody(null);
            Request.Builder newBuilder = new Request.Builder();
            newBuilder.url(mBuilder.url);
            // OkHttp requires a body for PUT, so an empty one is used when createRequestBody
            // returns null.
            newBuilder.put(requestBody != null ? requestBody : RequestBody.create(null, new byte[0]));
            configHeaders(newBuilder, mBuilder.url);
            Request request = newBuilder.build();
            new OkPutRequest().execute(callBack, request);
            mBuilder = null;
        }
    }

    /**
     * delete 请求
     */
    public void delete(RequestCallBack callBack) {
        if (mBuilder != null) {
            RequestBody requestBody = createRequestBody(null);
            Request.Builder newBuilder = new Request.Builder();
            newBuilder.url(mBuilder.url);
            configHeaders(newBuilder, mBuilder.url);
            // DELETE may carry no body, so delete() without a body is used when params is null or
            // the JSON step fails.
            if (requestBody != null) {
                newBuilder.delete(requestBody);
            } else {
                newBuilder.delete();
            }
            Request request = newBuilder.build();
            new OkDeleteRequest().execute(callBack, request);
            mBuilder = null;
        }
    }

    /**
     * get 请求
     */

    public void get(RequestCallBack callBack) {
        if (mBuilder != null) {
            OkGetRequest getRequest = new OkGetRequest();
            String url = mBuilder.url;

            if (mBuilder.params != null) {
                // 将参数拼接在 url 后面
                Map<String, String> params = (Map<String, String>) mBuilder.params;
                if (params != null && params.size() > 0) {
                    url = HttpStrings.joinHttpUrl(params, mBuilder.url);
                }
            }

            Request.Builder newBuilder = new Request.Builder();
            newBuilder.url(url);
            // Headers receive the base URL, not the URL with parameters joined onto it.
            configHeaders(newBuilder, mBuilder.url);
            newBuilder.get();
            Request request = newBuilder.build();
            getRequest.execute(callBack, request);
            mBuilder = null;
        }
    }

    /**
     * Setters return this for chaining, and build() wraps this same object, so setter calls made
     * after build() still change the request until one is sent.
     */
    public static final class Builder {
        private String url;
        private Object params;
        private HttpMediaType mHttpMediaType = null;

        /**
         * 将参数放入Builder中暂存起来
         */
        public Builder setParams(Object params) {
            this.params = params;
            return this;
        }

        /**
         * 将url放入Builder中暂存起来
         */
        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }


        /**
         * Null, the default, makes createRequestBody send JSON with encrypt_str; only the exact
         * JSON and XML media strings select those branches, and any other value sends a form.
         */
        public Builder setMediaType(HttpMediaType httpMediaType) {
            this.mHttpMediaType = httpMediaType;
            return this;
        }

        /**
         * 根据暂存的参数构建请求
         */
        public OkHttpRequest build() {
            return new OkHttpRequest(this);
        }
    }
}
