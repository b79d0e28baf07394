/*
 * Installs a success handler on a ResponseCollector that turns the response's State entry into a
 * Boolean and emits it on the view model's _purchaseMonthlyCache from the given scope.
 */
package com.pelvivio.smartparking.page.monthly

import com.pelvivio.smartparking.net.http.wrapper.ResponseCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PurchaseMonthlyCacheCollector(
    private val scope: CoroutineScope,
    private val viewModel: MonthlyViewModel
) : (ResponseCollector<Map<String, Any>>) -> Unit {

    override fun invoke(collector: ResponseCollector<Map<String, Any>>) {
        collector.setOnSuccess { response ->
            try {
                // Numbers and numeric strings both work: 0 or "0" give 0.0, so true is emitted. A
                // missing entry reads "null" and throws, so nothing is emitted.
                val state = response["State"].toString().toDouble()
                scope.launch {
                    // 发出 State 是否为 0
                    viewModel._purchaseMonthlyCache.emit(state == 0.0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
