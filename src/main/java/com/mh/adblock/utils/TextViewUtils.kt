package com.mh.adblock.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

object TextViewUtils {

    /**
     * Shows the string stringRes in textView with the characters start until end coloured with
     * colorRes, underlined when underline is true, and calling onClick when tapped.
     */
    fun setSpan(
        context: Context,
        textView: TextView,
        stringRes: Int,
        underline: Boolean,
        colorRes: Int,
        start: Int,
        end: Int,
        onClick: () -> Unit
    ) {
        val info = SpannableString(context.getString(stringRes))
        info.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = underline
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        info.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = info
        // Without LinkMovementMethod the span is drawn but taps on it do nothing.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
