/*
 * Suspending view-model extension that encodes the parameter map as a body and returns the
 * repository's rule response.
 */
package com.pelvivio.smartparking.page.monthly

import com.pelvivio.smartparking.pojo.vo.MonthlyRuleResponse
import com.pelvivio.smartparking.util.toRequestBody

suspend fun MonthlyViewModel.fetchMonthlyRule(param: Map<String, String>): MonthlyRuleResponse {
    val body = param.toRequestBody()
    return repository.getMonthlyRule(body)
}
