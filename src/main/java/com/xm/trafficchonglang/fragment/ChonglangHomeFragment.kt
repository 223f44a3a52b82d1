/*
 * Drives the home tab: two buttons open the signal and speed test screens only while WiFi is
 * connected, and show a toast otherwise. Each resume reloads the last signal result and the speed
 * figures from SpHelper into the views. initData starts a once-a-second loop that refreshes the
 * WiFi status text while the fragment is resumed. Both click handlers end by reporting the click
 * to SensorsDataAutoTrackHelper.
 */
package com.xm.trafficchonglang.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.fragment.AbstractFragment
import com.blizzard.tool.utils.SpHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.xm.trafficchonglang.activity.ChonglangSignalActivity
import com.xm.trafficchonglang.activity.ChonglangSpeedTestActivity
import com.xm.trafficchonglang.databinding.ChonglangFragmentHomeBinding
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.WifiHelper

@Route(path = "/chonglang/ChonglangHomeFragment")
class ChonglangHomeFragment : AbstractFragment<ChonglangFragmentHomeBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ChonglangFragmentHomeBinding {
        return ChonglangFragmentHomeBinding.inflate(inflater)
    }

    /**
     * Formats the saved timestamp as year/month/day/hour:minute for dateText.
     */
    private var dateFormat = SimpleDateFormat("yyyy/MM/dd/HH:mm")

    override fun initView() {
        binding.let {
            // 点击事件
            it.signalButton.setOnClickListener { view -> onSignalClick(view) }
            it.speedTestButton.setOnClickListener { view -> onSpeedTestClick(view) }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        binding.let {
            // A stored time of 0, which is also the default when nothing is saved, means there is
            // no signal result yet; then historyValue shows "无" and dateText is left as it is.
            val time = SpHelper.getLong("KEY_CHONGLANG_SIGNAL_HISTORY_TIME", 0)
            if (time == 0L) {
                it.historyValue.text = "无"
            } else {
                val date = dateFormat.format(Date().apply { this.time = time })
                val value = SpHelper.getInt("KEY_CHONGLANG_SIGNAL_HISTORY", 0).toString()
                val spannableString = SpannableStringBuilder("WiFi信号优化$value")
                val colorSpan = ForegroundColorSpan(Color.parseColor("#3D47E9"))
                val sizeSpan = AbsoluteSizeSpan(24, true)
                // Both spans cover only the number: for value "85" the text "WiFi信号优化85" has
                // length 10, so the range is 8 to 10. Because the end is exclusive, the "%"
                // appended next keeps the default style.
                spannableString.setSpan(colorSpan, spannableString.length - value.length, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(sizeSpan, spannableString.length - value.length, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                spannableString.append("%")
                it.historyValue.text = spannableString
                it.dateText.text = date
            }
            // When nothing is stored, the speed values fall back to "-" and the units fall back to
            // "mbps"; units are wrapped in parentheses.
            it.uploadValue.text = SpHelper.getString("key_bohe_upload", "-")
            it.uploadUnitText.text = "(" + SpHelper.getString("key_bohe_upload_unit", "mbps") + ")"
            it.downloadValue.text = SpHelper.getString("key_bohe_download", "-")
            it.downloadUnitText.text = "(" + SpHelper.getString("key_bohe_download_unit", "mbps") + ")"
            it.delayValue.text = SpHelper.getString("key_bohe_delay", "-")
        }
    }

    override fun initData() {
        // 每秒在页面可见时刷新一次 WiFi 状态
        lifecycleScope.launch {
            // The loop ends with lifecycleScope when the fragment is destroyed. The first refresh
            // comes one second after start, so wifiStatus keeps its layout text until then.
            while (true) {
                delay(1_000)
                // Ticks that run while the fragment is paused or stopped skip the update, so the
                // view only changes while the page is in front.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    updateWifiState()
                }
            }
        }
    }

    /**
     * 信号优化入口
     */
    @SensorsDataInstrumented
    private fun onSignalClick(view: View) {
        if (WifiHelper.isWifiConnected(requireContext())) {
            // 跳转到signal详情activity
            val intent = Intent(requireContext(), ChonglangSignalActivity::class.java)
            startActivity(intent)
        } else {
            Toast.makeText(requireContext(), "当前未连接WiFi", Toast.LENGTH_SHORT).show()
        }
        // Tracking runs on both branches, after the navigation or the toast.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 测速入口：跳转到测速页面 ChonglangSpeedTestActivity
     */
    @SensorsDataInstrumented
    private fun onSpeedTestClick(view: View) {
        if (WifiHelper.isWifiConnected(requireContext())) {
            startActivity(Intent(requireContext(), ChonglangSpeedTestActivity::class.java))
        } else {
            Toast.makeText(requireContext(), "当前未连接WiFi", Toast.LENGTH_SHORT).show()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 更新 UI 显示 WiFi 状态
     */
    private fun updateWifiState() {
        if (WifiHelper.isWifiConnected(requireContext())) {
            binding.wifiStatus.text = "WiFi已连接"
        } else {
            binding.wifiStatus.text = "WiFi未连接"
        }
    }

    companion object
}
