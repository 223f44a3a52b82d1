/*
 * Shared base for privacy consent dialogs: subclasses report the user's choice through the
 * nullable listener and use the protected helpers to open the policy and agreement pages from the
 * fragment's current context. A view cache map is emptied each time the dialog's view is
 * destroyed.
 */
package com.calvevan.major.base.function.privacy.dialog

import android.view.View
import androidx.viewbinding.ViewBinding
import com.calvevan.major.base.dialog.BaseFragmentDialog
import com.xm.ark.privacyAgreement.PrivacyCallback
import com.xm.ark.support.functions.FunctionEntrance

/**
 * 基础隐私弹窗抽象类
 * 
 * 功能说明：
 * - 为所有隐私弹窗提供通用功能
 * - 包含回调监听器和页面跳转方法
 * - 提供视图缓存
 * 
 * @param VB ViewBinding类型
 */
abstract class BasePrivacyDialog<VB : ViewBinding> : BaseFragmentDialog<VB>() {

    // 隐私协议同意/拒绝回调
    var listener: PrivacyCallback? = null

    // 视图缓存
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * 打开隐私政策页面
     */
    protected fun openPolicyPage() {
        FunctionEntrance.launchPolicyPage(context)
    }

    /**
     * 打开用户协议页面
     */
    protected fun openAgreementPage() {
        FunctionEntrance.launchAgreementPage(context)
    }

    override fun onDestroyView() {
        // Super runs first, then the cache is cleared; because clearViewCache is an override and
        // stays open, a subclass version runs here instead of this one.
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * 清空视图缓存
     */
    override fun clearViewCache() {
        viewCache.clear()
    }
}
