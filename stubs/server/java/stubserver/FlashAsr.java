/* Stand-in for Tencent Cloud's recording-file flash recognition (asr.cloud.tencent.com,
 * POST /asr/flash/v1/{appid}?engine_type=&secretid=&timestamp=&voice_format=, the audio as the
 * body), which can't be had here: it checks the app id, the parameters and the Authorization sign
 * (Base64 of HmacSHA1 over "POST" + host + path + "?" + the parameters in name order, keyed by the
 * secretKey of the served config, data/adconfig) and answers in the service's JSON,
 * {"code":0,"message":"success","request_id","audio_duration","flash_result":[{"text",..}]}, or
 * {"code":4001|4002,"message"}. No speech is recognised: the text tells the audio's length, which
 * Debian's ffprobe reads from the body. */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class FlashAsr {
    private static final String PATH = "/asr/flash/v1/";

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        Map<String, String> params = new TreeMap<>();
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            params.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
        }
        byte[] audio = ex.getRequestBody().readAllBytes();
        String appId = config("tengXunAudioAppid");
        if (!"POST".equals(ex.getRequestMethod()) || !path.equals(PATH + appId)) {
            answer(ex, 4001, "appid或请求方法错误", null, 0);
            return;
        }
        for (String name : new String[]{"secretid", "timestamp", "engine_type", "voice_format"}) {
            if (params.getOrDefault(name, "").isEmpty()) {
                answer(ex, 4001, "缺少参数" + name, null, 0);
                return;
            }
        }
        StringBuilder signed = new StringBuilder("POST").append(ex.getRequestHeaders().getFirst("Host")
                .replaceFirst(":\\d+$", "")).append(path).append('?');
        params.forEach((k, v) -> signed.append(k).append('=').append(v).append('&'));
        signed.setLength(signed.length() - 1);
        if (!params.get("secretid").equals(config("secretId"))
                || !hmacSha1(signed.toString(), config("secretKey")).equals(ex.getRequestHeaders().getFirst("Authorization"))) {
            answer(ex, 4002, "鉴权失败", null, 0);
            return;
        }
        long ms = durationMs(audio, params.get("voice_format"));
        if (ms <= 0) {
            answer(ex, 4001, "音频无法解码", null, 0);
            return;
        }
        answer(ex, 0, "success", String.format("这是一段%.1f秒的%s音频。", ms / 1000.0, params.get("voice_format")), ms);
    }

    private static void answer(HttpExchange ex, int code, String message, String text, long ms) throws IOException {
        String body = "{\"code\":" + code + ",\"message\":" + LocalServer.quote(message)
                + ",\"request_id\":\"" + UUID.randomUUID() + "\"";
        if (text != null) {
            String q = LocalServer.quote(text);
            body += ",\"audio_duration\":" + ms + ",\"flash_result\":[{\"text\":" + q + ",\"channel_id\":0,"
                    + "\"sentence_list\":[{\"text\":" + q + ",\"start_time\":0,\"end_time\":" + ms + ",\"speaker_id\":0}]}]";
        }
        LocalServer.send(ex, 200, "application/json; charset=utf-8", body + "}");
    }

    /** The audio's length in ms as ffprobe reads it, or 0 when it is no audio. */
    private static long durationMs(byte[] audio, String format) throws IOException {
        File file = File.createTempFile("asr", "." + format.replaceAll("\\W", ""));
        try {
            Files.write(file.toPath(), audio);
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "csv=p=0", file.getPath()).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            return p.waitFor() == 0 && out.matches("[0-9.]+") ? Math.round(Double.parseDouble(out) * 1000) : 0;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return 0;
        } finally {
            file.delete();
        }
    }

    private static String hmacSha1(String text, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A string field of the config that adconfig.example serves. */
    private static String config(String name) throws IOException {
        String config = Files.readString(new File(LocalServer.DATA, "adconfig/config/download.txt").toPath());
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(config);
        return m.find() ? m.group(1) : "";
    }
}
