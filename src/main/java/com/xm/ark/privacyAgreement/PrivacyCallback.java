package com.xm.ark.privacyAgreement;

/**
 * Hears the user's answer to a privacy dialog: true when they agreed, false when they refused.
 */
public interface PrivacyCallback {
    void onResult(boolean agreed);
}
