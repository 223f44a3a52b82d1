/*
 * Holds one shared instance that checks response data before callers use it. When the data is null
 * or empty, it logs the caller's message with a decoded suffix, sends a decoded failure to the
 * response callback, and returns false.
 */
package com.xm.wifi.net

import com.blizzard.tool.network.response.IResponse
import com.blizzard.tool.utils.CollectionUtils
import com.blizzard.tool.utils.LogUtils2
import com.calvevan.app.StringDecoder

class NetManager private constructor(){

    companion object{
        /**
         * SYNCHRONIZED mode makes concurrent first accesses build only one NetManager.
         */
        private val lazyInstance = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
            NetManager()
        }
        val instance: NetManager
            get() = lazyInstance.value
    }


    /**
     * Logs and reports a failure to [response] when [data] is null or empty.
     * Returns true only if the data is usable.
     */
    fun <T> checkResponse(
        data: T?,
        response: IResponse<T>,
        message: String
    ): Boolean {
        // Mutable lists are tested with isEmptyList; any other value takes the null-and-isEmpty
        // branch.
        if (data is MutableList<*>) {
            if (CollectionUtils.isEmptyList(data)) {
                LogUtils2.log(message + StringDecoder.decode(""))
                response.onFailure(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                // The failure has already been delivered, so false tells the caller to skip
                // processing.
                return false
            }
        } else {
            if (data == null || CollectionUtils.isEmpty(data)) {
                LogUtils2.log(message + StringDecoder.decode(""))
                response.onFailure(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                return false
            }
        }
        // Reached only when the data passed its branch's emptiness check.
        return true
    }
}
