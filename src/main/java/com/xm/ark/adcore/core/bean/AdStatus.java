package com.xm.ark.adcore.core.bean;

/**
 * The state of an ad handed to {@code IAdListener2.onAdExtraReward} when an extra reward is granted.
 */
public class AdStatus {
}
