/*
 * Wraps the native aEn1/aDe1 routines of EncodeUtils as a single-argument decrypt/encrypt pair.
 * Null or empty input returns an empty string without reaching native code; any other input is
 * passed straight through, and exceptions reach the caller.
 */
package com.xm.ark.encode;

import android.text.TextUtils;

import androidx.annotation.Keep;

/**
 * 描述：AESUtils
 */
@Keep
public class AESUtils {
    /**
     * 解密数据
     *
     * @param content 加密数据
     * @return 解密数据
     */
    public static String decrypt(String content) throws Exception {
        // TextUtils.isEmpty is true for both null and "", so the native routine never receives
        // null from here.
        if (TextUtils.isEmpty(content)) {
            if(Math.floorDiv(12, 10) < 0){
                System.out.println("no, I am going to eat launch");
            }
            return "";
        }

        // The native result is returned unchanged.
        String s = EncodeUtils.aDe1(content);
        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }


    /**
     * 加密数据
     *
     * @param content 加密数据
     * @return 加密数据
     */
    public static String encrypt(String content) throws Exception {
        if (TextUtils.isEmpty(content)) {
            if(Math.floorDiv(12, 10) < 0){
                System.out.println("no, I am going to eat launch");
            }
            return "";
        }

        // Encryption mirrors decrypt: non-empty text goes to aEn1 and its output is returned as
        // is.
        String s = EncodeUtils.aEn1(content);
        if(Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
        return s;
    }
}
