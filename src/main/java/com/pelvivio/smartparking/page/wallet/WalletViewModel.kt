/*
 * Keeps the wallet balance as observable state that starts at 0.0 and changes only when a balance
 * request succeeds. refreshBalance launches a coroutine in viewModelScope, so the request is
 * cancelled when the view model is cleared. It sends repository.getBalance through requestApi and
 * reads the balancemoney entry of a successful result. Observers see only the read-only balance
 * flow, and only this class writes to it.
 */
package com.pelvivio.smartparking.page.wallet

import androidx.lifecycle.viewModelScope
import com.pelvivio.smartparking.base.BaseViewModel
import com.pelvivio.smartparking.net.collect
import com.pelvivio.smartparking.net.requestApi
import com.pelvivio.smartparking.repository.ApiRepository
import com.pelvivio.smartparking.util.toRequestSign
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class WalletViewModel @Inject constructor(
    private val repository: ApiRepository
) : BaseViewModel() {
    private val _balance = MutableStateFlow(0.0)
    val balance: StateFlow<Double> = _balance.asStateFlow()

    fun refreshBalance() {
        viewModelScope.launch {
            val params = emptyMap<Any, Any>()
            MMKV.defaultMMKV().getString("user_token", "")
            val requestData = Gson().toJson(params)
            requestData.toRequestSign()
            requestApi { repository.getBalance() }.collect {
                onSuccess = {
                    try {
                        // A response that is not a success leaves the last balance in place.
                        if (it.isSuccess()) {
                            // An unparsable balance falls back to zero
                            _balance.value = try {
                                // The entry is turned into text and parsed, so a value reading
                                // 12.5 gives 12.5. A missing or non-numeric value throws and is
                                // caught below.
                                it.result["balancemoney"].toString().toDouble()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                0.0
                            }
                        }
                    } catch (e: Exception) {
                        e.stackTrace
                    }
                }
            }
        }
    }
}
