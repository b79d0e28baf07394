/*
 * Electronic invoice page, registered under the Mine invoice router path. With the Hilt
 * annotation, BaseActivity is the real superclass behind Hilt_InvoiceActivity.
 */
package com.pelvivio.smartparking.page.invoice

import androidx.activity.viewModels
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseActivity
import com.pelvivio.smartparking.base.viewBindings
import com.pelvivio.smartparking.databinding.ActivityInvoiceBinding
import com.pelvivio.smartparking.router.RouterPath
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

/**
 * <p>description:电子发票</p>
 */
@Route(path = RouterPath.Mine.PAGE_INVOICE)
@AndroidEntryPoint(BaseActivity::class)
class InvoiceActivity : Hilt_InvoiceActivity() {

    /**
     * Comes from the androidx viewModels delegate, so it is tied to this activity and survives
     * rotation.
     */
    private val viewModel: InvoiceViewModel by viewModels()

    private val binding: ActivityInvoiceBinding by viewBindings(R.layout.activity_invoice)


    override fun initView() {
        // The back arrow only finishes this activity, which returns to whichever screen opened it.
        binding.toolBar.back.setOnClickListener {
            finish()
        }
        binding.toolBar.title.text = "电子发票"
    }
}
