/*
 * Lets view models ask the UI to show or hide a loading dialog by emitting true on FlowEventBus
 * under "showLoading" or "dismissLoading", each emit launched in viewModelScope.
 */
package com.pelvivio.smartparking.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvivio.smartparking.util.FlowEventBus
import kotlinx.coroutines.launch

abstract class BaseViewModel: ViewModel() {

    /**
     * 打开等待框
     */
    fun showLoading() {
        viewModelScope.launch {
            FlowEventBus.with<Boolean>("showLoading").emit(true)
        }
    }

    /**
     * 关闭等待框
     */
    fun dismissLoading() {
        viewModelScope.launch {
            FlowEventBus.with<Boolean>("dismissLoading").emit(true)
        }
    }


}
