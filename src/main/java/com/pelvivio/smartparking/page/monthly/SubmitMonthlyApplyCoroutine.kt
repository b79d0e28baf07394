/*
 * Builds and sends a monthly application submit request with Type 113 and InType 0. The caller's
 * map is serialized to JSON, wrapped with those fields, serialized again and sent with the park
 * code. The response is collected by SubmitMonthlyApplyCollector, whose success handler emits the
 * outcome.
 */
package com.pelvivio.smartparking.page.monthly

import com.pelvivio.smartparking.net.collect
import com.pelvivio.smartparking.net.requestApi
import com.pelvivio.smartparking.util.Constant
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

internal class SubmitMonthlyApplyCoroutine(
    private val data: Map<String, Any?>,
    private val viewModel: MonthlyViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The data travels as a JSON string nested inside another JSON string
        val jsonData = mapOf(
            "Type" to 113,
            "InType" to 0,
            "JsonData" to Gson().toJson(data)
        )
        val param = mapOf(
            "JsonData" to Gson().toJson(jsonData),
            "Parkcode" to Constant.PARK_CODE
        )
        viewModel.requestApi(
            SubmitMonthlyApplyRequest(viewModel, param)::invoke
        ).collect(SubmitMonthlyApplyCollector(scope, viewModel))
    }
}
