/*
 * Registers a success handler on a ResponseCollector that writes the monthly rule list into the
 * view model's _monthlyRule state.
 */
package com.pelvivio.smartparking.page.monthly

import com.pelvivio.smartparking.net.http.wrapper.ResponseCollector
import com.pelvivio.smartparking.pojo.vo.MonthlyRuleResponse

class MonthlyRuleCollector(private val model: MonthlyViewModel) : (ResponseCollector<MonthlyRuleResponse>) -> Unit {

    override fun invoke(collector: ResponseCollector<MonthlyRuleResponse>) {
        collector.setOnSuccess { resp ->
            try {
                // Success means State equals 0; a null Result is then stored as an empty list.
                if (resp.State == 0) {
                    model._monthlyRule.value = resp.Result ?: emptyList()
                } else {
                    // Any other State clears the rule list.
                    model._monthlyRule.value = emptyList()
                }
            } catch (e: Exception) {
                e.stackTrace
            }
        }
    }
}
