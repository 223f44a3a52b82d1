/*
 * Shows a dust-cleaning screen for the receiver when mode is 0, or for the microphone otherwise.
 * initView sets the title, icon and status by mode, and initData sets up the close and start
 * buttons. Starting the cleaning spins a loading icon and vibrates for a random 15 to 19 seconds.
 * A post on the root view switches to the finished state after that same duration. onDestroy
 * cancels any vibration still running.
 */
package com.xm.trafficchonglang.activity

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator

import com.blizzard.tool.base.activity.AbstractActivity
import com.blizzard.tool.utils.StatusBarUtils
import com.calvevan.major.base.utils.ext.gone
import com.calvevan.major.base.utils.ext.visible
import com.xm.trafficchonglang.R
import com.xm.trafficchonglang.databinding.ChonglangActivityClearBinding

import java.util.Random

class ChonglangClearActivity: AbstractActivity<ChonglangActivityClearBinding>() {

    companion object{
        /**
         * This value is held in the companion object, so every instance shares it; initView and
         * showCleanComplete read it to pick between the receiver and microphone texts.
         */
        private var mode:Int = 0
    }

    override fun inflateBinding(inflater: LayoutInflater): ChonglangActivityClearBinding {
        return ChonglangActivityClearBinding.inflate(inflater)
    }

    override fun initView() {
        // 设置标题
        binding.tvTitle.text = if (mode == 0) "听筒除尘" else "麦克风除尘"
        binding.ivIcon.setImageResource(if (mode == 0) R.drawable.chonglang_icon_receiver else R.drawable.chonglang_icon_microphone)
        binding.tvStatus.text = if (mode == 0) "清除听筒和外放喇叭中的灰尘" else "清理麦克风灰尘，让说话更清晰"
    }

    override fun initData() {
        StatusBarUtils.setDarkIcons(this, false)
        binding.btnClose.setOnClickListener { finish() }
        binding.tvStart.setOnClickListener { 
            startCleaning()
        }
    }

    private fun startCleaning() {
        // 修改按钮状态
        binding.tvStart.background = null
        binding.tvStart.text = "正在除尘中..."
        
        // 开始振动和动画
        val rotate = AnimationUtils.loadAnimation(this, R.anim.chonglang_page_loading_rotate)
        rotate.interpolator = LinearInterpolator()
        binding.ivLoading.visible()
        binding.ivLoading.animation = rotate
        rotate.start()

        startVibration()
    }

    private fun startVibration() {
        // 随机 15-19 秒
        val randomDuration = (15 + Random().nextInt(5)) * 1000L
        
        // 振动结束后显示完成状态
        binding.root.postDelayed({
            showCleanComplete()
        }, randomDuration)

        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as android.os.Vibrator
        if (vibrator.hasVibrator()) {
            // API 26 and later use a one-shot VibrationEffect at default strength; older versions
            // use the duration-only overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(randomDuration, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(randomDuration)
            }
        }
    }

    private fun showCleanComplete() {
        binding.ivLoading.clearAnimation()
        binding.ivLoading.gone()
        binding.tvStart.gone()
        binding.tvStatus.text = "除尘完毕"
        binding.tvDesc.text = if (mode == 0) "定期清理，电话语音更清晰" else "清理后增强麦克风录取清晰度"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception while getting or cancelling the vibrator is caught, so destroy still
        // completes.
        try {
            val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as android.os.Vibrator
            vibrator.cancel()
        } catch (e: Exception) {

        }
    }
}
