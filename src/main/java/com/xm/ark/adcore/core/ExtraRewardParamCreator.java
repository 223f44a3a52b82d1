package com.xm.ark.adcore.core;

import java.util.Map;

/**
 * Makes the extra parameters of a reward, handed to the SDK in its params: from the reward's ad
 * (its platform, position, unit, ecpm and session) the extra data the reward callback carries.
 */
public interface ExtraRewardParamCreator {

    String create(Map<String, String> adInfo);
}
