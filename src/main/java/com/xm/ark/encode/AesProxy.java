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
    protected static String decrypt(String content, String setPack, String setClass, String getPack, String getClass) throws Exception {
        String s = AesEngine.getInstance().decrypt(content, setPack, setClass, getPack, getClass);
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
    protected static String encrypt(String content, String setPack, String setClass, String getPack, String getClass) throws Exception {
        String s = AesEngine.getInstance().encrypt(content, setPack, setClass, getPack, getClass);
        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }
}
