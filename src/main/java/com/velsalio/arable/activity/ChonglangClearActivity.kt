/*
 * Dust-clearing screen that fills a result layout with a fixed title, icon and description, then
 * hands the left icon's click to ClearActivityFinishListener and the second label's click to
 * DustClearClick, each holding this activity.
 */
package com.velsalio.arable.activity

import android.content.Context
import android.os.Vibrator
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.click.BaseBindingActivity
import app.click.ClearActivityFinishListener
import app.click.DustClearClick
import app.ui.binding.ResultBinding
import com.velsalio.arable.R

class ChonglangClearActivity : BaseBindingActivity() {

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return ResultBinding.inflate(inflater)
    }

    /**
     * Cancels the system vibrator when the screen is destroyed, so vibration does not keep running
     * after it is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).cancel()
    }

    override fun bindData() {
        (binding as ResultBinding).labelOne.text = "听筒除尘"
        (binding as ResultBinding).iconCenter.setImageResource(
            R.drawable.chonglang_icon_receiver
        )
        (binding as ResultBinding).statusText.text = "清除听筒和外放喇叭中的灰尘"
    }

    override fun initViews() {
        (binding as ResultBinding).iconLeft.setOnClickListener(ClearActivityFinishListener(this))
        (binding as ResultBinding).labelTwo.setOnClickListener(DustClearClick(this))
    }
}
