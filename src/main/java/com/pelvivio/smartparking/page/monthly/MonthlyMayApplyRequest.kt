/*
 * Suspending view-model extension: it encodes the parameter map as a request body and returns the
 * repository's may-apply response.
 */
package com.pelvivio.smartparking.page.monthly

import com.pelvivio.smartparking.pojo.vo.MonthlyMayApplyResponse
import com.pelvivio.smartparking.util.toRequestBody

suspend fun MonthlyViewModel.fetchMonthlyMayApply(param: Map<String, String>): MonthlyMayApplyResponse {
    val body = param.toRequestBody()
    return repository.getMonthlyMayApply(body)
}
