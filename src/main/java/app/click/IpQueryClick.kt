/*
 * Looks up an IP address when tapped, with a ten-second cooldown shared through the activity's
 * cooldown flag. After the trimmed input matches the activity's ipPattern, it hides the keyboard,
 * sets the flag, and posts IpQueryEnableRunnable for ten seconds later. It then shows the
 * container, hides the group and sends an asynchronous GET whose response goes to IpQueryCallback.
 */
package app.click

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.velsalio.arable.activity.ChonglangIpQueryActivity
import java.util.regex.Pattern
import okhttp3.OkHttpClient
import okhttp3.Request

class IpQueryClick(private val activity: ChonglangIpQueryActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // While the flag is true, every tap only shows the "try again later" toast and sends no
        // request.
        if (!activity.cooldown) {
            val ipText = activity.binding.editIp.text.toString()
            val ip = ipText.trim()
            // Pattern.matches needs the whole trimmed string to match, so input with trailing text
            // fails.
            val check = Pattern.matches(activity.ipPattern, ip)
            if (!check) {
                Toast.makeText(activity, "请输入正确的IP地址", Toast.LENGTH_SHORT).show()
            } else {
                // 隐藏输入法
                val view = activity.binding.editIp
                val inputMethodManager: InputMethodManager = activity
                    .getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager

                // Passing 0 as the flags hides the keyboard with no extra conditions.
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                activity.cooldown = true
                // 10 * 1000 = 10000 ms, matching the ten-second limit in the toast.
                activity.binding.editIp.postDelayed(IpQueryEnableRunnable(activity), 10 * 1000)
                val url =
                    "https://www.mxnzp.com/api/ip/aim_ip?ip=$ip&app_id=YOUR_APP_ID&app_secret=YOUR_APP_SECRET"
                val okHttpClient = OkHttpClient()
                val request = Request.Builder().get().url(url).build()
                activity.binding.container.visibility = View.VISIBLE
                activity.binding.group.visibility = View.GONE
                // enqueue returns at once, and OkHttp calls the callback on a background thread
                // rather than the UI thread.
                okHttpClient.newCall(request).enqueue(IpQueryCallback(activity))
            }

        } else {
            Toast.makeText(activity, "10秒内只能查询一次，请稍后重试", Toast.LENGTH_SHORT).show()
        }
    }
}
