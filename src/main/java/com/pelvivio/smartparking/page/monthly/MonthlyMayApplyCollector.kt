/*
 * Registers a success handler on a ResponseCollector that fills the view model's _monthlyMayApply
 * list from the response.
 */
package com.pelvivio.smartparking.page.monthly

import com.pelvivio.smartparking.net.http.wrapper.ResponseCollector
import com.pelvivio.smartparking.pojo.vo.MonthlyMayApplyResponse

class MonthlyMayApplyCollector(private val model: MonthlyViewModel) : (ResponseCollector<MonthlyMayApplyResponse>) -> Unit {

    override fun invoke(collector: ResponseCollector<MonthlyMayApplyResponse>) {
        collector.setOnSuccess { resp ->
            try {
                // Success is decided by State being 0, not by isSuccess() as in the record
                // collectors.
                if (resp.State == 0) {
                    // A null Result becomes an empty list; any other State clears the list below.
                    model._monthlyMayApply.value = resp.Result ?: emptyList()
                } else {
                    model._monthlyMayApply.value = emptyList()
                }
            } catch (e: Exception) {
                e.stackTrace
            }
        }
    }
}
