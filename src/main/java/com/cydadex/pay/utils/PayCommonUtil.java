/*
 * Prepares and reads WeChat Pay messages: random nonces, the request signature, the request XML
 * body and the prepay_id in a response. createSign and getRequestXml both take a SortedMap, so
 * parameters appear in ascending key order in both the signed string and the XML. doXMLParse
 * copies tag text into OrdersResult fields of the same name.
 */
package com.cydadex.pay.utils;

import com.cydadex.pay.OrdersResult;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Map;
import java.util.SortedMap;

/**
 * 微信支付工具：随机串、签名、参数转 xml、解析返回的 xml
 */
public class PayCommonUtil {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 指定长度的随机字符串（字母和数字）
     */
    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder();
        // Each character is drawn uniformly from the 62 letters and digits, and a length of zero
        // or less gives an empty string.
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * 微信支付签名：参数按名字排序，空值与 sign 不参与，拼成 k=v&...&key=API密钥 后 MD5，转大写
     */
    public static String createSign(String characterEncoding, String apiKey, SortedMap<String, Object> parameters) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : parameters.entrySet()) {
            Object v = entry.getValue();
            // Null and empty values and the sign and key entries are skipped, e.g. {appid=a,
            // body=, nonce_str=x, sign=S} with key K signs the text appid=a&nonce_str=x&key=K.
            if (v != null && !"".equals(v) && !"sign".equals(entry.getKey()) && !"key".equals(entry.getKey())) {
                sb.append(entry.getKey()).append('=').append(v).append('&');
            }
        }
        sb.append("key=").append(apiKey);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(characterEncoding));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking writes each byte as two uppercase hex digits, 32 characters in all.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // An unknown encoding name surfaces here as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 请求参数转为微信支付的 xml
     */
    public static String getRequestXml(SortedMap<String, Object> parameters) {
        StringBuilder sb = new StringBuilder("<xml>");
        for (Map.Entry<String, Object> entry : parameters.entrySet()) {
            sb.append('<').append(entry.getKey()).append("><![CDATA[").append(entry.getValue())
                    .append("]]></").append(entry.getKey()).append('>');
        }
        return sb.append("</xml>").toString();
    }

    /**
     * 解析微信支付返回的 xml，同名字段写入 OrdersResult
     */
    public static OrdersResult doXMLParse(String xml) throws Exception {
        OrdersResult result = new OrdersResult();
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(new StringReader(xml));
        String name = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                name = parser.getName();
            } else if (event == XmlPullParser.TEXT && name != null) {
                try {
                    // Tags with no matching declared field are ignored, and a matching field must
                    // be a String.
                    Field field = OrdersResult.class.getDeclaredField(name);
                    field.setAccessible(true);
                    field.set(result, parser.getText());
                } catch (NoSuchFieldException ignored) {
                }
            } else if (event == XmlPullParser.END_TAG) {
                name = null;
            }
        }
        return result;
    }
}
