/*
 * Runs a speed-test screen. initView wires the back and start buttons and starts a run at once;
 * each run shows the loading state, starts the model's timer and spins the status icon. initData
 * observes the model's delay text and traffic data, writing each update to the views and caching
 * the raw strings in fields. When onFinish is called, the spinner stops, the finished icon and
 * text appear, and the last cached values are saved with SpUtils.
 */
package com.xm.trafficchonglang.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.Toast
import com.blizzard.tool.utils.SpUtils
import com.calvevan.major.base.utils.ext.hide
import com.calvevan.major.base.utils.ext.show
import com.calvevan.major.business.fake.BaseFakeSpeedTestFragment
import com.calvevan.major.business.fake.TrafficData
import com.xm.trafficchonglang.R
import com.xm.trafficchonglang.databinding.ChonglangFragmentSpeedTestBinding
import unnamed.WifiHelper

class ChonglangSpeedTestFragment : BaseFakeSpeedTestFragment<ChonglangFragmentSpeedTestBinding>() {

    /**
     * These hold copies of the latest observed values. They stay empty strings until the model
     * emits, so an onFinish before any emission saves empty strings.
     */
    private var downloadSpeed = ""
    private var downloadUnit = ""
    private var uploadSpeed = ""
    private var uploadUnit = ""
    private var delay = ""

    @SuppressLint("SetTextI18n")
    override fun initData() {
        model.delayText.observe(viewLifecycleOwner) {
            binding.tvDelay.text = it
            delay = it
        }
        model.trafficData.observe(viewLifecycleOwner) { it: TrafficData ->
            binding.tvUploadSpeed.text = it.uploadSpeed
            // Units are shown wrapped in parentheses, so "Mbps" appears as "(Mbps)". The cached
            // unit fields keep the bare value.
            binding.tvUploadUnit.text = "(" + it.uploadUnit + ")"
            binding.tvDownloadSpeed.text = it.downloadSpeed
            binding.tvDownloadUnit.text = "(" + it.downloadUnit + ")"

            downloadSpeed = it.downloadSpeed
            downloadUnit = it.downloadUnit
            uploadSpeed = it.uploadSpeed
            uploadUnit = it.uploadUnit
        }
    }

    override fun initView() {
        binding.btnBack.setOnClickListener {
            requireActivity().finish()
        }

        binding.btnStart.setOnClickListener {
            // A rerun from the button starts only when Wi-Fi is connected; otherwise a short toast
            // says Wi-Fi is not connected. The first run at the end of initView has no such check.
            if (WifiHelper.isWifiConnected(requireContext())) {
                startLoading()
            } else {
                Toast.makeText(requireContext(), "当前未连接WiFi", Toast.LENGTH_SHORT).show()
            }
        }
        startLoading()
    }

    override fun onFinish() {
        // This cancels the rotation attached in startLoading. The safe call covers the case where
        // no animation is attached.
        binding.ivStatus.animation?.cancel()
        // groupFinish is hidden here and shown again by startLoading, so the two calls toggle it
        // for each run.
        binding.groupFinish.hide()
        binding.ivStatus.setImageResource(R.drawable.chonglang_icon_finish)
        binding.tvStatus.text = "测速完成"
        // The saved values are the raw strings from the last traffic and delay emissions, with no
        // parentheses around the units.
        SpUtils.put("key_bohe_upload_unit", uploadUnit)
        SpUtils.put("key_bohe_upload", uploadSpeed)
        SpUtils.put("key_bohe_download_unit", downloadUnit)
        SpUtils.put("key_bohe_download", downloadSpeed)
        SpUtils.put("key_bohe_delay", delay)
    }


    private fun startLoading() {
        binding.groupFinish.show()
        binding.ivStatus.setImageResource(R.drawable.chonglang_icon_speed_loading)
        binding.tvStatus.text = "测速中..."

        model.startTimer()

        val animation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.common_fake_page_loading_rotate)
        animation.interpolator = LinearInterpolator()
        binding.ivStatus.animation = animation
        animation.start()

    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        ChonglangFragmentSpeedTestBinding.inflate(inflater)
}
