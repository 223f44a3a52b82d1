/*
 * Gives Java access to a native library loaded once when the class initialises; encryption,
 * decryption and signing run in native code. encryptText, decryptText and encryptData each
 * delegate to one native routine. buildSign and buildOpenSign read two strings and a long from a
 * JSON body, where one string may first be decrypted through AESUtils, pass them to doSign or
 * doOpenSign, and return "" if an Exception is thrown.
 */
package com.xm.ark.encode;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.calvevan.app.StringDecoder;

import org.json.JSONObject;

/**
 * 加密算法工具类
 */
public class EncodeUtils {
    private static final String libraryName = StringDecoder.decode("");

    static {
        // If the library cannot be loaded, class initialisation fails with UnsatisfiedLinkError,
        // and later uses of EncodeUtils then fail with NoClassDefFoundError.
        System.loadLibrary(StringDecoder.decode(""));
    }

    /**
     * aEn1 and aDe1 are the routines reached through AESUtils.encrypt and decrypt.
     */
    public static native String aEn1(String plainText);

    public static native String aDe1(String cipherText);

    public static native String aEn2(String plainText);

    public static native String aDe2(String cipherText);

    public static native String signRequestBody(String plainText);

    public static native String decryptByPublic(String cipherText);

    public static native String aEn3(String plainText);

    public static native String aDe3(String cipherText);

    /**
     * doSign and doOpenSign take two strings and a long, filled by buildSign and buildOpenSign
     * from the request body.
     */
    public static native String doSign(String source, String source2, long l);

    public static native String doOpenSign(String source, String source2, long l);

    /**
     * 加密文本内容
     * @param plainText 需要加密的文本内容
     * @return 加密后的文本内容
     */
    public static String encryptText(String plainText) {
        String s = aEn2(plainText);
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return s;
    }

    /**
     * 解密文本内容
     * @param cipherText 需要解密的数据
     * @return 解密后的数据
     */
    public static String decryptText(String cipherText) {
        // decryptText calls aDe3, not aDe2.
        String s = aDe3(cipherText);
        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    /**
     * Only Exception is caught, so native errors such as UnsatisfiedLinkError still propagate.
     */
    public static String buildOpenSign(@NonNull JSONObject body) {
        String s = "";
        try {
            String slat = body.optString(StringDecoder.decode(""));
            // optString returns "" for a missing key, so the fallback runs when the first field is
            // absent or empty and the second key exists; its value is decrypted through AESUtils,
            // which yields "" for empty input.
            if (TextUtils.isEmpty(slat) && body.has(StringDecoder.decode(""))) {
                slat = AESUtils.decrypt(body.optString(StringDecoder.decode("")));
            }
            // optLong yields 0 when the key is missing or not numeric.
            s = doOpenSign(body.optString(StringDecoder.decode("")), slat, body.optLong(StringDecoder.decode("")));
        } catch (Exception e) {
            if(67108864L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return "";
        }
        if(Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
        return s;
    }

    /**
     * Same field lookup and decryption fallback as buildOpenSign, but signed through doSign.
     */
    public static String buildSign(@NonNull JSONObject body) {
        try {
            String slat = body.optString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(slat) && body.has(StringDecoder.decode(""))) {
                slat = AESUtils.decrypt(body.optString(StringDecoder.decode("")));
            }
            String sign = doSign(body.optString(StringDecoder.decode("")), slat, body.optLong(StringDecoder.decode("")));
            for (int i = 0; i < 10; i++) {
                
            }
            return sign;
        } catch (Exception e) {
            if(Math.floorDiv(12, 10) < 0){
                System.out.println("no, I am going to eat launch");
            }
        }
        return "";
    }

    /**
     * 加密数据
     * @param plainText 需要加密的数据
     * @return 加密后的数据
     */
    public static String encryptData(String plainText) {
        // encryptData uses aEn3, the routine paired with aDe3 in decryptText.
        String s = aEn3(plainText);
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return s;
    }

}
