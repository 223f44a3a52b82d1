/*
 * Starts the signal test on its activity only when Wi-Fi is connected, and shows a "WiFi not
 * connected" toast otherwise.
 */
package app.click

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast
import com.velsalio.arable.activity.ChonglangSignalActivity

class SignalWifiClick(private val activity: ChonglangSignalActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val cm=activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiNetworkInfo=cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        // getNetworkInfo can return null when no Wi-Fi network info is available, so that case is
        // checked before isConnected and treated as not connected.
        if(wifiNetworkInfo!=null&&wifiNetworkInfo.isConnected){
            activity.startSignalTest()
        }else{
            Toast.makeText(activity,"当前未连接WiFi",Toast.LENGTH_SHORT).show()
        }
    }
}
