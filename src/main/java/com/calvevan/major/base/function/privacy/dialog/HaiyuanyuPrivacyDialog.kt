/*
 * Bottom-anchored privacy consent dialog that declares itself non-dismissible, so only its agree
 * and reject buttons close it. initViews wires both buttons and builds the body as one spannable
 * string with two coloured clickable spans that open the agreement and policy pages through the
 * base class helpers. Each button dismisses first, then passes true or false to the listener, then
 * records the click for analytics.
 */
package com.calvevan.major.base.function.privacy.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calvevan.app.StringDecoder
import com.calvevan.base.R
import com.calvevan.base.databinding.HaiyuanyuDialogPrivacyBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Haiyuanyu隐私协议弹窗
 * 
 * 功能说明：
 * - 从底部弹出，不可直接关闭
 * - 包含用户协议和隐私政策链接
 * - 点击同意或拒绝后关闭弹窗并回调结果
 */
class HaiyuanyuPrivacyDialog : BasePrivacyDialog<HaiyuanyuDialogPrivacyBinding>() {

    /**
     * A separate map from the base class cache; it is the one emptied by this class's
     * clearViewCache.
     */
    private val cachedViews = mutableMapOf<Int, View>()

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getThemeResId(): Int = 0

    override fun isDismissible(): Boolean = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): HaiyuanyuDialogPrivacyBinding {
        // Inflates without the container, so no parent layout params are applied during inflation.
        return HaiyuanyuDialogPrivacyBinding.inflate(inflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.apply {
            agreeButton.setOnClickListener { onAgreeClick(it) }
            rejectButton.setOnClickListener { onRejectClick(it) }

            val appName = requireContext().getString(R.string.app_name)
            titleView.text = StringDecoder.decode("")
            // Each link is appended and then spanned at once, so its range is taken from the
            // builder's current end. For example, a 6-character link that brings the length to 20
            // gets the span 14 to 20.
            val content = SpannableStringBuilder().apply {
                append("${StringDecoder.decode("")}${appName}${StringDecoder.decode("")}")

                val agreeText = StringDecoder.decode("")
                append(agreeText)
                setSpan(object : ClickableSpan() {
                    @SensorsDataInstrumented
                    override fun onClick(widget: View) {
                        openAgreementPage()
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Sets the link colour after super applies the default link style;
                        // parseColor throws if the decoded value is not a valid colour string.
                        ds.color = Color.parseColor(StringDecoder.decode(""))
                    }
                }, length - agreeText.length, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                // The spans are INCLUSIVE_EXCLUSIVE, so text appended after a link is not absorbed
                // into that link's span.
                append(StringDecoder.decode(""))

                val policyText = StringDecoder.decode("")
                append(policyText)
                setSpan(object : ClickableSpan() {
                    @SensorsDataInstrumented
                    override fun onClick(widget: View) {
                        openPolicyPage()
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = Color.parseColor(StringDecoder.decode(""))
                    }
                }, length - policyText.length, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // Trailing text after the policy link carries no span and stays plain.
                append(StringDecoder.decode(""))
                append(StringDecoder.decode(""))
                append(StringDecoder.decode(""))
            }
            
            // This is the binding's view; the local policyText string exists only inside the
            // builder block above.
            policyText.apply {
                text = content
                // LinkMovementMethod is needed for ClickableSpan clicks to fire, and the
                // transparent highlight hides the tint on the pressed link.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = android.graphics.Color.TRANSPARENT
            }
        }
    }

    override fun initData() {
        // No data to initialize for privacy dialog
    }

    @SensorsDataInstrumented
    private fun onRejectClick(view: View) {
        // Dismisses before the callback, so the listener runs while the dialog is already closing.
        // With no listener set, the dialog simply closes.
        dismiss()
        listener?.onResult(false)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onAgreeClick(view: View) {
        dismiss()
        // The listener receives true only from this path.
        listener?.onResult(true)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        cachedViews.clear()
    }
}
