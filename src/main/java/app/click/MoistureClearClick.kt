/*
 * Runs a timed moisture-clearing run in stages. The tap hides the action button, shows a spinning
 * loading icon and outlines the pulse circle, then picks a duration of 15 to 19 seconds. Four
 * runnables are posted on the root view at quarter points: pulse at 1/4, reveal at 2/4, done at
 * 3/4 and reset at the full duration. The vibration lasts for the whole run.
 */
package app.click

import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import com.velsalio.arable.R
import com.velsalio.arable.activity.ChonglangMoistureClearActivity
import java.util.Random

class MoistureClearClick(private val activity: ChonglangMoistureClearActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Hiding the button with GONE stops a second tap from starting overlapping runs.
        activity.binding.actionButton.visibility = View.GONE
        activity.binding.statusText.background = null
        activity.binding.statusText.text = "正在除湿中..."
        val animToRight = AnimationUtils.loadAnimation(this.activity, R.anim.chonglang_page_loading_rotate)
        val nCurAccelerator: Interpolator = LinearInterpolator()
        animToRight.interpolator = nCurAccelerator
        activity.binding.loadingIcon.visibility = View.VISIBLE
        activity.binding.loadingIcon.animation = animToRight
        animToRight.start()
        activity.binding.pulseCircle.setBackgroundResource(R.drawable.shape_oval_ffffff_stroke_3d47e9)
        // nextInt(5) gives 0 to 4, so the duration is 15000 to 19000 ms; with 3, it is 18000 ms.
        val duration = ((Random().nextInt(5) + 15) * 1000).toLong()
        val root = activity.binding.root
        // The reset runs last, at the full duration, after all three stage runnables have fired.
        root.postDelayed(
            MoistureClearResetRunnable(activity),
            duration
        )
        // Because every duration is a whole number of seconds, dividing by 4 is exact; for 18000
        // ms, the pulse stage starts at 4500 ms.
        activity.binding.root.postDelayed(
            MoistureClearPulseRunnable(activity),
            duration / 4 * 1
        )
        // For 18000 ms, the reveal stage starts at 9000 ms.
        activity.binding.root.postDelayed(
            MoistureClearRevealRunnable(activity),
            duration / 4 * 2
        )
        // For 18000 ms, the done stage starts at 13500 ms, leaving the last quarter before the
        // reset.
        activity.binding.root.postDelayed(
            MoistureClearDoneRunnable(activity),
            duration / 4 * 3
        )
        // 震动功能
        val vibrator: Vibrator =
            activity.getSystemService(AppCompatActivity.VIBRATOR_SERVICE) as Vibrator
        if (vibrator.hasVibrator()) { //判断手机硬件是否有震动马达
            // 开始震动 等效于动画时长
            vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }
}
