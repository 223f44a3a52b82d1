/*
 * Runs a WiFi optimization screen that plays a chain of four spinning steps and then reports a
 * random percentage. Opening the screen starts the chain at once, while the restart button starts
 * it only when WifiHelper reports a connection. startScan resets every row and nests one
 * startRotation callback per step. Each step reveals the next row, and the last step calls
 * showResultView. That method shows the result and stores it, with a timestamp, through SpUtils.
 */
package com.xm.trafficchonglang.activity

import android.view.LayoutInflater
import android.view.View
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.blizzard.tool.base.activity.AbstractActivity
import com.blizzard.tool.utils.SpUtils
import com.blizzard.tool.utils.StatusBarHelper
import com.calvevan.major.base.utils.ext.hide
import com.calvevan.major.base.utils.ext.show
import com.xm.trafficchonglang.R
import com.xm.trafficchonglang.databinding.ChonglangActivitySignalOptBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.WifiHelper

class ChonglangSignalActivity : AbstractActivity<ChonglangActivitySignalOptBinding>(){
    override fun inflateBinding(inflater: LayoutInflater): ChonglangActivitySignalOptBinding {
        return ChonglangActivitySignalOptBinding.inflate(inflater)
    }

    /**
     * The first run starts without checking the connection, while later runs from tvRestart
     * require one.
     */
    override fun initView() {
        StatusBarHelper.setTranslucent(this,true)
        startScan()
        binding.tvRestart.setOnClickListener {
            if(WifiHelper.isConnected(this)){
                startScan()
            }else{
                Toast.makeText(this,"当前未连接WiFi",Toast.LENGTH_SHORT).show()
            }
        }
        binding.btnClose.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
    }


    private fun showResultView(){
        binding.tvRestart.show()
        binding.ivFinish.show()
        binding.ivLoading.setImageResource(R.drawable.chonglang_bg_circle)
        binding.llMemory.hide()
        binding.llDelay.hide()
        binding.llWifi1.hide()
        binding.llWifi2.hide()
        // nextInt(49) yields 0 to 48, so adding 1 gives a percent from 1 to 49.
        var percent = java.util.Random().nextInt(49) + 1
        binding.tvStatus.text = "WiFi信号优化${percent}%"
        // Each finished run overwrites the stored percent and stores its time under a second key,
        // so the two values always describe the same run.
        SpUtils.put("KEY_CHONGLANG_SIGNAL_HISTORY",percent)
        SpUtils.put("KEY_CHONGLANG_SIGNAL_HISTORY_TIME",System.currentTimeMillis())
    }
    // Each step spins its icon, then reveals the next row, until the result is shown
    private fun startScan() {
        // Resets everything showResultView changed, so a restart from the result screen begins at
        // the first row with the later rows hidden.
        binding.tvRestart.hide()
        binding.ivFinish.hide()
        binding.ivLoading.show()
        binding.ivLoading.setImageResource(R.drawable.chonglang_icon_wifi)
        binding.tvStatus.text = "优化中..."
        binding.llMemory.show()
        binding.llDelay.hide()
        binding.llWifi1.hide()
        binding.llWifi2.hide()
        binding.ivMemory.setImageResource(R.drawable.chonglang_icon_signal_loading_small)
        startRotation(binding.ivMemory) {
            binding.ivMemory.setImageResource(R.drawable.chonglang_icon_signal_finish_small)
            binding.llDelay.show()
            binding.ivDelay.setImageResource(R.drawable.chonglang_icon_signal_loading_small)
            startRotation(binding.ivDelay) {
                binding.ivDelay.setImageResource(R.drawable.chonglang_icon_signal_finish_small)
                binding.llWifi1.show()
                binding.ivWifi1.setImageResource(R.drawable.chonglang_icon_signal_loading_small)
                startRotation(binding.ivWifi1) {
                    binding.ivWifi1.setImageResource(R.drawable.chonglang_icon_signal_finish_small)
                    binding.llWifi2.show()
                    binding.ivWifi2.setImageResource(R.drawable.chonglang_icon_signal_loading_small)
                    startRotation(binding.ivWifi2) {
                        binding.ivWifi2.setImageResource(R.drawable.chonglang_icon_signal_finish_small)
                        showResultView()
                    }
                }
            }
        }
    }

    /**
     * Spins the view once around its centre and calls callback when the animation ends; startScan
     * chains its steps through this callback.
     */
    private fun startRotation(view: View, callback: () -> Unit) {
        val rotateAnimation = RotateAnimation(
            0f, 360f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        // nextInt(2) is 0 or 1, so each pass lasts 1000 or 2000 ms. With repeatCount 1 the
        // animation plays twice, so a step takes 2 or 4 s and all four steps take 8 to 16 s.
        rotateAnimation.duration = (1 + java.util.Random().nextInt(2))*1000.toLong()
        rotateAnimation.repeatCount = 1
        rotateAnimation.setAnimationListener(object : android.view.animation.Animation.AnimationListener {
            override fun onAnimationStart(animation: android.view.animation.Animation?) {

            }

            override fun onAnimationEnd(animation: android.view.animation.Animation?) {
                // The callback runs in a coroutine tied to the activity's lifecycleScope, so it
                // does not run once that scope is cancelled on destroy.
                lifecycleScope.launch(Dispatchers.Main) {
                    callback.invoke()
                }
            }

            override fun onAnimationRepeat(animation: android.view.animation.Animation?) {

            }
        })
        view.startAnimation(rotateAnimation)
    }


}
