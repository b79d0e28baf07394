/*
 * load() asks the view model's repository for the vehicle list and returns its YYResponse
 * unchanged.
 */
package com.pelvivio.smartparking.page.monthly

import com.pelvivio.smartparking.pojo.vo.Vehicle
import com.pelvivio.smartparking.pojo.vo.YYResponse

class VehicleRequest(
    private val viewModel: MonthlyViewModel
) {
    suspend fun load(): YYResponse<Vehicle> {
        return viewModel.repository.getVehicle()
    }
}
