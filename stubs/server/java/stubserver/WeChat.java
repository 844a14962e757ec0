/* Stand-in for WeChat's servers that the app calls for sign-in and pay, which can't be had here.
 * api.weixin.qq.com: sns/oauth2/access_token trades a sign-in code for an access token and the
 * user's openid (one code, one user: "openid_" + code); sns/userinfo gives that user's nickname and
 * avatar (https://files.example/login_logo.png) for the token and openid that belong together.
 * api.mch.weixin.qq.com: pay/unifiedorder checks the order's fields and its MD5 sign against the
 * merchant key of the served config (data/adconfig) and opens an unpaid order (a prepay_id). It
 * never answers paid: WeChat Pay tells the app that through the WeChat app, which here is the
 * test (an Intent to WXPayEntryActivity). */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

public class WeChat {
    private static final String AVATAR = "https://files.example/login_logo.png";
    private static final String[] ORDER_FIELDS = {"appid", "mch_id", "nonce_str", "body", "out_trade_no",
            "total_fee", "spbill_create_ip", "notify_url", "trade_type", "sign"};
    private static final AtomicInteger COUNT = new AtomicInteger();

    /** The fields of the last order opened, prepay_id included, for the test that pays it. */
    public static volatile Map<String, String> lastOrder;

    static void handle(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        switch (ex.getRequestURI().getPath()) {
            case "/sns/oauth2/access_token":
                String code = LocalServer.param(query, "code");
                if (LocalServer.param(query, "appid") == null || code == null || code.isEmpty()
                        || !"authorization_code".equals(LocalServer.param(query, "grant_type"))) {
                    json(ex, "{\"errcode\":40029,\"errmsg\":\"invalid code\"}");
                } else {
                    String openId = "openid_" + LocalServer.decode(code);
                    json(ex, "{\"access_token\":" + LocalServer.quote("at_" + openId) + ",\"expires_in\":7200,"
                            + "\"openid\":" + LocalServer.quote(openId) + ",\"scope\":\"snsapi_userinfo\"}");
                }
                break;
            case "/sns/userinfo":
                String token = LocalServer.param(query, "access_token");
                String openId = LocalServer.param(query, "openid");
                if (token == null || openId == null || !token.equals("at_" + openId)) {
                    json(ex, "{\"errcode\":40003,\"errmsg\":\"invalid openid\"}");
                } else {
                    json(ex, "{\"openid\":" + LocalServer.quote(LocalServer.decode(openId)) + ",\"nickname\":\"微信用户\","
                            + "\"headimgurl\":" + LocalServer.quote(AVATAR) + "}");
                }
                break;
            case "/pay/unifiedorder":
                unifiedOrder(ex);
                break;
            default:
                LocalServer.sendText(ex, 404, "not found: " + ex.getRequestURI().getPath());
        }
    }

    private static void unifiedOrder(HttpExchange ex) throws IOException {
        Map<String, String> order;
        try {
            order = parseXml(ex.getRequestBody().readAllBytes());
        } catch (Exception e) {
            xml(ex, fail("XML格式错误"));
            return;
        }
        for (String field : ORDER_FIELDS) {
            if (order.getOrDefault(field, "").isEmpty()) {
                xml(ex, fail("缺少参数" + field));
                return;
            }
        }
        if (!order.get("total_fee").matches("[1-9][0-9]*")) {
            xml(ex, fail("total_fee 无效"));
            return;
        }
        String key = merchantKey();
        if (!order.get("sign").equals(sign(order, key))) {
            xml(ex, fail("签名错误"));
            return;
        }
        order.put("prepay_id", "wx" + System.currentTimeMillis() + COUNT.incrementAndGet());
        lastOrder = order;
        Map<String, String> answer = new TreeMap<>();
        answer.put("return_code", "SUCCESS");
        answer.put("return_msg", "OK");
        answer.put("result_code", "SUCCESS");
        answer.put("appid", order.get("appid"));
        answer.put("mch_id", order.get("mch_id"));
        answer.put("nonce_str", Long.toHexString(System.nanoTime()));
        answer.put("trade_type", order.get("trade_type"));
        answer.put("prepay_id", order.get("prepay_id"));
        answer.put("sign", sign(answer, key));
        xml(ex, answer);
    }

    private static Map<String, String> fail(String message) {
        Map<String, String> answer = new TreeMap<>();
        answer.put("return_code", "FAIL");
        answer.put("return_msg", message);
        return answer;
    }

    /** WeChat Pay's MD5 sign: non-empty fields but sign in name order, k=v joined by '&', then &key=. */
    static String sign(Map<String, String> fields, String key) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(fields).entrySet()) {
            if (!e.getKey().equals("sign") && !e.getValue().isEmpty()) {
                text.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        text.append("key=").append(key);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The merchant's API key: the weiXinPayApiKey of the config that adconfig.example serves. */
    private static String merchantKey() throws IOException {
        String config = Files.readString(new File(LocalServer.DATA, "adconfig/config/download.txt").toPath());
        Matcher m = Pattern.compile("\"weiXinPayApiKey\"\\s*:\\s*\"([^\"]*)\"").matcher(config);
        return m.find() ? m.group(1) : "";
    }

    private static Map<String, String> parseXml(byte[] body) throws Exception {
        Map<String, String> fields = new TreeMap<>();
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(body)).getDocumentElement();
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                fields.put(n.getNodeName(), n.getTextContent().trim());
            }
        }
        return fields;
    }

    private static void xml(HttpExchange ex, Map<String, String> fields) throws IOException {
        StringBuilder b = new StringBuilder("<xml>");
        for (Map.Entry<String, String> e : fields.entrySet()) {
            b.append('<').append(e.getKey()).append("><![CDATA[").append(e.getValue()).append("]]></")
                    .append(e.getKey()).append('>');
        }
        LocalServer.send(ex, 200, "text/plain; charset=utf-8", b.append("</xml>").toString());
    }

    private static void json(HttpExchange ex, String body) throws IOException {
        LocalServer.send(ex, 200, "text/plain; charset=utf-8", body);
    }
}
