/*
 * Handles a successful submit result by reading its State entry as a number and launching a
 * coroutine in the given scope to emit the outcome.
 */
package com.pelvivio.smartparking.page.monthly

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SubmitMonthlyApplySuccess(
    private val scope: CoroutineScope,
    private val viewModel: MonthlyViewModel
): (Map<String, Any>) -> Unit {
    override fun invoke(result: Map<String, Any>) {
        try {
            val state = result["State"].toString().toDouble()
            scope.launch { SubmitMonthlyApplyEmit(viewModel, state).invoke() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
