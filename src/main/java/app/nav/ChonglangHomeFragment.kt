/*
 * Shows the home screen's saved WiFi results and keeps a live WiFi connection label up to date.
 * Each time the fragment resumes, it reads the last signal-optimization percentage and time from
 * the "chonglang" preferences file, and the upload, download and delay results through PrefsStore,
 * then writes them into the binding's text views. createView inflates the layout by hand and looks
 * up every view the binding needs. bindListeners sends the two start buttons to navigation click
 * handlers that hold this fragment. initData starts a coroutine that checks the WiFi connection
 * once a second.
 */
package app.nav

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ping.PrefsStore
import app.ui.binding.ChonglangHomeBinding
import com.velsalio.arable.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date

class ChonglangHomeFragment : BindingFragment<ChonglangHomeBinding>() {

    companion object {
        const val ZERO = 0
    }

    /**
     * Formats a stored epoch-millisecond time as year/month/day/hour:minute, separated by slashes,
     * in the default locale.
     */
    val timeFormat = SimpleDateFormat("yyyy/MM/dd/HH:mm")

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // A stored time of 0, which is also the default when the key is absent, means no
        // optimization has been recorded.
        val time = requireContext().getSharedPreferences("chonglang", Context.MODE_PRIVATE)
            .getLong("KEY_CHONGLANG_SIGNAL_HISTORY_TIME", 0)
        if (time == 0L) {
            // Only the history text is replaced in this case; the time view keeps its text from
            // the layout.
            binding.tvSignalOptHistory.text = "无"
        } else {
            // The Date is created and then moved to the stored millisecond value before
            // formatting.
            binding.tvSignalOptHistoryTime.text = timeFormat.format(Date().apply {
                this.time = time
            })
            val percent = requireContext().getSharedPreferences("chonglang", Context.MODE_PRIVATE)
                .getInt("KEY_CHONGLANG_SIGNAL_HISTORY", 0).toString()
            // The prefix "WiFi信号优化" is 8 characters long. Appending "35" gives a length of 10, so
            // both spans cover only the number, at characters 8 to 10.
            val ssb = SpannableStringBuilder("WiFi信号优化")
            ssb.append(percent)
            ssb.setSpan(
                ForegroundColorSpan(Color.parseColor("#3D47E9")),
                ssb.length - percent.length,
                ssb.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The true flag makes the 24 a size in dip rather than pixels.
            ssb.setSpan(
                AbsoluteSizeSpan(24, true),
                ssb.length - percent.length,
                ssb.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The "%" is appended after the spans. Because their end is exclusive, it keeps the
            // normal color and size.
            ssb.append("%")
            binding.tvSignalOptHistory.setText(ssb)
        }
        // "-" and "mbps" are shown when no speed test has been stored. The units are wrapped in
        // parentheses.
        binding.tvUpload.text = PrefsStore.getString2(requireContext(), "KEY_CHONGLANG_UPLOAD", "-")
        binding.tvUploadUnit.text =
            "(" + PrefsStore.getString2(requireContext(), "KEY_CHONGLANG_UPLOAD_UNIT", "mbps") + ")"
        binding.tvDownload.text =
            PrefsStore.getString2(requireContext(), "KEY_CHONGLANG_DOWNLOAD", "-")
        binding.tvDownloadUnit.text =
            "(" + PrefsStore.getString2(requireContext(), "KEY_CHONGLANG_DOWNLOAD_UNIT", "mbps") + ")"
        binding.tvDelay.text = PrefsStore.getString2(requireContext(), "KEY_CHONGLANG_DELAY", "-")

    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding {
        // The layout is inflated with no parent, so it is not attached here. Its root must be a
        // ScrollView, or the cast below throws.
        val view: View = inflater.inflate(R.layout.chonglang_fragment_home, null, false)

        // The arguments are positional, so their order must match the binding constructor. Each
        // lookup throws at once if its id is not in the layout.
        val binding = ChonglangHomeBinding(
            view as ScrollView,
            findRequiredView<ImageView>(view, R.id.iv_wifi_state),
            findRequiredView<LinearLayout>(view, R.id.ll_delay),
            findRequiredView<LinearLayout>(view, R.id.ll_download),
            findRequiredView<LinearLayout>(view, R.id.ll_upload),
            findRequiredView<TextView>(view, R.id.tv_delay),
            findRequiredView<TextView>(view, R.id.tv_download),
            findRequiredView<TextView>(view, R.id.tv_download_unit),
            findRequiredView<TextView>(view, R.id.tv_page_title),
            findRequiredView<TextView>(view, R.id.tv_signal_opt_history),
            findRequiredView<TextView>(view, R.id.tv_signal_opt_history_time),
            findRequiredView<TextView>(view, R.id.tv_start_signal_opt),
            findRequiredView<TextView>(view, R.id.tv_start_speed_test),
            findRequiredView<TextView>(view, R.id.tv_upload),
            findRequiredView<TextView>(view, R.id.tv_upload_unit),
            findRequiredView<TextView>(view, R.id.tv_wifi_state)
        )
        return binding
    }

    // Fails with the layout's resource name when a view of the binding is missing
    private fun <T : View> findRequiredView(view: View, id: Int): T =
        view.findViewById<T>(id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

    override fun bindListeners() {
        // Both handlers receive this fragment, which lets them navigate from it.
        binding.tvStartSignalOpt.setOnClickListener(SignalNavClick(this))
        binding.tvStartSpeedTest.setOnClickListener(SpeedTestNavClick(this))
    }

    override fun initData() {
        // The loop is tied to lifecycleScope, so it stops when the fragment is destroyed. It wakes
        // every second but updates the label only while the fragment is resumed, with the first
        // check after one second.
        lifecycleScope.launch {
            delay(1000)
            while (true) {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    val connectivityManager =
                        requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                    // A null NetworkInfo is treated as not connected.
                    val connected = wifiInfo != null && wifiInfo.isConnected
                    val wifiState = if (connected) "WiFi已连接" else "WiFi未连接"
                    binding.tvWifiState.text = wifiState
                }
                delay(1000)
            }
        }
    }
}
