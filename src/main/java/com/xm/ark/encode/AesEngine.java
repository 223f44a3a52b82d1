package com.xm.ark.encode;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (CBC, PKCS5 padding, Base64 text) behind {@link AesProxy}. The key is made of the first
 * two parts that the proxy hands on, the IV of the last two.
 */
public class AesEngine {

    private static final AesEngine INSTANCE = new AesEngine();

    public static AesEngine getInstance() {
        return INSTANCE;
    }

    public String encrypt(String content, String keyPart1, String keyPart2, String ivPart1, String ivPart2) throws Exception {
        byte[] out = cipher(Cipher.ENCRYPT_MODE, keyPart1 + keyPart2, ivPart1 + ivPart2)
                .doFinal(content.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public String decrypt(String content, String keyPart1, String keyPart2, String ivPart1, String ivPart2) throws Exception {
        byte[] out = cipher(Cipher.DECRYPT_MODE, keyPart1 + keyPart2, ivPart1 + ivPart2)
                .doFinal(Base64.decode(content, Base64.NO_WRAP));
        return new String(out, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
