/*
 * Shows a privacy consent dialog that outside taps cannot close; its body is built from decoded
 * strings and the app name, with two tappable spans that open the agreement and policy pages. Each
 * button dismisses the dialog, then reports true or false to the listener. initViews appends the
 * text in a fixed order, and each span's range comes from the builder's length right after its
 * text is appended.
 */
package com.calvevan.major.base.function.privacy.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calvevan.app.StringDecoder
import com.calvevan.base.R
import com.calvevan.base.databinding.ZhenzhenDialogPrivacyBinding

class ZhenzhenPrivacyDialog : BasePrivacyDialog<ZhenzhenDialogPrivacyBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ZhenzhenDialogPrivacyBinding = ZhenzhenDialogPrivacyBinding.inflate(inflater)

    /**
     * Outside touches never close the dialog, so the user must choose with a button.
     */
    override fun isCancelableOnTouchOutside(): Boolean {
        return false
    }

    override fun getDialogMargin(): Int {
        return resources.getDimensionPixelOffset(R.dimen.base_dp_42)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.btnAgree.setOnClickListener {
            dismiss()
            // Dismiss runs before the result is reported; with a null listener the tap only closes
            // the dialog.
            listener?.onResult(true)
        }
        binding.btnDisagree.setOnClickListener {
            dismiss()
            listener?.onResult(false)
        }
        val appName = requireContext().getString(R.string.app_name)

        binding.tvTitle.text = StringDecoder.decode("")

        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(StringDecoder.decode("") + appName + StringDecoder.decode(""))
        spannableStringBuilder.append(StringDecoder.decode(""))

        val yhfwStr = StringDecoder.decode("")
        spannableStringBuilder.append(yhfwStr)

        // The range is the last yhfwStr.length characters, exactly the text just appended: a
        // builder of length 30 with a 6-character string gives 24 to 30.
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openAgreementPage()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Color.parseColor throws IllegalArgumentException if the decoded text is not a
                // valid color.
                ds.color = Color.parseColor(StringDecoder.decode(""))    //自定义颜色
            }
        }, spannableStringBuilder.length - yhfwStr.length, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) //设置点击小文本

        spannableStringBuilder.append(StringDecoder.decode(""))

        val yszcStr = StringDecoder.decode("")
        spannableStringBuilder.append(yszcStr)
        // The range uses the same length arithmetic, so this must run before the next append.
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openPolicyPage()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor(StringDecoder.decode(""))    //自定义颜色
            }
        }, spannableStringBuilder.length - yszcStr.length, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) //设置点击小文本
        spannableStringBuilder.append(StringDecoder.decode(""))
        spannableStringBuilder.append(StringDecoder.decode(""))
        spannableStringBuilder.append(StringDecoder.decode(""))
        binding.tvContent.text = spannableStringBuilder
        //设置点击文本内容
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        //消除点击后的背景
        binding.tvContent.highlightColor = Color.TRANSPARENT
    }

    override fun initData() {

    }

}
