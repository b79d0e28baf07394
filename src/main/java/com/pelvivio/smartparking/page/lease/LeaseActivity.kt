/*
 * Parking-space lease page, reached through the Portal router path. initView makes the toolbar
 * back button finish the activity and sets the title.
 */
package com.pelvivio.smartparking.page.lease

import androidx.activity.viewModels
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseActivity
import com.pelvivio.smartparking.base.viewBindings
import com.pelvivio.smartparking.databinding.ActivityLeaseBinding
import com.pelvivio.smartparking.router.RouterPath
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

/**
 * <p>description:车位租赁</p>
 */
@Route(path = RouterPath.Portal.PAGE_LEASE)
@AndroidEntryPoint(BaseActivity::class)
class LeaseActivity : Hilt_LeaseActivity() {

    /**
     * Activity-scoped through viewModels, so the same LeaseViewModel is returned across
     * configuration changes.
     */
    private val viewModel: LeaseViewModel by viewModels()

    private val binding: ActivityLeaseBinding by viewBindings(R.layout.activity_lease)

    override fun initView() {
        binding.toolBar.back.setOnClickListener {
            finish()
        }
        binding.toolBar.title.text = "车位租赁"
    }
}
