/* Stand-in for the short-video parse API (https://api.spapi.cn/get?appkey=...&url=) and its deputy
 * (https://api2.spapi.cn/get?appkey=...&url=): fetches the page of url and answers
 * {"code":200,"msg":..,"data":{"title","cover","video","video4k","images","live_photo","url","pics"}}
 * with what the page holds, or {"code":400|404|500,"msg":..,"data":null}. */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ParseApi {
    private static final Pattern LINK = Pattern.compile("https?://[^\\s\"'<>]+");
    private static final Pattern TAG = Pattern.compile("<(meta|video|source|img)\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTR = Pattern.compile("([\\w:-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern MEDIA_LINK = Pattern.compile("https?://[^\\s\"'<>\\\\]+?\\.(?:mp4|m3u8)(?:\\?[^\\s\"'<>\\\\]*)?", Pattern.CASE_INSENSITIVE);
    private static final Pattern IMAGE_LINK = Pattern.compile("https?://[^\\s\"'<>\\\\]+?\\.(?:jpe?g|png|webp)(?:\\?[^\\s\"'<>\\\\]*)?", Pattern.CASE_INSENSITIVE);

    static void handle(HttpExchange ex) throws IOException {
        if (!"/get".equals(ex.getRequestURI().getRawPath())) {
            LocalServer.sendText(ex, 404, "not found");
            return;
        }
        String link = link(ex.getRequestURI().getRawQuery());
        String body;
        if (link == null) {
            body = error(400, "缺少有效的url参数");
        } else {
            try {
                body = parse(link);
            } catch (IOException e) {
                body = error(500, "链接无法访问: " + e);
            }
        }
        LocalServer.send(ex, 200, "application/json; charset=utf-8", body);
    }

    /** The link in the url parameter: the rest of the query as the app puts it in unencoded, or
     * the value percent-decoded when it came encoded; share text around the link is dropped. */
    private static String link(String rawQuery) {
        if (rawQuery == null) {
            return null;
        }
        int at = rawQuery.startsWith("url=") ? 0 : rawQuery.indexOf("&url=") + 1;
        if (at == 0 && !rawQuery.startsWith("url=")) {
            return null;
        }
        String value = rawQuery.substring(at + 4);
        if (!value.contains("://") && value.toUpperCase(Locale.ROOT).contains("%3A%2F%2F")) {
            value = LocalServer.decode(LocalServer.param(rawQuery, "url"));
        } else {
            value = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        }
        Matcher m = LINK.matcher(value);
        return m.find() ? m.group() : null;
    }

    private static String parse(String link) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
        c.setConnectTimeout(15000);
        c.setReadTimeout(15000);
        c.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android 12) AppleWebKit/537.36 Mobile Safari/537.36");
        int status = c.getResponseCode();
        if (status >= 400) {
            c.disconnect();
            return error(500, "链接无法访问: HTTP " + status);
        }
        URL base = c.getURL();
        String type = String.valueOf(c.getContentType()).toLowerCase(Locale.ROOT);
        if (type.startsWith("video/") || type.contains("mpegurl")) {
            c.disconnect();
            String path = base.getPath();
            return success(path.substring(path.lastIndexOf('/') + 1), "", base.toString(), new ArrayList<>());
        }
        Matcher cs = Pattern.compile("charset=([\\w-]+)").matcher(type);
        String html;
        try (InputStream in = c.getInputStream()) {
            html = new String(in.readAllBytes(), cs.find() ? Charset.forName(cs.group(1)) : StandardCharsets.UTF_8);
        }

        Map<String, String> meta = new HashMap<>();
        String video = null;
        String poster = null;
        Set<String> images = new LinkedHashSet<>();
        Matcher tags = TAG.matcher(html);
        while (tags.find()) {
            String tag = tags.group(1).toLowerCase(Locale.ROOT);
            Map<String, String> attrs = new HashMap<>();
            Matcher a = ATTR.matcher(tags.group(2));
            while (a.find()) {
                String v = a.group(2) != null ? a.group(2) : a.group(3) != null ? a.group(3) : a.group(4);
                attrs.put(a.group(1).toLowerCase(Locale.ROOT), unescape(v).trim());
            }
            String src = attrs.get("src");
            if (tag.equals("meta")) {
                String key = attrs.containsKey("property") ? attrs.get("property") : attrs.get("name");
                if (key != null && attrs.get("content") != null) {
                    meta.putIfAbsent(key.toLowerCase(Locale.ROOT), attrs.get("content"));
                }
            } else if (tag.equals("img")) {
                if (src != null && !src.isEmpty() && !src.startsWith("data:")) {
                    images.add(absolute(base, src));
                }
            } else {
                if (video == null && src != null && !src.isEmpty()) {
                    video = absolute(base, src);
                }
                if (poster == null && attrs.get("poster") != null) {
                    poster = absolute(base, attrs.get("poster"));
                }
            }
        }
        // links written inside scripts, often as JSON with escaped slashes
        String text = html.replace("\\/", "/").replace("\\u002F", "/").replace("\\u002f", "/");
        if (video == null) {
            video = first(meta, base, "og:video:secure_url", "og:video:url", "og:video");
        }
        if (video == null) {
            Matcher m = MEDIA_LINK.matcher(text);
            video = m.find() ? m.group() : null;
        }
        String cover = first(meta, base, "og:image");
        if (cover == null) {
            cover = poster;
        }
        if (cover == null && !images.isEmpty()) {
            cover = images.iterator().next();
        }
        if (cover == null) {
            Matcher m = IMAGE_LINK.matcher(text);
            cover = m.find() ? m.group() : "";
        }
        String title = meta.get("og:title");
        if (title == null) {
            Matcher m = TITLE.matcher(html);
            title = m.find() ? unescape(m.group(1)).trim() : "";
        }
        if (video == null && images.isEmpty()) {
            return error(404, "页面中没有找到视频或图片");
        }
        return success(title, cover, video == null ? "" : video, new ArrayList<>(images));
    }

    private static String first(Map<String, String> meta, URL base, String... keys) {
        for (String key : keys) {
            String value = meta.get(key);
            if (value != null && !value.isEmpty()) {
                return absolute(base, value);
            }
        }
        return null;
    }

    private static String absolute(URL base, String src) {
        try {
            return new URL(base, src).toString();
        } catch (IOException e) {
            return src;
        }
    }

    private static String unescape(String s) {
        Matcher m = Pattern.compile("&(#x?[0-9a-fA-F]+|amp|lt|gt|quot|apos);").matcher(s);
        StringBuilder b = new StringBuilder();
        while (m.find()) {
            String e = m.group(1);
            String r;
            switch (e) {
                case "amp": r = "&"; break;
                case "lt": r = "<"; break;
                case "gt": r = ">"; break;
                case "quot": r = "\""; break;
                case "apos": r = "'"; break;
                default:
                    boolean hex = e.startsWith("#x") || e.startsWith("#X");
                    r = new String(Character.toChars(Integer.parseInt(e.substring(hex ? 2 : 1), hex ? 16 : 10)));
            }
            m.appendReplacement(b, Matcher.quoteReplacement(r));
        }
        return m.appendTail(b).toString();
    }

    private static String success(String title, String cover, String video, List<String> images) {
        String q = LocalServer.quoteAll(images);
        return "{\"code\":200,\"msg\":\"解析成功\",\"data\":{"
                + "\"title\":" + LocalServer.quote(title)
                + ",\"cover\":" + LocalServer.quote(cover)
                + ",\"video\":" + LocalServer.quote(video)
                + ",\"video4k\":\"\""
                + ",\"images\":" + q
                + ",\"live_photo\":[]"
                + ",\"url\":" + LocalServer.quote(video)
                + ",\"pics\":" + q + "}}";
    }

    private static String error(int code, String msg) {
        return "{\"code\":" + code + ",\"msg\":" + LocalServer.quote(msg) + ",\"data\":null}";
    }
}
