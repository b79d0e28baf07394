/*
 * Suspending view-model extension: it encodes the parameter map as a request body and returns the
 * repository's apply-record response.
 */
package com.pelvivio.smartparking.page.monthly

import com.pelvivio.smartparking.pojo.vo.MonthlyResponse
import com.pelvivio.smartparking.util.toRequestBody

suspend fun MonthlyViewModel.fetchMonthlyApplyRecord(param: Map<String, String>): MonthlyResponse {
    val body = param.toRequestBody()
    return repository.getMonthlyApplyRecord(body)
}
