/*
 * Coupon page opened through the router path in the Route annotation. initView makes the toolbar
 * back button call finish() and sets the title ("My discounts") and the empty-state tip ("No
 * coupons yet").
 */
package com.pelvivio.smartparking.page.coupon

import androidx.activity.viewModels
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseActivity
import com.pelvivio.smartparking.base.viewBindings
import com.pelvivio.smartparking.databinding.ActivityCouponBinding
import com.pelvivio.smartparking.router.RouterPath
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

@Route(path = RouterPath.Mine.PAGE_COUPON)
@AndroidEntryPoint(BaseActivity::class)
class CouponActivity : Hilt_CouponActivity() {

    /**
     * The androidx viewModels delegate scopes this instance to the activity, so it is kept across
     * configuration changes.
     */
    private val viewModel: CouponViewModel by viewModels()

    private val binding: ActivityCouponBinding by viewBindings(R.layout.activity_coupon)

    override fun initView() {
        binding.toolBar.back.setOnClickListener {
            finish()
        }
        binding.toolBar.title.text = "我的优惠"
        binding.empty.tips.text = "暂无优惠券"
    }
}
