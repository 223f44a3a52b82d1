/*
 * Holds the error values that the ad core reports: four int codes (503, 506 and 507 for show
 * failures, and -500) and a set of message strings, each string set once at class load from the
 * same static helper call. Nothing here computes anything; callers pair a code with a message, for
 * example in an ErrorInfo. The @Keep marks stop code shrinking from removing or renaming the
 * marked members, so code that reaches them by name still finds them. Several string fields carry
 * no @Keep and can be removed or renamed when shrinking runs.
 */
package com.xm.ark.adcore.core.bean;

import androidx.annotation.Keep;

@Keep
public class ErrorCode {
    @Keep
    public static final String SCENEAD_AD_REWARD_FAILED = com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("");

    @Keep
    public static final int SCENEAD_AD_SHOW_IS_HAS_SHOW = 503;

    @Keep
    public static final int SCENEAD_AD_SHOW_IS_LOADING = 506;

    @Keep
    public static final String SCENEAD_AD_SHOW_IS_HAS_SHOW_MSG = com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("");

    public static final String SCENEAD_AD_SHOW_IS_HAS_EXPIRED_MSG = com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("");

    @Keep
    public static final int SCENEAD_AD_SHOW_CODE_ERROR = 507;

    /**
     * -500 is the only negative code here, which keeps it apart from the positive 5xx show codes
     * around it.
     */
    @Keep
    public static final int SCENEAD_AD_SHOW_UNKNOWN_ERROR = -500;

    @Keep
    public static final String SCENEAD_AD_LOAD_ALL_AD_FAIL_MSG = com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("");

    @Keep
    public static final String SCENEAD_AD_LOAD_TIMEOUT_MSG = com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("");

    @Keep
    public static final String SCENEAD_AD_LOAD_TIMEOUT_MSG_UPLOAD = com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("");

    @Keep
    public static final String SCENEAD_AD_LOAD_ALL_AD_FAIL_MSG_UPLOAD = com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("");

    public static final String SCENEAD_AD_CONTAINER_ERROR = com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("");

    public static final String SCENEAD_AD_DESTROY_ERROR = com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("");

    public static final String SCENEAD_AD_TOKEN_EMPTY = com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("");

    public static final String SCENEAD_AD_S2S_PRICE_TIMEOUT = com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("");

    public static final String SCENEAD_AD_S2S_API_ERROR = com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("");

    public static final String SCENEAD_AD_S2S_PARES_FAIL = com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("");

    public static final String SCENEAD_AD_CONFIG_TIMEOUT = com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("");

    public static final String SCENEAD_AD_CONFIG_EMPTY = com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("");

    public static final String SCENEAD_AD_WTF_GROUP_ERROR = com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("");

    public static final String SCENEAD_AD_CONFIG_EMPTY_ERROR = com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("");
}
