/*
 * Installs a success handler that forwards the WeChat pay request parameters from a successful
 * purchase response to the view model's _purchaseMonthly stream.
 */
package com.pelvivio.smartparking.page.monthly

import com.pelvivio.smartparking.net.http.wrapper.ResponseCollector
import com.pelvivio.smartparking.pojo.vo.MonthlyWeChatPayReq
import com.pelvivio.smartparking.pojo.vo.YYResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PurchaseMonthlyCollector(
    private val scope: CoroutineScope,
    private val viewModel: MonthlyViewModel
) : (ResponseCollector<YYResponse<MonthlyWeChatPayReq>>) -> Unit {

    override fun invoke(collector: ResponseCollector<YYResponse<MonthlyWeChatPayReq>>) {
        collector.setOnSuccess { response ->
            try {
                // When isSuccess() is false the response is dropped without emitting anything, so
                // _purchaseMonthly only ever carries results from successful responses.
                if (response.isSuccess()) {
                    // emit is a suspend call, so it runs in a coroutine launched in the given
                    // scope rather than directly inside the callback.
                    scope.launch {
                        // 发出微信支付请求参数
                        viewModel._purchaseMonthly.emit(response.result.extre)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
