/*
 * Turns the first occurrence of target inside a TextView's current text into a colored clickable
 * span that reports url and target to the callback. It replaces the view's text with the spanned
 * copy and installs FixedLinkMovementMethod so taps reach the span.
 */
package com.pelvivio.smartparking.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * 给TextView中的目标文字加上可点击的富文本
 */
fun TextView.protocolTextClick(
    target: String,
    url: String, linkColor: Int = Color.WHITE,
    callback: (url: String, text: String) -> Unit,
) {
    val source = this
    //先构建一个SpannableString对象用来放等下要装饰的文字
    val spanStr = SpannableString(source.text)
    val start = spanStr.indexOf(target)
    val end = start + target.length

    val clickSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            callback.invoke(url, target)
        }

        override fun updateDrawState(ds: TextPaint) {
            //设置文字颜色
            ds.color = linkColor
        }
    }
    //对TextView设置文字内容
    spanStr.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    source.text = spanStr
    // Hides the default background highlight drawn while the link is pressed.
    source.highlightColor = Color.TRANSPARENT
    //必须调用该方法,否则点击事件不会响应
    source.movementMethod = SpannableUtil.FixedLinkMovementMethod.instance
}
