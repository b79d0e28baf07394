/*
 * load() converts param, whose values may be null, with toRequestBody and returns the repository's
 * YYResponse carrying MonthlyWeChatPayReq, the type that PurchaseMonthlyCollector handles.
 */
package com.pelvivio.smartparking.page.monthly

import com.pelvivio.smartparking.pojo.vo.MonthlyWeChatPayReq
import com.pelvivio.smartparking.pojo.vo.YYResponse
import com.pelvivio.smartparking.util.toRequestBody

class PurchaseMonthlyRequest(
    private val viewModel: MonthlyViewModel,
    private val param: Map<String, Any?>
) {
    suspend fun load(): YYResponse<MonthlyWeChatPayReq> {
        return viewModel.repository.purchaseMonthly(param.toRequestBody())
    }
}
