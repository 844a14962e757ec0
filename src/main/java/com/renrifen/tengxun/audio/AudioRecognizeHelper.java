/*
 * Sends an audio file for speech recognition on a background thread and hands the outcome back
 * through the stored callback. recognize builds the sorted query, signs it with the secret key,
 * posts the file as the body, and joins the text of every result entry. It then posts success or
 * failure to the main looper. The callback is read only when that post runs, so setting or
 * clearing it before then decides who hears the result.
 */
package com.renrifen.tengxun.audio;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.cydadex.okhttp.http.HttpManage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 腾讯云录音文件识别极速版：把音频文件 POST 给 asr.cloud.tencent.com/asr/flash/v1/{appid}，
 * 请求参数按名排序，签名为 "POST" + 地址 + "?" + 参数 的 HmacSHA1（secretKey）再 Base64，
 * 放在 Authorization 头；识别出的文字（flash_result 各声道的 text）在主线程回调。
 */
public class AudioRecognizeHelper {
    private static final String URL = "asr.cloud.tencent.com/asr/flash/v1/";

    private AudioRecognizeCallback mAudioRecognizeCallback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AudioRecognizeCallback getMAudioRecognizeCallback() {
        return mAudioRecognizeCallback;
    }

    public void setMAudioRecognizeCallback(AudioRecognizeCallback callback) {
        mAudioRecognizeCallback = callback;
    }

    /**
     * Returns at once; appId goes into the path and the other values into the signed query. The
     * text after the file's last dot is sent as the audio format, so "clip.wav" gives wav.
     */
    public void recognize(String appId, String secretId, String secretKey, String audioFilePath) {
        new Thread(() -> {
            String text = null;
            try {
                Map<String, String> params = new TreeMap<>();
                params.put("engine_type", "16k_zh");
                params.put("secretid", secretId);
                // Seconds, not milliseconds.
                params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                params.put("voice_format", audioFilePath.substring(audioFilePath.lastIndexOf('.') + 1));
                StringBuilder url = new StringBuilder(URL).append(appId).append('?');
                for (Map.Entry<String, String> e : params.entrySet()) {
                    url.append(e.getKey()).append('=').append(e.getValue()).append('&');
                }
                // Drops the trailing '&' left by the loop, so the signed string ends with the last
                // value, e.g. ...&voice_format=wav.
                url.setLength(url.length() - 1);
                Mac mac = Mac.getInstance("HmacSHA1");
                mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
                String sign = Base64.encodeToString(mac.doFinal(("POST" + url).getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
                Request request = new Request.Builder().url("https://" + url).header("Authorization", sign)
                        .post(RequestBody.create(new File(audioFilePath), MediaType.parse("application/octet-stream")))
                        .build();
                try (Response response = HttpManage.get().getOkhttp().newCall(request).execute()) {
                    JSONObject json = new JSONObject(response.body().string());
                    // A missing code counts as -1, so only an explicit 0 is success; any other
                    // code leaves text null and ends in fail().
                    if (json.optInt("code", -1) == 0) {
                        JSONArray results = json.getJSONArray("flash_result");
                        StringBuilder all = new StringBuilder();
                        for (int i = 0; i < results.length(); i++) {
                            all.append(results.getJSONObject(i).optString("text"));
                        }
                        text = all.toString();
                    }
                }
            } catch (Exception e) {
                text = null;
            }
            String result = text;
            handler.post(() -> {
                // With no callback set at this moment, the outcome is dropped.
                if (mAudioRecognizeCallback == null) {
                    return;
                }
                if (result != null) {
                    mAudioRecognizeCallback.success(result);
                } else {
                    mAudioRecognizeCallback.fail();
                }
            });
        }, "AudioRecognize").start();
    }
}
