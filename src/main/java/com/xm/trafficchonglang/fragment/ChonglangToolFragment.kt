/*
 * Hosts a tools screen, registered with ARouter under the declared path. Four preset buttons fill
 * the target field with fixed domains. Three buttons open the IP query, mobile location and screen
 * info activities. The ping button checks the field and, only if it passes, opens the ping
 * activity with the text as the "ip" extra.
 */
package com.xm.trafficchonglang.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.fragment.AbstractFragment
import com.calvevan.major.base.utils.RegexUtils
import com.xm.trafficchonglang.activity.ChonglangIpQueryActivity
import com.xm.trafficchonglang.activity.ChonglangMobileLocationQueryActivity
import com.xm.trafficchonglang.activity.ChonglangPingActivity
import com.xm.trafficchonglang.activity.ChonglangScreenInfoActivity
import com.xm.trafficchonglang.databinding.ChonglangFragmentToolBinding

@Route(path = "/chonglang/ChonglangToolFragment")
class ChonglangToolFragment : AbstractFragment<ChonglangFragmentToolBinding>() {

    companion object {}

    override fun initData() {
    }

    override fun initView() {

        // Preset buttons only overwrite the text field; a ping still needs its own tap.
        binding.btnFeishu.setOnClickListener {
            binding.etTarget.setText("www.feishu.cn")
        }

        binding.btnTaobao.setOnClickListener {
            binding.etTarget.setText("www.taobao.com")
        }

        binding.btnBaidu.setOnClickListener {
            binding.etTarget.setText("www.baidu.com")
        }

        binding.btnDingtalk.setOnClickListener {
            binding.etTarget.setText("www.dingtalk.com")
        }

        binding.btnIpQuery.setOnClickListener {
            startActivity(Intent(requireContext(), ChonglangIpQueryActivity::class.java))
        }

        binding.btnMobileLocation.setOnClickListener {
            startActivity(Intent(requireContext(), ChonglangMobileLocationQueryActivity::class.java))
        }

        binding.btnScreenInfo.setOnClickListener {
            startActivity(Intent(requireContext(), ChonglangScreenInfoActivity::class.java))
        }

        binding.btnPing.setOnClickListener {
            // The text is taken as typed, without trimming, and becomes the "ip" extra on success.
            val ip = binding.etTarget.text.toString()
            // Accept either an IPv4 address or a domain (optionally with scheme and "www.")
            if (RegexUtils.isMatch(
                    "((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))",
                    ip
                ) || RegexUtils.isFind(
                    "(https?://)?(www\\.)?([a-zA-Z0-9]+)\\.([a-zA-Z]+)",
                    ip
                )
            ) {
                val startIntent = Intent(requireContext(), ChonglangPingActivity::class.java)
                startIntent.putExtra("ip", ip)
                startActivity(startIntent)
            } else {
                // Rejected input shows a short toast saying the address or IP is invalid, and
                // nothing is launched.
                Toast.makeText(requireContext(), "网址或者IP不合法", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        ChonglangFragmentToolBinding.inflate(inflater)

}
