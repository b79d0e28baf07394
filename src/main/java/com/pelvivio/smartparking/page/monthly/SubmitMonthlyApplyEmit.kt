/*
 * Emits true on the view model's submit flow when state is exactly 0.0, otherwise false.
 */
package com.pelvivio.smartparking.page.monthly

internal class SubmitMonthlyApplyEmit(private val viewModel: MonthlyViewModel, private val state: Double) {
    suspend operator fun invoke() {
        viewModel._submitMonthlyApply.emit(state == 0.0)
    }
}
