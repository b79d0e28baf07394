/*
 * Extension functions that slide a view in or out while changing its alpha. Each one builds an
 * AnimatorSet that plays an alpha ObjectAnimator and a translation ObjectAnimator together over
 * the given duration, 400 ms by default. The out variants set the view GONE when the set ends and
 * then run the optional onEnd callback. The in variants make the view VISIBLE first. Slide
 * distances come from the view's measured size, so an unmeasured view, with size 0, only fades;
 * fadeRightIn is the exception.
 */
package com.pelvivio.smartparking.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

import com.blankj.utilcode.util.ScreenUtils

/**
 * 从下向上滑动进入的动画
 */
fun View.pushBottomIn(duration: Long = 400) {
    // The view is made visible before starting, and alpha starts at 0.5, so the view shows
    // half-transparent at its lowest position.
    this.visibility = View.VISIBLE
    val alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0.5f, 1.0f)
    //Y轴向上为负值，所以这里用正值表示从下到上的动画，如果设置负数则为从上到下的动画
    val translationAnimator =
        ObjectAnimator.ofFloat(this, "translationY", this.measuredHeight.toFloat(), 0f)
    val set = AnimatorSet()
    set.playTogether(alphaAnimator, translationAnimator)
    // The set's duration is applied to both children, so the fade and the slide each take the
    // default 400 ms.
    set.duration = duration
    set.start()
}

/**
 * 从上到下滑动出去的动画
 */
fun View.pushBottomOut(duration: Long = 400, onEnd: (() -> Unit)? = null) {
    val alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.5f)
    //Y轴向下为正值，所以这里从0移到正值表示从上到下的动画
    val translationAnimator =
        ObjectAnimator.ofFloat(this, "translationY", 0f, this.measuredHeight.toFloat())
    val set = AnimatorSet()
    set.playTogether(alphaAnimator, translationAnimator)
    set.addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) {
            // After hiding, translationY stays at the measured height; pushBottomIn starts from
            // that same offset, so the pair lines up.
            this@pushBottomOut.visibility = View.GONE
            onEnd?.invoke()
        }

        override fun onAnimationRepeat(animator: Animator) {

        }


        override fun onAnimationStart(animator: Animator) {

        }

        override fun onAnimationCancel(animator: Animator) {

        }
    })
    set.duration = duration
    set.start()
}

/**
 * 向左平移渐隐的动画
 */
fun View.fadeRightOut(duration: Long = 400, onEnd: (() -> Unit)? = null) {
    // Alpha only goes down to 0.1, and a view measured 300 px wide ends at translationX -300, one
    // full width to the left.
    val alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.1f)
    val translationAnimator = ObjectAnimator.ofFloat(
        this,
        "translationX",
        0f, -1f * this.measuredWidth
    )
    val set = AnimatorSet()
    set.playTogether(alphaAnimator, translationAnimator)
    set.duration = duration
    // A linear interpolator keeps the fade and the slide at a constant speed.
    set.interpolator = LinearInterpolator()
    set.addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) {
            this@fadeRightOut.visibility = View.GONE
            onEnd?.invoke()
        }

        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
        }

        override fun onAnimationCancel(animator: Animator) {
        }

    })
    set.start()
}

fun View.fadeRightIn(duration: Long = 400, onEnd: (() -> Unit)? = null) {
    this.visibility = View.VISIBLE
    val alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0.1f, 1.0f)
    // The start point is one full screen width to the left rather than the view's own width, so
    // the view enters from offscreen even when it is narrow. Visibility is not changed at the end.
    val translationAnimator = ObjectAnimator.ofFloat(
        this,
        "translationX",
        -ScreenUtils.getScreenWidth().toFloat(), 0f
    )
    val set = AnimatorSet()
    set.playTogether(alphaAnimator, translationAnimator)
    set.duration = duration
    set.interpolator = LinearInterpolator()
    set.addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) {
            onEnd?.invoke()
        }

        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
        }

        override fun onAnimationCancel(animator: Animator) {
        }

    })
    set.start()
}
