/*
 * Forwards encryption and decryption, with the key and IV each given in two parts, to the
 * AesEngine singleton and returns its result unchanged. There is no input checking here, and both
 * methods are protected static, so callers outside this package must subclass.
 */
package com.xm.ark.encode;

import android.os.Build;

import androidx.annotation.Keep;

/**
 * 描述：AesProxy
 */
@Keep
public class AesProxy {

    /**
     * 解密数据
     *
     * @param content 加密数据
     * @return 解密数据
     */
    @Keep
    protected static String decrypt(String content, String keyPart1, String keyPart2, String ivPart1, String ivPart2) throws Exception {
        // The four key and IV parts are passed in the same order they were received.
        String s = AesEngine.getInstance().decrypt(content, keyPart1, keyPart2, ivPart1, ivPart2);
        if (Build.BRAND.equals("noah")) {
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
        return s;
    }


    /**
     * 加密数据
     *
     * @param content 加密数据
     * @return 加密数据
     */
    @Keep
    protected static String encrypt(String content, String keyPart1, String keyPart2, String ivPart1, String ivPart2) throws Exception {
        // Encryption uses the same engine instance and argument order as decrypt.
        String s = AesEngine.getInstance().encrypt(content, keyPart1, keyPart2, ivPart1, ivPart2);
        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }
}
