/*
 * Holds one AES key per instance. initEncrypt must run before encrypt or getSecretKey, and calling
 * it again replaces the key, so text encrypted earlier needs the earlier key.
 */
package com.cydadex.okhttp.secure_authentication;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * AES 加密：initEncrypt 生成一个新的随机密钥，密钥本身再由 RsaEncrypt 加密后发给服务端
 */

public class Encrypt {
    private SecretKey mSecretKey;

    public void initEncrypt() throws Exception {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        // 128-bit key, so getSecretKey returns 16 bytes as 24 Base64 characters.
        generator.init(128);
        mSecretKey = generator.generateKey();
    }

    /**
     * 加密 UTF-8 文本，返回 Base64
     */
    public String encrypt(String content) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, mSecretKey);
        return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /**
     * 密钥的 Base64
     */
    public String getSecretKey() {
        return Base64.encodeToString(mSecretKey.getEncoded(), Base64.NO_WRAP);
    }
}
