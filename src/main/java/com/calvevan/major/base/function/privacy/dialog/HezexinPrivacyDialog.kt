/*
 * Shows a privacy-consent dialog with a 42dp margin and a decoded title. Its two buttons dismiss
 * it and pass true or false to the inherited listener. The content text is assembled in one
 * SpannableStringBuilder, with the app name in the opening sentence and two clickable runs. The
 * link order differs from the sibling dialog: here the first link calls openAgreementPage and the
 * second calls openPolicyPage. The text view's LinkMovementMethod routes taps to those spans.
 */
package com.calvevan.major.base.function.privacy.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.calvevan.app.StringDecoder
import com.calvevan.base.R
import com.calvevan.base.databinding.HezexinDialogPrivacyBinding

class HezexinPrivacyDialog : BasePrivacyDialog<HezexinDialogPrivacyBinding>() {

    /**
     * The layout is inflated without a parent; the container argument is unused.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): HezexinDialogPrivacyBinding = HezexinDialogPrivacyBinding.inflate(inflater)

    override fun initData() {

    }

    protected override fun getDialogMargin(): Int = resources.getDimensionPixelOffset(R.dimen.base_dp_42)

    override fun initViews(savedInstanceState: Bundle?) {
        // The dialog is dismissed first, then the listener receives true.
        binding.agreeButton.setOnClickListener {
            dismiss()
            listener?.onResult(true)
        }
        binding.disagreeButton.setOnClickListener {
            dismiss()
            listener?.onResult(false)
        }

        val appName = requireContext().getString(R.string.app_name)

        // Sets the title text, which this layout has and the sibling dialog does not set.
        binding.titleText.text = StringDecoder.decode("")

        val content = SpannableStringBuilder()
        content.append("${StringDecoder.decode("")}$appName${StringDecoder.decode("")}")
        val firstLinkText = StringDecoder.decode("")
        content.append(firstLinkText)
        // The range is the last firstLinkText.length characters. For example, a length of 25 with
        // a 5-character link gives 20..25. The exclusive end stops the following appends from
        // joining the link.
        content.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: android.view.View) {
                    openAgreementPage()
                }

                override fun updateDrawState(ds: android.text.TextPaint) {
                    super.updateDrawState(ds)
                    // An invalid decoded color string makes parseColor throw while the link is
                    // drawn.
                    ds.color = Color.parseColor(StringDecoder.decode(""))
                }
            },
            content.length - firstLinkText.length,
            content.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Plain text between the two links.
        content.append(StringDecoder.decode(""))
        val secondLinkText = StringDecoder.decode("")
        content.append(secondLinkText)
        content.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: android.view.View) {
                    openPolicyPage()
                }

                override fun updateDrawState(ds: android.text.TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor(StringDecoder.decode(""))
                }
            },
            content.length - secondLinkText.length,
            content.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Two trailing non-link appends finish the body.
        content.append(StringDecoder.decode(""))
        content.append(StringDecoder.decode(""))

        binding.contentText.text = content
        // Required so that taps reach the ClickableSpans.
        binding.contentText.movementMethod = android.text.method.LinkMovementMethod.getInstance()
        binding.contentText.highlightColor = android.graphics.Color.TRANSPARENT
    }

    /**
     * Outside touches are ignored, so the user must press a button.
     */
    override fun isCancelableOnTouchOutside(): Boolean = false
}
