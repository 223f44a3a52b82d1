/*
 * Hosts the speed test screen: after binding inflation, initData sets a light status bar and
 * places a single ChonglangSpeedTestFragment into fl_container.
 */
package com.xm.trafficchonglang.activity

import android.view.LayoutInflater
import com.blizzard.tool.base.activity.AbstractActivity
import com.blizzard.tool.utils.StatusBarUtils
import com.xm.trafficchonglang.R
import com.xm.trafficchonglang.databinding.ChonglangActivitySpeedTestBinding
import com.xm.trafficchonglang.fragment.ChonglangSpeedTestFragment

class ChonglangSpeedTestActivity : AbstractActivity<ChonglangActivitySpeedTestBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ChonglangActivitySpeedTestBinding {
        return ChonglangActivitySpeedTestBinding.inflate(inflater)
    }

    override fun initView() {

    }

    override fun initData() {
        StatusBarUtils.setLightStatusBar(this, true)
        // The tag lookup keeps a restored fragment from being added twice when the activity is
        // recreated, since the fragment manager brings back the earlier one under the same tag.
        if (supportFragmentManager.findFragmentByTag("ChonglangSpeedTestFragment") == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_container, ChonglangSpeedTestFragment(), "ChonglangSpeedTestFragment").commit()
        }
    }
}
