/*
 * Moisture-clearing screen that shows a randomly picked state label and routes the back and start
 * clicks to MoistureClearCloseListener and MoistureClearClick, each holding this activity. On
 * destroy it cancels the system vibrator so vibration stops with the screen.
 */
package com.velsalio.arable.activity

import android.content.Context
import android.os.Vibrator
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.click.BaseBindingActivity
import app.click.MoistureClearClick
import app.click.MoistureClearCloseListener
import app.ui.binding.MoistureClearActivityBinding
import java.util.Random

class ChonglangMoistureClearActivity : BaseBindingActivity() {
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return MoistureClearActivityBinding.inflate(inflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).cancel()
    }

    override fun bindData() {
        // nextInt(3) yields 0, 1 or 2, so exactly one branch sets tvState; a fresh Random on each
        // call means the label can differ every time bindData runs.
        when (Random().nextInt(3)) {
            0 -> (binding as MoistureClearActivityBinding).tvState.text = "严重"

            1 -> (binding as MoistureClearActivityBinding).tvState.text = "良好"

            2 -> (binding as MoistureClearActivityBinding).tvState.text = "一般"
        }
    }

    override fun initViews() {
        (binding as MoistureClearActivityBinding).ivBack.setOnClickListener(
            MoistureClearCloseListener(this)
        )
        (binding as MoistureClearActivityBinding).tvStart.setOnClickListener(
            MoistureClearClick(this)
        )
    }
}
