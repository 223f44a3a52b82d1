/*
 * Shows a screen where the user types an IPv4 address and sees the province, city and ISP for it.
 * A click on btnQuery checks the shared queryCooldown flag and the address pattern, then calls
 * requestIpInfo. That method starts the 10-second cooldown and sends an asynchronous OkHttp GET.
 * Its callbacks return to the main thread, where the JSON is parsed with Gson and the result
 * fields are filled in, or a failure toast is shown.
 */
package com.xm.trafficchonglang.activity

import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.blizzard.tool.base.activity.AbstractActivity
import com.blizzard.tool.utils.StatusBarUtils
import com.google.gson.Gson
import com.calvevan.major.base.utils.ext.hideView
import com.calvevan.major.base.utils.ext.showView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.trafficchonglang.bean.IpResultData
import com.xm.trafficchonglang.databinding.ChonglangActivityIpQueryBinding
import java.io.IOException
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class ChonglangIpQueryActivity: AbstractActivity<ChonglangActivityIpQueryBinding>() {

    /**
     * Set to true when a request starts and cleared 10 seconds later; it is read and written only
     * on the main thread.
     */
    private var queryCooldown = false
    private val ipPattern = "((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))"

    override fun inflateBinding(layoutInflater: LayoutInflater): ChonglangActivityIpQueryBinding =
        ChonglangActivityIpQueryBinding.inflate(layoutInflater)

    override fun initData() {

    }

    override fun initView() {
        StatusBarUtils.setLightStatusBar(this, false)

        binding.btnClose.setOnClickListener {
            finish()
        }
        // A click listener makes the loading overlay take taps, so views under it get no clicks
        // while a request runs.
        binding.flLoading.setOnClickListener {
            //空
        }
        binding.btnQuery.setOnClickListener {
            if (queryCooldown) {
                Toast.makeText(this, "10秒内只能查询一次，请稍后重试", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Trimming stops leading or trailing spaces from failing the pattern.
            var ip = binding.editIp.text.toString().trim()
            if (matchesRegex(ipPattern, ip)) {
                hideKeyboard(binding.editIp)
                requestIpInfo(ip)
            } else {
                Toast.makeText(this, "请输入正确的IP地址", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 隐藏虚拟键盘
     */
    private fun hideKeyboard(view: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun matchesRegex(regex: String, input: String): Boolean {
        return Pattern.matches(regex, input)
    }

    private fun requestIpInfo(ip: String) {
        queryCooldown = true
        // The delayed reset runs on the main thread through the edit field's handler.
        binding.editIp.postDelayed({ queryCooldown = false }, 10_000)
        val url = "https://www.mxnzp.com/api/ip/aim_ip?ip=${ip}&app_id=YOUR_APP_ID&app_secret=YOUR_APP_SECRET"
        val client = OkHttpClient()
        val request = Request.Builder()
            .url(url)
            .get()
            .build()
        binding.flLoading.showView()
        binding.groupResult.hideView()
        // OkHttp calls these callbacks on a background thread, so each one moves to
        // Dispatchers.Main before it touches views.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.flLoading.visibility = View.GONE
                    showQueryFailed()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read here on the background thread, and use closes the response; a
                // read error leaves body null.
                val body = try { response.use { it.body?.string() } } catch (e: IOException) { null }
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.flLoading.visibility = View.GONE
                    if (response.isSuccessful) {
                        val gson = Gson()
                        try {
                            // A null or non-JSON body makes this call or the data.code access
                            // throw, and the catch reports it as a failed query.
                            val data = gson.fromJson(body, IpResultData::class.java)
                            // Only code 1 counts as success.
                            if (data.code == 1) {
                                binding.groupResult.visibility = View.VISIBLE
                                binding.tvProvince.text = data.data.province
                                binding.tvCity.text = data.data.city
                                binding.tvIsp.text = data.data.isp
                            } else {
                                showQueryFailed()
                            }
                        } catch (e: Exception) {
                            showQueryFailed()
                        }
                    } else {
                        showQueryFailed()
                    }

                }
            }
        })

    }

    private fun showQueryFailed() {
        Toast.makeText(this, "查询失败", Toast.LENGTH_SHORT).show()
    }
}
