/*
 * Checks the Wi-Fi state before calling the speed test fragment's startSpeedTest, and shows a
 * toast when Wi-Fi is missing.
 */
package app.nav

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast

class ToolsNavClick(private val fragment: SpeedTestFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 获取网络状态
        val cm=fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiNetworkInfo=cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        // A null result, or a Wi-Fi network that is not connected, both lead to the toast branch.
        if(wifiNetworkInfo!=null&&wifiNetworkInfo.isConnected){
            // The test runs inside the current fragment rather than opening a new screen.
            fragment.startSpeedTest()
        }else{
            Toast.makeText(fragment.requireContext(),"当前未连接WiFi",Toast.LENGTH_SHORT).show()
        }
    }
}
