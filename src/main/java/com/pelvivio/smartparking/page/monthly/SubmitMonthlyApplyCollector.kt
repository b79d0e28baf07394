/*
 * Configures the response collector for a submit request so a successful result map is handed to
 * SubmitMonthlyApplySuccess, which shares this scope and view model.
 */
package com.pelvivio.smartparking.page.monthly

import com.pelvivio.smartparking.net.http.wrapper.ResponseCollector
import kotlinx.coroutines.CoroutineScope

internal class SubmitMonthlyApplyCollector(
    private val scope: CoroutineScope,
    private val viewModel: MonthlyViewModel
): (ResponseCollector<Map<String, Any>>) -> Unit {
    override fun invoke(collector: ResponseCollector<Map<String, Any>>) {
        collector.onSuccess = SubmitMonthlyApplySuccess(scope, viewModel)
    }
}
