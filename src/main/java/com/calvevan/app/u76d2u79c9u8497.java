package com.calvevan.app;

/**
 * The second decoder of the code's hidden strings: they pass through unchanged, nothing is decoded.
 */
public final class u76d2u79c9u8497 {

    public static String 岫焧靳徐雉(String s) {
        return s;
    }
}
