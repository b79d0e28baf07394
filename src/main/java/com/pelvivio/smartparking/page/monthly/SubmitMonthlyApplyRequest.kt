/*
 * Performs the submit call by turning the string parameter map into a request body for the
 * repository's submitMonthlyApply.
 */
package com.pelvivio.smartparking.page.monthly

import com.pelvivio.smartparking.util.toRequestBody

internal class SubmitMonthlyApplyRequest(
    private val viewModel: MonthlyViewModel,
    private val param: Map<String, String>
) {
    suspend operator fun invoke() =
        viewModel.repository.submitMonthlyApply(param.toRequestBody())
}
