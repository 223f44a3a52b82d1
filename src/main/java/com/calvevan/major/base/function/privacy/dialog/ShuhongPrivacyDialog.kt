/*
 * Builds a privacy consent dialog on BasePrivacyDialog by supplying its view binding, side margin
 * and body content. initViews wires the agree and disagree buttons so each one closes the dialog
 * and then reports true or false to the listener. It then builds the title and body from
 * StringDecoder.decode output around the app name. The body is one SpannableStringBuilder in which
 * two segments are clickable links to openAgreementPage and openPolicyPage.
 */
package com.calvevan.major.base.function.privacy.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calvevan.app.StringDecoder
import com.calvevan.base.R
import com.calvevan.base.databinding.ShuhongDialogPrivacyBinding

/**
 * 隐私详情弹框
 */
class ShuhongPrivacyDialog : BasePrivacyDialog<ShuhongDialogPrivacyBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ShuhongDialogPrivacyBinding {
        return ShuhongDialogPrivacyBinding.inflate(inflater)
    }

    override fun getDialogMargin(): Int {
        // getDimensionPixelOffset converts the dimension to whole pixels by truncating it.
        return resources.getDimensionPixelOffset(R.dimen.base_dp_40)
    }

    override fun isCancelableOnTouchOutside(): Boolean {
        return false
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // dismiss runs before the callback, so the listener is told only after the dialog has
        // started closing; when listener is null, a tap just closes it.
        binding.agreeButton.setOnClickListener {
            dismiss()
            listener?.onResult(true)
        }

        binding.disagreeButton.setOnClickListener {
            dismiss()
            listener?.onResult(false)
        }

        // 加载应用名称
        val appName = requireContext().getString(R.string.app_name)

        binding.titleText.text = StringDecoder.decode("")

        // 加载隐私内容
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(
            "${StringDecoder.decode("")}${appName}${StringDecoder.decode(
                "")}"
        )

        val userAgreementText = StringDecoder.decode("")
        spannableStringBuilder.append(userAgreementText)
        // The range is taken right after the append, so start = length minus link length covers
        // exactly the link. For example, 30 chars already present plus a 6-char link gives 30..36.
        // Any append placed before setSpan would shift the link onto the wrong text.
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openAgreementPage()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // super applies the default link styling first, and this then replaces only the
                // colour. Color.parseColor throws IllegalArgumentException if the decoded string
                // is not a valid colour.
                ds.color = Color.parseColor(StringDecoder.decode(""))
            }
        }, spannableStringBuilder.length - userAgreementText.length, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        spannableStringBuilder.append(StringDecoder.decode(""))
        val privacyText = StringDecoder.decode("")
        spannableStringBuilder.append(privacyText)
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openPolicyPage()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor(StringDecoder.decode(""))
            }
        }, spannableStringBuilder.length - privacyText.length, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        spannableStringBuilder.append(StringDecoder.decode(""))
        spannableStringBuilder.append(StringDecoder.decode(""))
        spannableStringBuilder.append(StringDecoder.decode(""))
        binding.contentText.text = spannableStringBuilder
        // Without LinkMovementMethod the ClickableSpans never receive taps. The transparent
        // highlight keeps a tapped link from being shaded.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        binding.contentText.highlightColor = Color.TRANSPARENT
    }

    override fun initData() {

    }
}
