/*
 * Installs a success handler that stores the vehicle owners from the response in the view model's
 * _vehicleItems. It then loads the record list that matches the type path it was built with.
 */
package com.pelvivio.smartparking.page.monthly

import com.pelvivio.smartparking.net.http.wrapper.ResponseCollector
import com.pelvivio.smartparking.pojo.vo.Vehicle
import com.pelvivio.smartparking.pojo.vo.YYResponse

class VehicleCollector(
    private val viewModel: MonthlyViewModel,
    private val type: String
) : (ResponseCollector<YYResponse<Vehicle>>) -> Unit {

    override fun invoke(collector: ResponseCollector<YYResponse<Vehicle>>) {
        collector.setOnSuccess { response ->
            try {
                if (response.isSuccess()) {
                    viewModel._vehicleItems.value = response.result.owners
                    // The follow-up load starts only after the owners are stored.
                    // "/Portal/monthly" loads purchase records, "/Portal/monthlyApplied" loads
                    // apply records, and any other type loads nothing.
                    when (type) {
                        "/Portal/monthly" -> viewModel.getMonthlyPurchaseRecord()
                        "/Portal/monthlyApplied" -> viewModel.getMonthlyApplyRecord()
                    }
                } else {
                    // A failed response replaces any previous list with an empty one and starts no
                    // record load.
                    viewModel._vehicleItems.value = emptyList()
                }
            } catch (e: Exception) {
                e.stackTrace
            }
        }
    }
}
