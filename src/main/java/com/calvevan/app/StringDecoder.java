package com.calvevan.app;

/**
 * The code's hidden strings pass through unchanged: nothing is decoded here.
 */
public final class StringDecoder {

    public static String decode(String s) {
        return s;
    }

    public static String decrypt(String s) {
        return s;
    }

    public static String decryptText(String s) {
        return s;
    }

    public static String lookupKey(String s) {
        return s;
    }
}
