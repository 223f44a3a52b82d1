/*
 * Looks up the region and carrier of a phone number typed by the user. Tapping the query button
 * hides the keyboard and sends an asynchronous GET request through OkHttp. A querying flag,
 * cleared by a delayed post ten seconds later, rejects further taps during that window. The
 * network callback reads the body on OkHttp's thread. It then switches to the main thread through
 * lifecycleScope to hide the loading overlay and either fill the result views or show a toast.
 */
package com.xm.trafficchonglang.activity

import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import com.blizzard.tool.base.activity.AbstractActivity
import com.blizzard.tool.utils.ActivityUtils
import com.google.gson.Gson
import com.calvevan.major.base.utils.ext.hide
import com.calvevan.major.base.utils.ext.show
import com.xm.trafficchonglang.bean.MobileResultData
import com.xm.trafficchonglang.databinding.ChonglangActivityMobileLocationQueryBinding

import java.io.IOException
import java.net.URLEncoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Description : 手机号归属地查询
 */
class ChonglangMobileLocationQueryActivity :
    AbstractActivity<ChonglangActivityMobileLocationQueryBinding>() {

    /**
     * Set when a query starts and cleared only by the ten-second timer, not when the response
     * arrives.
     */
    private var querying = false

    override fun inflateBinding(inflater: LayoutInflater): ChonglangActivityMobileLocationQueryBinding {
        return ChonglangActivityMobileLocationQueryBinding.inflate(inflater)
    }

    override fun initData() {

    }

    override fun initView() {
        ActivityUtils.applyWindowStyle(this, false)
        binding.ivBack.setOnClickListener { finish() }
        // The empty listener makes the overlay clickable, so it takes taps meant for the views
        // beneath it while a query runs.
        binding.flLoading.setOnClickListener {

        }
        binding.tvQuery.setOnClickListener {
            if (querying) {
                showToast("10秒内只能查询一次，请稍后重试")
                return@setOnClickListener
            }

            // The trimmed text is sent even when it is empty; no format check is made here.
            val mobile = binding.editIp.text.toString().trim()
            hideKeyboard(binding.editIp)
            queryMobileLocation(mobile)
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private fun hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun queryMobileLocation(mobile: String) {
        querying = true
        // The reset is posted on the edit view's handler, so it runs on the main thread ten
        // seconds after the tap, whether or not the request has finished.
        binding.editIp.postDelayed({ querying = false }, 10 * 1000L)
        // The number is URL-encoded so that characters like '+' or spaces cannot break the query
        // string.
        val url =
            "https://www.mxnzp.com/api/mobile_location/aim_mobile?mobile=${URLEncoder.encode(mobile, "UTF-8")}&app_id=YOUR_APP_ID&app_secret=YOUR_APP_SECRET"
        val httpClient = OkHttpClient()
        val request: Request = Request.Builder()
            .get() //默认就是 GET 请求，可以不写
            .url(url)
            .build()
        binding.flLoading.show()
        binding.groupResult.hide()
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.flLoading.visibility = View.GONE
                    showToast("查询失败")
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = try {
                    // The body is read here, on OkHttp's thread, because string() does blocking
                    // I/O and can be consumed only once. use then closes the response.
                    response.use { if (it.isSuccessful) it.body?.string() else null }
                } catch (e: IOException) {
                    null
                }
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.flLoading.visibility = View.GONE
                    // isSuccessful only checks the status code, so it is still readable after the
                    // response was closed above.
                    if (response.isSuccessful) {
                        val gson = Gson()
                        // For a null body Gson returns null, so reading entity.code throws. That
                        // exception, like malformed JSON, ends in the generic failure toast.
                        try {
                            val entity =
                                gson.fromJson(body, MobileResultData::class.java)
                            // Only code 1 counts as success; for any other code the server's msg
                            // is shown as is.
                            if (entity.code == 1) {
                                binding.groupResult.visibility = View.VISIBLE
                                binding.tvMobile.text = entity.data.mobile
                                binding.tvLocation.text = entity.data.province
                                binding.tvCompany.text = entity.data.carrier
                            } else {
                                showToast(entity.msg)
                            }
                        } catch (e: Exception) {
                            showToast("查询失败")
                        }
                    } else {
                        showToast("查询失败")
                    }
                }
            }
        })
    }
}
