/*
 * Drives the "mine" tab: three buttons open the agreement page, open the policy page, or clear the
 * cache through CacheManager. Each handler reports the click to SensorsDataAutoTrackHelper after
 * its action, and initData does nothing.
 */
package com.xm.trafficchonglang.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.fragment.AbstractFragment
import com.calvevan.major.base.utils.CacheManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.xm.ark.support.functions.FunctionEntrance
import com.xm.trafficchonglang.databinding.ChonglangFragmentMineBinding

@Route(path = "/chonglang/ChonglangMineFragment")
class ChonglangMineFragment : AbstractFragment<ChonglangFragmentMineBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ChonglangFragmentMineBinding =
        ChonglangFragmentMineBinding.inflate(inflater)

    override fun initView() {
        // Listeners are set once in initView; each lambda passes the clicked view on so the
        // handler can track it.
        binding.apply {
            agreementButton.setOnClickListener { onAgreementClick(it) }
            policyButton.setOnClickListener { onPolicyClick(it) }
            cacheButton.setOnClickListener { onCacheClearClick(it) }
        }
    }

    override fun initData() {

    }

    @SensorsDataInstrumented
    private fun onAgreementClick(view: View) {
        FunctionEntrance.launchAgreementPage(context)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
    @SensorsDataInstrumented
    private fun onPolicyClick(view: View) {
        FunctionEntrance.launchPolicyPage(context)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
    @SensorsDataInstrumented
    private fun onCacheClearClick(view: View) {
        // clearCache takes no arguments, so what gets cleared is decided inside CacheManager; the
        // click is tracked once the call returns.
        CacheManager.clearCache()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
