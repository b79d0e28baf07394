package com.pelvivio.smartparking.page.lease

import com.pelvivio.smartparking.base.BaseViewModel
import com.pelvivio.smartparking.repository.ApiRepository
import javax.inject.Inject

/**
 * ApiRepository arrives by constructor injection, so obtain instances through viewModels().
 */
class LeaseViewModel @Inject constructor(
    private val repository: ApiRepository
) : BaseViewModel() {

}
