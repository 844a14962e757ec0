/*
 * Encrypts bytes with an RSA public key supplied as Base64 X.509 text.
 */
package com.cydadex.okhttp.secure_authentication;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密
 */

public class RsaEncrypt {

    /**
     * 用 Base64 的 X.509 公钥加密 data，返回 Base64
     */
    public static String encryptByPublicKey(byte[] data, String publicKey) throws Exception {
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT));
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(keySpec);
        // PKCS#1 padding limits data to the key size minus 11 bytes, e.g. 245 bytes for a 2048-bit
        // key.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // Base64.DEFAULT output can contain line breaks, unlike the NO_WRAP output of Encrypt.
        return Base64.encodeToString(cipher.doFinal(data), Base64.DEFAULT);
    }
}
