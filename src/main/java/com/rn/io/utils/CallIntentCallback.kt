/*
 * Turns a nullable JSON result into a boolean callback. A missing result is reported and passed on
 * as false; otherwise the boolean read from the result is recorded, reported and forwarded.
 */
package com.rn.io.utils

import com.alibaba.fastjson.JSONObject
import com.calvevan.app.StringDecoder.decode

internal class CallIntentCallback(private val callbackHandler: (Boolean) -> Unit) :
    Function1<JSONObject?, Unit> {
    override fun invoke(result: JSONObject?) {
        if (result == null) {
            CallIntentUtils.report(false, decode(""))

            // The handler is called on both paths, so the caller always gets an answer, even when
            // no result arrived.
            callbackHandler.invoke(false)
            return
        }
        val status = result.getBoolean(decode(""))
        CallIntentUtils.record(status)
        CallIntentUtils.report(status, decode(""))
        callbackHandler.invoke(status)
    }
}
