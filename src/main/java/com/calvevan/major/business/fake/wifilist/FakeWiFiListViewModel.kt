/*
 * Waits, requests a WiFi scan, and publishes a cleaned list through LiveData. The wait runs in
 * viewModelScope, so it ends when the view model is cleared. The scan callback removes duplicates
 * of the connected network's SSID and posts the list sorted by signal level.
 */
package com.calvevan.major.business.fake.wifilist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blizzard.tool.utils.LogUtils2
import com.calvevan.app.StringDecoder
import com.xm.wifi.WiFiManagement
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ScanCallback
import unnamed.WifiItem

class FakeWiFiListViewModel : ViewModel() {

    private val mutableWifiList = MutableLiveData<List<WifiItem>>()
    val wifiList: LiveData<List<WifiItem>> = mutableWifiList

    fun getWifiList(isClick: Boolean) {
        viewModelScope.launch {
            LogUtils2.log(StringDecoder.decode(""))
            // 延迟后再请求扫描
            delay(3000)
            WiFiManagement.getInstance().requestScan(object : ScanCallback {
                override fun onScanResult(list: List<WifiItem>) {
                    // 过滤掉和已连接wifi相同名称的wifi
                    LogUtils2.log(StringDecoder.decode("") + list.size)

                    // The callback's list is copied so entries can be removed without touching the
                    // list that was passed in.
                    val mutableList = ArrayList<WifiItem>()
                    mutableList.addAll(list)

                    val connectedWifi = mutableList.firstOrNull {
                        it.isConnected
                    }
                    if (connectedWifi != null) {
                        val iterator = mutableList.iterator()
                        while (iterator.hasNext()) {
                            val wifiItem = iterator.next()
                            // The connected entry itself is kept, so a scan of [home (connected),
                            // home, cafe] becomes [home (connected), cafe].
                            if (!wifiItem.isConnected && connectedWifi.ssid == wifiItem.ssid) {
                                iterator.remove()
                            }
                        }
                    }

                    // distinctBy keeps the first entry for each SSID, so sorting first keeps the
                    // strongest one. postValue is used because the callback thread is not
                    // guaranteed to be the main thread.
                    mutableWifiList.postValue(mutableList.sortedByDescending { it.level }
                        .distinctBy { it.ssid })
                }
            }, false, isClick)
        }
    }
}
