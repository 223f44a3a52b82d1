/*
 * Runs a timed, simulated moisture-clearing screen with a three-step progress row. initView wires
 * the back and start taps, and initData picks a random state label. Tapping start calls
 * showLoadingPage, which spins the loading icon and calls startClearing. startClearing posts step
 * one, two and three at quarter intervals on the root view, then the idle state at the full
 * interval, and vibrates for that same duration. onDestroy cancels any vibration still running.
 */
package com.xm.trafficchonglang.activity

import android.graphics.Color
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator

import com.blizzard.tool.base.activity.AbstractActivity
import com.blizzard.tool.utils.StatusBarUtils
import com.calvevan.major.base.utils.ext.hide
import com.calvevan.major.base.utils.ext.show
import com.xm.trafficchonglang.R
import com.xm.trafficchonglang.databinding.ChonglangActivityMoistureClearBinding

import java.util.Random

class ChonglangMoistureClearActivity : AbstractActivity<ChonglangActivityMoistureClearBinding>() {

    /**
     * 去湿气
     */
    private fun startClearing() {
        binding.viewBgOne.setBackgroundResource(R.drawable.shape_oval_ffffff_stroke_3d47e9)

        // 随机时间x，然后4等分分割。
        val interval = (15 + Random().nextInt(5)) * 1000L
        // Example: nextInt(5) returns 2, so interval is 17000 ms and eachStepTime is 4250 ms. The
        // steps then fire at 4250, 8500 and 12750 ms, and the idle state at 17000 ms. The interval
        // ranges from 15000 to 19000 ms.
        val eachStepTime: Long = interval / 4

        // The idle callback fires last, after all three steps, so the fourth circle outlined by
        // step three is still visible when the loading views hide.
        binding.root.postDelayed({
            showIdleState()
        }, interval)

        binding.root.postDelayed({
            showStepOne()
        }, 1 * eachStepTime)

        binding.root.postDelayed({
            showStepTwo()
        }, 2 * eachStepTime)

        binding.root.postDelayed({
            showStepThree()
        }, 3 * eachStepTime)

        // 震动
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator

        // Vibration lasts as long as the whole run; devices below O use the duration-only call.
        if (vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        interval,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                vibrator.vibrate(interval)
            }
        }


    }

    /**
     * Each step marks its own circle finished, colours the following line and outlines the next
     * circle, so step N prepares circle N+1.
     */
    private fun showStepOne() {
        binding.tvOne.hide()
        binding.ivOneFinish.show()
        binding.viewLineOne.setBackgroundColor(Color.parseColor("#3D47E9"))
        binding.viewBgTwo.setBackgroundResource(R.drawable.shape_oval_ffffff_stroke_3d47e9)


    }

    private fun showStepTwo() {
        binding.tvTwo.hide()
        binding.ivTwoFinish.show()
        binding.viewLineTwo.setBackgroundColor(Color.parseColor("#3D47E9"))
        binding.viewBgThree.setBackgroundResource(R.drawable.shape_oval_ffffff_stroke_3d47e9)
    }

    private fun showStepThree() {
        binding.tvThree.hide()
        binding.ivThreeFinish.show()
        binding.viewLineThree.setBackgroundColor(Color.parseColor("#3D47E9"))
        binding.viewBgFour.setBackgroundResource(R.drawable.shape_oval_ffffff_stroke_3d47e9)
    }

    /**
     * 空闲状态
     */
    private fun showIdleState() {
        // 暂停Loading
        binding.ivLoading.clearAnimation()


        // After these hides, only the title and subtitle remain shown.
        binding.ivLoading.hide()
        binding.tvStart.hide()
        binding.groupLoading.hide()

        binding.llState.hide()

        binding.tvTitle.show()
        binding.tvSubtitle.show()


    }

    /**
     * 去湿气中
     */
    private fun showLoadingPage() {
        binding.llState.hide()
        // Clearing the background turns the start button into a plain status label, but its click
        // listener stays attached.
        binding.tvStart.background = null
        binding.tvStart.text = "正在除湿中..."

        val rotationAnimation = AnimationUtils.loadAnimation(this, R.anim.chonglang_page_loading_rotate)
        // Linear interpolation keeps the rotation speed constant instead of easing in and out.
        rotationAnimation.interpolator = LinearInterpolator()
        binding.ivLoading.show()
        binding.ivLoading.animation = rotationAnimation
        rotationAnimation.start()

        startClearing()
    }

    override fun inflateBinding(inflater: LayoutInflater): ChonglangActivityMoistureClearBinding {
        return ChonglangActivityMoistureClearBinding.inflate(inflater)
    }

    override fun initView() {
        StatusBarUtils.setStatusBarStyle(this, false)

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvStart.setOnClickListener {
            showLoadingPage()
        }
    }

    override fun initData() {
        // nextInt(3) yields 0 to 2, so exactly one branch sets the label.
        when (Random().nextInt(3)) {
            0 -> {
                binding.tvState.text = "严重"
            }
            1 -> {
                binding.tvState.text = "良好"
            }
            2 -> {
                binding.tvState.text = "一般"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Vibration may still be running when the screen closes, and any exception here is
        // swallowed so destruction continues.
        try {
            val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
            vibrator.cancel()
        } catch (e: Exception) {

        }
    }
}
