package com.xm.ark.adcore.ad.statistics.bean;

/**
 * One statistics event of the ad SDK: its type, code and message (an error report, for one).
 */
public class StatisticsEvent {

    public String type;
    public String code;
    public String message;
}
