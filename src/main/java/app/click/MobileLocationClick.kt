/*
 * Looks up where a phone number is registered, using the same cooldown flow as the IP lookup but
 * with no format check on the input. Each tap that is not in cooldown hides the keyboard, sets the
 * activity's cooldown flag and posts MobileQueryResetRunnable for ten seconds later. It then shows
 * the container, hides the group and sends a GET whose result is handled by MobileQueryCallback.
 */
package app.click

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.velsalio.arable.activity.ChonglangMobileLocationQueryActivity
import java.net.URLEncoder
import okhttp3.OkHttpClient
import okhttp3.Request

class MobileLocationClick(private val activity: ChonglangMobileLocationQueryActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any trimmed text, even empty text, goes on to a request once the cooldown allows it.
        if (!activity.cooldown) {
            val mobileText = activity.binding.editIp.text.toString()
            val mobile = mobileText.trim()
            // 隐藏输入法
            val view = activity.binding.editIp
            val inputMethodManager: InputMethodManager = activity
                .getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager

            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            // The flag is set before the request is sent, so a second quick tap is refused even
            // while the first call is still in flight.
            activity.cooldown = true
            activity.binding.editIp.postDelayed(
                MobileQueryResetRunnable(activity),
                10 * 1000
            )
            // URLEncoder turns characters such as spaces or "+" into percent escapes, so they
            // cannot break the query string.
            val url =
                "https://www.mxnzp.com/api/mobile_location/aim_mobile?mobile=${URLEncoder.encode(mobile, "UTF-8")}&app_id=YOUR_APP_ID&app_secret=YOUR_APP_SECRET"
            val okHttpClient = OkHttpClient()
            val request = Request.Builder().get().url(url).build()
            activity.binding.container.visibility = View.VISIBLE
            activity.binding.group.visibility = View.GONE
            // The response arrives on an OkHttp background thread through MobileQueryCallback.
            okHttpClient.newCall(request).enqueue(MobileQueryCallback(activity))

        } else {
            Toast.makeText(activity, "10秒内只能查询一次，请稍后重试", Toast.LENGTH_SHORT).show()
        }
    }
}
