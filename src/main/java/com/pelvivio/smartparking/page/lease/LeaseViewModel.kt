/*
 * Hilt builds this lease-page ViewModel and passes ApiRepository into its constructor. It adds
 * nothing to BaseViewModel.
 */
package com.pelvivio.smartparking.page.lease

import com.pelvivio.smartparking.base.BaseViewModel
import com.pelvivio.smartparking.repository.ApiRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LeaseViewModel @Inject constructor(
    private val repository: ApiRepository
) : BaseViewModel() {

}
