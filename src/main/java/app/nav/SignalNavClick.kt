/*
 * Opens the signal screen from the home fragment, but only while Wi-Fi is connected; otherwise it
 * shows a toast and stays on the same page.
 */
package app.nav

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast
import com.velsalio.arable.activity.ChonglangSignalActivity

class SignalNavClick(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // requireContext throws if the fragment is not attached, so this handler relies on clicks
        // arriving only while the fragment is attached.
        val cm=fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiNetworkInfo=cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        // A null Wi-Fi info counts as not connected, the same as a disconnected network.
        if(wifiNetworkInfo!=null&&wifiNetworkInfo.isConnected){
            fragment.startActivity(Intent(fragment.requireContext(), ChonglangSignalActivity::class.java))
        }else{
            Toast.makeText(fragment.requireContext(),"当前未连接WiFi",Toast.LENGTH_SHORT).show()
        }
    }
}
