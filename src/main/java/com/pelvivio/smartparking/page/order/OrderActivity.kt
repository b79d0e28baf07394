/*
 * Lists the user's orders in two tabs, and its route carries the login interceptor extra. Each
 * entry in tabItems gives a tab's label and a fragment created in advance. The ViewPager2 adapter
 * hands back those fragments, and TabLayoutMediator labels the tabs from the same list. The
 * mediator is attached in initView and detached in onDestroy.
 */
package com.pelvivio.smartparking.page.order

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseActivity
import com.pelvivio.smartparking.base.viewBindings
import com.pelvivio.smartparking.databinding.ActivityOrderBinding
import com.pelvivio.smartparking.router.RouterPath
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import com.pelvivio.smartparking.util.Constant
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Route(path = RouterPath.Mine.PAGE_ORDER, extras = Constant.LOGIN_INTERCEPTOR_TAG)
@AndroidEntryPoint(BaseActivity::class)
class OrderActivity : Hilt_OrderActivity() {

    private val viewModel by viewModels<OrderViewModel>()
    private val binding by viewBindings<ActivityOrderBinding>(R.layout.activity_order)

    private lateinit var mediator: TabLayoutMediator

    /**
     * The fragments are built once, when the activity is created. The first component is not read
     * here, and the second tab passes 11 to its fragment, not its index.
     */
    private val tabItems = arrayListOf(
        Triple(0, "临停", OrderFragment.newInstance(0)),
        Triple(1, "路边", OrderFragment.newInstance(11))
    )

    override fun initData() {

    }

    override fun initView() {
        binding.toolBar.back.setOnClickListener { finish() }
        binding.toolBar.title.text = "我的订单"
        binding.viewPager2.apply {
            // With two tabs the limit is 2, so both order pages stay alive while the user switches
            // between them.
            offscreenPageLimit = tabItems.size
            adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun getItemCount(): Int {
                    return tabItems.size
                }

                override fun createFragment(position: Int): Fragment {
                    // Returns the prebuilt instance for the position instead of creating a new
                    // fragment.
                    return tabItems[position].third
                }
            }
        }
        // attach requires the ViewPager2 to already have an adapter, so this step must come after
        // the adapter is set above.
        mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            tab.text = tabItems[position].second
        }
        mediator.attach()
    }

    override fun initViewIntent() {
        binding.apply {
        }
    }

    override fun initObservable() {
        lifecycleScope.launch {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // mediator is lateinit, so this relies on initView having run.
        mediator.detach()
    }
}
