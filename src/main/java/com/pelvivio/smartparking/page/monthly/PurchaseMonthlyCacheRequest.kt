/*
 * load() converts the string map param with toRequestBody, sends it through the view model's
 * repository and returns the response map.
 */
package com.pelvivio.smartparking.page.monthly

import com.pelvivio.smartparking.util.toRequestBody

class PurchaseMonthlyCacheRequest(
    private val viewModel: MonthlyViewModel,
    private val param: Map<String, String>
) {
    suspend fun load(): Map<String, Any> {
        return viewModel.repository.purchaseMonthlyCache(param.toRequestBody())
    }
}
