/*
 * Shows a four-page image walkthrough that the user steps through with a next button, then leaves
 * with a go button that opens another route and closes this screen. A banner displays the guide
 * images through Coil. Swipes and auto-looping are off, so currentGuide, which only the next
 * button advances, tracks the page and decides when the next card hides. initData records a
 * "guide" flag in the default MMKV store.
 */
package com.pelvivio.smartparking.page.scaffold

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseActivity
import com.pelvivio.smartparking.base.viewBindings
import com.pelvivio.smartparking.databinding.ActivityGuideBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvivio.smartparking.router.RouterPath
import com.tencent.mmkv.MMKV
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import coil.Coil
import coil.request.ImageRequest
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = RouterPath.Scaffold.PAGE_GUIDE)
@AndroidEntryPoint(BaseActivity::class)
class GuideActivity : Hilt_GuideActivity() {

    private val binding: ActivityGuideBinding by viewBindings(R.layout.activity_guide)

    private val guideList = listOf(
        R.mipmap.guide_1,
        R.mipmap.guide_2,
        R.mipmap.guide_3,
        R.mipmap.guide_4,
    )

    /**
     * Index of the current guide image, from 0 to 3; it changes before the banner starts
     * scrolling.
     */
    var currentGuide = 0

    override fun initView() {
        // With auto-loop and touch input disabled, page changes come only from the next button's
        // setCurrentItem call.
        binding.banner.isAutoLoop(false).setUserInputEnabled(false)
            .addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(this))
            .setAdapter(object : BannerImageAdapter<Int>(guideList) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: Int,
                    position: Int,
                    size: Int
                ) {
                    val imageView = holder.imageView
                    Coil.imageLoader(imageView.context).enqueue(
                        ImageRequest.Builder(imageView.context).data(data).target(imageView).build()
                    )
                }
            })
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // This uses currentGuide rather than position. The click raises currentGuide
                    // before scrolling starts, so when moving to the fourth image (currentGuide 3)
                    // the next card hides as soon as the scroll begins.
                    binding.nextCard.isVisible = currentGuide < 3
                }

                override fun onPageSelected(position: Int) {

                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
    }

    override fun initViewIntent() {
        binding.next.setOnClickListener {
            // currentGuide goes up first, and the banner item requested is one past it. For
            // example, the first tap sets currentGuide to 1 and requests item 2.
            currentGuide++
            binding.banner.setCurrentItem(currentGuide + 1, true)
        }

        binding.go.setOnClickListener {
            ARouter.getInstance()
                .build("/Scaffold/scaffold")
                .navigation()
            // Finishing waits 500 ms after navigation starts. lifecycleScope cancels the delayed
            // finish if the activity is destroyed first.
            lifecycleScope.launch {
                delay(500)
                finish()
            }
        }
    }

    override fun initData() {
        // The flag is written whenever initData runs, not when the user reaches the last page or
        // taps go.
        MMKV.defaultMMKV().putBoolean("guide", true)
    }
}
