package com.xm.ark.privacyAgreement;

import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.adcore.core.SceneAdParams;

import java.util.List;

/**
 * The host's rules for the privacy agreement: whether the agree callback waits, which it does
 * when the current activity channel is one of the host's privacy activity channels.
 */
public class PrivacyAgreementManager {

    public static boolean shouldDelayCallback() {
        SceneAdParams params = CoreSettings.getSceneAdParams();
        List<String> channels = params == null ? null : params.getPrivacyActivityChannel();
        return channels != null && channels.contains(CoreSettings.getCurrentChannel());
    }
}
