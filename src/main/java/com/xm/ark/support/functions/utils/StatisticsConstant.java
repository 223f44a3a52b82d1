/*
 * Holds three statistics constant strings; each is decoded once through StringDecoder when the
 * class initializes.
 */
package com.xm.ark.support.functions.utils;

import com.calvevan.app.StringDecoder;

/**
 * 统计用到常量
 */
public class StatisticsConstant {

    public static final String WheelFragment_Activity = StringDecoder.decode("Aw==");
    public static final String IdiomAnswerFragment_Activity = StringDecoder.decode("AA==");
    public static final String SdkSignFuliActivity_Activity = StringDecoder.decode("Bw==");

}
