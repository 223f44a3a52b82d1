package com.rn.io.utils

import com.blankj.utilcode.util.SPUtils
import com.xm.ark.adcore.core.CoreSettings
import com.xm.ark.statistics.StatisticsAgent
import org.json.JSONObject

/**
 * The outcome of a call made through an intent: the last status is recorded in the preferences, and
 * each outcome is reported as a statistics event with its status.
 */
internal object CallIntentUtils {

    private const val PREFS = "CallIntentUtils"
    private const val KEY_STATUS = "status"

    fun record(status: Boolean) {
        SPUtils.getInstance(PREFS).put(KEY_STATUS, status)
    }

    fun report(status: Boolean, event: String) {
        StatisticsAgent.getInstance(CoreSettings.getContext())
            .track(event, JSONObject().put(KEY_STATUS, status))
    }
}
