/*
 * Builds and sends a monthly purchase request with Type 117 and InType 0. The caller's map is
 * serialized to JSON, wrapped with those two fields, serialized again and sent alongside the park
 * code. The response flow from requestApi is then collected by a collector bound to the given
 * scope and view model.
 */
package com.pelvivio.smartparking.page.monthly

import com.pelvivio.smartparking.net.collect
import com.pelvivio.smartparking.net.requestApi
import com.pelvivio.smartparking.util.Constant
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

internal class PurchaseMonthlyCacheCoroutine(
    private val data: Map<String, Any?>,
    private val viewModel: MonthlyViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The data travels as a JSON string nested inside another JSON string
        val jsonData = mapOf(
            "Type" to 117,
            "InType" to 0,
            "JsonData" to Gson().toJson(data)
        )
        val param = mapOf(
            "JsonData" to Gson().toJson(jsonData),
            "Parkcode" to Constant.PARK_CODE
        )
        // The load method of the request object serves as the request function; the collector
        // built from the same scope and view model handles the result.
        viewModel.requestApi(
            PurchaseMonthlyCacheRequest(viewModel, param)::load
        ).collect(PurchaseMonthlyCacheCollector(scope, viewModel))
    }
}
