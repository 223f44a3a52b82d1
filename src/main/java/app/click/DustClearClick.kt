/*
 * Starts a timed dust-clearing run when tapped: it swaps the status label to a progress message,
 * spins the right-hand icon with a linear rotation, and picks a random run length. The same
 * duration is used for both the delayed ClearAnimationRunnable posted on the root view and the
 * phone vibration, so they start and run together.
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
import com.velsalio.arable.activity.ChonglangClearActivity
import java.util.Random

class DustClearClick(private val activity: ChonglangClearActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.binding.labelTwo.background = null
        activity.binding.labelTwo.text = "正在除尘中..."
        val animToRight = AnimationUtils.loadAnimation(this.activity, R.anim.chonglang_page_loading_rotate)
        // A linear interpolator keeps the rotation speed constant, so the spinner does not visibly
        // ease in and out on each turn.
        val nCurAccelerator: Interpolator = LinearInterpolator()
        animToRight.interpolator = nCurAccelerator
        activity.binding.iconRight.visibility = View.VISIBLE
        activity.binding.iconRight.animation = animToRight
        animToRight.start()
        // nextInt(5) yields 0 to 4, so the run lasts 15 to 19 seconds; for example, 2 gives (2 +
        // 15) * 1000 = 17000 ms.
        val duration = ((Random().nextInt(5) + 15) * 1000).toLong()
        val root = activity.binding.root
        // ClearAnimationRunnable is posted on the root view, so it runs on the UI thread once the
        // chosen duration has elapsed.
        root.postDelayed(
            ClearAnimationRunnable(activity),
            duration
        )
        // 震动功能
        val vibrator: Vibrator =
            activity.getSystemService(AppCompatActivity.VIBRATOR_SERVICE) as Vibrator
        // Devices without a vibration motor skip this step; the rest of the run still goes ahead.
        if (vibrator.hasVibrator()) { //判断手机硬件是否有震动马达
            // 开始震动 等效于动画时长
            vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }
}
