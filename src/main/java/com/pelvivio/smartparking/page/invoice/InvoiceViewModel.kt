package com.pelvivio.smartparking.page.invoice

import com.pelvivio.smartparking.base.BaseViewModel
import com.pelvivio.smartparking.repository.ApiRepository
import javax.inject.Inject

/**
 * ApiRepository arrives by constructor injection, so obtain instances through viewModels().
 */
class InvoiceViewModel @Inject constructor(
    private val repository: ApiRepository
) : BaseViewModel() {

}
