/*
 * Base fragment that loads a WiFi list through the shared view model and passes the results to
 * subclasses. Calling loadWifiList sets the loading flag, shows a loading state and asks the view
 * model for a scan. The observer registered in initData then clears the flag, hides loading and
 * hands the list to showWifiList.
 */
package com.calvevan.major.business.fake.wifilist

import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.blizzard.tool.base.fragment.AbstractFragment
import com.xm.wifi.permission.PermissionHelper
import unnamed.WifiItem

abstract class BaseFakeWifiListFragment<VB : ViewBinding> : AbstractFragment<VB>() {
    protected val viewModel: FakeWiFiListViewModel by viewModels()

    /**
     * Stays true from loadWifiList until the next list arrives, so resumes or clicks during a scan
     * do not start another request.
     */
    @Volatile
    private var isLoading = false

    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    // 处理 WiFi 列表数据更新
    private fun handleWifiList(list: List<WifiItem>) {
        isLoading = false
        hideLoading()
        showWifiList(list)
    }

    override fun initData() {
        viewModel.wifiList.observe(this) { list ->
            handleWifiList(list)
        }
    }

    override fun onResume() {
        super.onResume()
        refreshState()
        // refreshState runs on every resume, but a reload needs both permissions and no request in
        // flight.
        if (PermissionHelper.hasPermissions() && !isLoading) {
            loadWifiList()
        }
    }

    abstract fun refreshState()

    // 统一的加载逻辑
    protected fun loadWifiList(isClick: Boolean = false) {
        if (!isLoading) {
            isLoading = true
            showLoading()
            viewModel.getWifiList(isClick)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * 清理缓存
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    abstract fun showWifiList(list: List<WifiItem>)

    abstract fun showLoading()

    abstract fun hideLoading()
}
