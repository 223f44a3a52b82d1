/*
 * Opens the speed test screen from the home fragment, but only while Wi-Fi is connected. It uses
 * the same Wi-Fi check as the signal navigation, and otherwise shows a toast without leaving the
 * page.
 */
package app.nav

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast
import com.velsalio.arable.activity.ChonglangSpeedTestActivity

class SpeedTestNavClick(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val cm = fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        //判断是否连接Wifi
        if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected) {
            // The activity is launched through the fragment, so it is started from the fragment's
            // host activity.
            fragment.startActivity(Intent(fragment.requireContext(), ChonglangSpeedTestActivity::class.java))
        } else {
            // The toast is the only feedback when the check fails, and no navigation happens.
            Toast.makeText(fragment.requireContext(), "当前未连接WiFi", Toast.LENGTH_SHORT).show()
        }
    }
}
