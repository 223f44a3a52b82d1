/*
 * Shows the live progress and the result of a ping run that the view model performs. initView
 * reads the target from the "ip" intent extra. initData subscribes to pingState and then calls
 * startPing with that target. The step number of each state picks the update: 1 copies the
 * counters and summary into labels, 2 stops the spinner and shows the back button, 3 starts the
 * spinner, and any other value shows the state's message as a toast. The spinning animator is
 * shared by steps 2 and 3 and by onDestroy.
 */
package com.xm.trafficchonglang.activity

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.activity.viewModels
import com.blizzard.tool.base.activity.AbstractActivity
import com.blizzard.tool.utils.StatusBarUtils
import com.calvevan.major.base.utils.ext.hide
import com.calvevan.major.base.utils.ext.show
import com.calvevan.major.business.fake.ping.FakePingTestViewModel
import com.xm.trafficchonglang.databinding.ChonglangActivityPingBinding

class ChonglangPingActivity : AbstractActivity<ChonglangActivityPingBinding>() {

    private val viewModel: FakePingTestViewModel by viewModels()
    private var targetIp: String = ""
    private var loadingAnimator: ObjectAnimator? = null


    override fun inflateBinding(inflater: LayoutInflater): ChonglangActivityPingBinding {
        return ChonglangActivityPingBinding.inflate(inflater)
    }


    override fun initView() {
        StatusBarUtils.setLightMode(this, false)
        // A missing extra or a null intent becomes an empty string, which is still passed to
        // startPing.
        targetIp = intent?.getStringExtra("ip") ?: ""

        binding.btnCancel.setOnClickListener { finish() }
        binding.tvBack.setOnClickListener { finish() }
    }

    override fun initData() {
        viewModel.pingState.observe(this) { state ->
            when (state.step) {
                1 -> {
                    binding.tvLatency.text = state.sentCount.toString()
                    binding.tvLoss.text = state.receivedCount.toString()
                    binding.tvSummary.text = state.lossPercent
                    binding.tvAverage.text = state.average.toString()
                }

                2 -> {
                    // The animator is only created in step 3, so it is null if step 2 arrives
                    // first.
                    loadingAnimator?.cancel()
                    binding.ivLoading.hide()
                    binding.tvTip.hide()
                    binding.tvBack.show()
                    binding.tvStatus.text = "结果"
                }

                3 -> {
                    binding.tvTip.show()
                    binding.tvBack.hide()
                    binding.ivLoading.show()
                    binding.tvStatus.text = "已输入网址"
                    // One full turn every 1000 ms with a linear interpolator and infinite repeats
                    // gives a constant spin that only a cancel in step 2 or onDestroy stops.
                    loadingAnimator =
                        ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 0f, 360f)
                            .setDuration(1000)
                    loadingAnimator?.interpolator = LinearInterpolator()
                    loadingAnimator?.repeatCount = ObjectAnimator.INFINITE
                    loadingAnimator?.start()
                }

                else -> {
                    // This covers every step other than 1, 2 and 3, so the state's message is
                    // expected to carry the error or notice text.
                    Toast.makeText(this, state.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
        viewModel.startPing(targetIp)
    }

    override fun onDestroy() {
        // An infinite animator keeps running and keeps holding the image view, so it is cancelled
        // and dropped before the activity goes away.
        loadingAnimator?.cancel()
        loadingAnimator = null
        super.onDestroy()
    }


}
