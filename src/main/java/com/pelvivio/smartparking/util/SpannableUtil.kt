/*
 * Builds clickable colored spans and supplies a movement method that lets taps outside those spans
 * fall through to the parent layout. createClickableColorSpannable returns a Spannable meant for a
 * TextView. For any span to receive clicks, FixedLinkMovementMethod's shared instance must be set
 * as that view's movementMethod.
 */
package com.pelvivio.smartparking.util

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt

object SpannableUtil {
    /**
     * One piece of text to link, the color to draw it in and the action to run when it is tapped.
     */
    data class SpanTarget(
        val text: String,
        @ColorInt val color: Int,
        val callback: () -> Unit,
    )

    fun createClickableColorSpannable(
        originText: String,
        vararg spanTargets: SpanTarget,
    ): Spannable {
        val spanStr = SpannableString(originText)
        for (target in spanTargets) {
            // Only the first match of each target is linked, and every target text must occur in
            // originText; overlapping targets each get their own span.
            val start = spanStr.indexOf(target.text)
            val end = start + target.text.length
            val clickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    Log.d("", "click:$target")
                    target.callback.invoke()
                }

                override fun updateDrawState(ds: TextPaint) {
                    //设置文字颜色
                    ds.color = target.color
                    //去除下划线
                    ds.isUnderlineText = false
                }
            }
            // INCLUSIVE_INCLUSIVE means text later inserted at either edge of the match joins the
            // link.
            spanStr.setSpan(clickSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return spanStr
    }

    // 点击非链接区域时把点击事件交给父布局
    class FixedLinkMovementMethod : LinkMovementMethod() {

        companion object {
            /**
             * Created once on first access under a lock and shared by every caller.
             */
            val instance: FixedLinkMovementMethod by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                FixedLinkMovementMethod()
            }
        }

        override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
            return super.onTouchEvent(widget, buffer, event).let {
                // When link handling did not consume an ACTION_UP, the tap landed outside any
                // span. The click is then forwarded to the parent ViewGroup, and the event is
                // reported as handled even if the parent is not a ViewGroup.
                if (!it && event?.action == MotionEvent.ACTION_UP) {
                    val parent = widget?.parent
                    (parent as? ViewGroup)?.performClick()
                    true
                } else {
                    it
                }
            }
        }
    }
}
