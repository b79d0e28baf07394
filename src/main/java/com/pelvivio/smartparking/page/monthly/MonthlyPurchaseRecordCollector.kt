/*
 * Registers a success handler on a ResponseCollector that writes the monthly purchase-record list
 * into the view model's _monthlyPurchaseRecord state.
 */
package com.pelvivio.smartparking.page.monthly

import com.pelvivio.smartparking.net.http.wrapper.ResponseCollector
import com.pelvivio.smartparking.pojo.vo.MonthlyResponse

class MonthlyPurchaseRecordCollector(private val model: MonthlyViewModel) : (ResponseCollector<MonthlyResponse>) -> Unit {

    override fun invoke(collector: ResponseCollector<MonthlyResponse>) {
        collector.setOnSuccess { resp ->
            try {
                if (resp.isSuccess()) {
                    // A null Result is stored as an empty list, so this handler never sets null.
                    model._monthlyPurchaseRecord.value = resp.Result ?: emptyList()
                } else {
                    // An unsuccessful response clears any earlier list instead of keeping it.
                    model._monthlyPurchaseRecord.value = emptyList()
                }
            } catch (e: Exception) {
                e.stackTrace
            }
        }
    }
}
