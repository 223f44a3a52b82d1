package com.xm.ark.adcore.core;

/**
 * Makes the extra parameters of a reward, handed to the SDK in its params.
 */
public interface ExtraRewardParamCreator {
}
