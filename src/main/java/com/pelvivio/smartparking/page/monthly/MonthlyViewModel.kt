package com.pelvivio.smartparking.page.monthly

import androidx.lifecycle.viewModelScope
import com.pelvivio.smartparking.base.BaseViewModel
import com.pelvivio.smartparking.net.collect
import com.pelvivio.smartparking.net.requestApi
import com.pelvivio.smartparking.pojo.vo.Monthly
import com.pelvivio.smartparking.pojo.vo.MonthlyMayApply
import com.pelvivio.smartparking.pojo.vo.MonthlyRule
import com.pelvivio.smartparking.pojo.vo.VehicleInfo
import com.pelvivio.smartparking.pojo.vo.WeChatPayReq
import com.pelvivio.smartparking.repository.ApiRepository
import com.pelvivio.smartparking.util.Constant
import com.google.gson.Gson
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Loads vehicles, monthly-pass records, rules and options, and passes the results of uploads,
 * applications and purchases on to the screen.
 */
class MonthlyViewModel @Inject constructor(private val repository: ApiRepository) : BaseViewModel() {
    private val _vehicleItems = MutableStateFlow<List<VehicleInfo>>(emptyList())
    val vehicleItems: StateFlow<List<VehicleInfo>> = _vehicleItems.asStateFlow()

    private val _monthlyPurchaseRecord = MutableStateFlow<List<Monthly>>(emptyList())
    val monthlyPurchaseRecord: StateFlow<List<Monthly>> = _monthlyPurchaseRecord.asStateFlow()

    private val _monthlyApplyRecord = MutableStateFlow<List<Monthly>>(emptyList())
    val monthlyApplyRecord: StateFlow<List<Monthly>> = _monthlyApplyRecord.asStateFlow()

    private val _monthlyMayApply = MutableStateFlow<List<MonthlyMayApply>>(emptyList())
    val monthlyMayApply: StateFlow<List<MonthlyMayApply>> = _monthlyMayApply.asStateFlow()

    private val _monthlyRule = MutableStateFlow<List<MonthlyRule>>(emptyList())
    val monthlyRule: StateFlow<List<MonthlyRule>> = _monthlyRule.asStateFlow()

    /**
     * These hold the values returned by uploadFile. Both start empty, and each upload of the same
     * type replaces the earlier value.
     */
    var drivingLicense = ""
    var otherPictures = ""

    /**
     * These flows have no replay, so an event emitted while nothing collects is dropped. Screens
     * must be collecting before they trigger these calls.
     */
    private val _submitMonthlyApply = MutableSharedFlow<Boolean>()
    val submitMonthlyApply: SharedFlow<Boolean> = _submitMonthlyApply.asSharedFlow()

    private val _purchaseMonthlyCache = MutableSharedFlow<Boolean>()
    val purchaseMonthlyCache: SharedFlow<Boolean> = _purchaseMonthlyCache.asSharedFlow()

    private val _purchaseMonthly = MutableSharedFlow<WeChatPayReq>()
    val purchaseMonthly: SharedFlow<WeChatPayReq> = _purchaseMonthly.asSharedFlow()

    fun getVehicle(type: String) {
        viewModelScope.launch {
            collect(requestApi { repository.getVehicle() }) {
                // The vehicle list is stored before the record reload because the record requests
                // read plate numbers from it.
                _vehicleItems.value = it
                // reload the record list that belongs to the requested page
                if (type == "apply") getMonthlyApplyRecord_2() else getMonthlyPurchaseRecord_2()
            }
        }
    }

    fun getMonthlyPurchaseRecord_2() {
        viewModelScope.launch {
            // This is built from the vehicle list at call time, so it must run after getVehicle
            // has stored that list. With no vehicles the string is empty. Two plates "A1" and "B2"
            // give "A1,B2".
            val carLicenseStr = _vehicleItems.value.joinToString(
                separator = ","
            ) { it.carLicense }
            // The inner map is serialized to a JSON string and nested as a string value. The whole
            // envelope is then serialized again below, so the request carries JSON inside a JSON
            // string.
            val jsonData = mapOf(
                "Type" to 115,
                "InType" to 0,
                "JsonData" to Gson().toJson(
                    mapOf(
                        "parkCode" to Constant.PARK_CODE,
                        "carLicense" to carLicenseStr
                    )
                )
            )
            val req = mapOf(
                "JsonData" to Gson().toJson(jsonData),
                "Parkcode" to Constant.PARK_CODE
            )
            collect(requestApi { repository.getMonthlyPurchaseRecord(req) }) {
                _monthlyPurchaseRecord.value = it
            }
        }
    }

    fun getMonthlyApplyRecord_2() {
        viewModelScope.launch {
            // The same ordering rule applies here: the plates come from whatever vehicle list is
            // stored when this runs.
            val carLicenseStr = _vehicleItems.value.joinToString(
                separator = ","
            ) { it.carLicense }
            val jsonData = mapOf(
                "Type" to 112,
                "InType" to 0,
                "JsonData" to Gson().toJson(
                    mapOf(
                        "parkCode" to Constant.PARK_CODE,
                        "carLicense" to carLicenseStr
                    )
                )
            )
            val req = mapOf(
                "JsonData" to Gson().toJson(jsonData),
                "Parkcode" to Constant.PARK_CODE
            )
            collect(requestApi { repository.getMonthlyApplyRecord(req) }) {
                _monthlyApplyRecord.value = it
            }
        }
    }

    /**
     * This request is keyed by park name; the plate list is not sent.
     */
    fun getMonthlyMayApply(name: String) {
        viewModelScope.launch {
            val carLicenseStr = _vehicleItems.value.joinToString(
                separator = ","
            ) { it.carLicense }
            val jsonData = mapOf(
                "Type" to 110,
                "InType" to 0,
                "JsonData" to Gson().toJson(
                    mapOf(
                        "parkCode" to Constant.PARK_CODE,
                        "parkName" to name
                    )
                )
            )
            val req = mapOf(
                "JsonData" to Gson().toJson(jsonData),
                "Parkcode" to Constant.PARK_CODE
            )
            collect(requestApi { repository.getMonthlyMayApply(req) }) {
                _monthlyMayApply.value = it
            }
        }
    }

    /**
     * This request is keyed by parking lot id; the plate list is not sent.
     */
    fun getMonthlyRule(id: String) {
        viewModelScope.launch {
            val carLicenseStr = _vehicleItems.value.joinToString(
                separator = ","
            ) { it.carLicense }
            val jsonData = mapOf(
                "Type" to 111,
                "InType" to 0,
                "JsonData" to Gson().toJson(
                    mapOf(
                        "parkCode" to Constant.PARK_CODE,
                        "parkinglotId" to id
                    )
                )
            )
            val req = mapOf(
                "JsonData" to Gson().toJson(jsonData),
                "Parkcode" to Constant.PARK_CODE
            )
            collect(requestApi { repository.getMonthlyRule(req) }) {
                _monthlyRule.value = it
            }
        }
    }

    fun uploadFile(file: File, type: Int) {
        viewModelScope.launch {
            collect(requestApi { repository.uploadFile(file) }) {
                // type 0 is the driving licence, any other type an extra picture
                if (type == 0) drivingLicense = it else otherPictures = it
            }
        }
    }

    fun submitMonthlyApply(data: Map<String, Any>) {
        viewModelScope.launch {
            collect(requestApi { repository.submitMonthlyApply(data) }) {
                // The emit runs in a child coroutine so the result block does not suspend while it
                // waits for collectors.
                launch { _submitMonthlyApply.emit(true) }
            }
        }
    }

    fun purchaseMonthlyCache(data: Map<String, Any>) {
        viewModelScope.launch {
            collect(requestApi { repository.purchaseMonthlyCache(data) }) {
                launch { _purchaseMonthlyCache.emit(true) }
            }
        }
    }

    fun purchaseMonthly(param: Map<String, Any>) {
        viewModelScope.launch {
            collect(requestApi { repository.purchaseMonthly(param) }) {
                // The payment request returned by the server is passed on to the screen unchanged.
                launch { _purchaseMonthly.emit(it) }
            }
        }
    }
}
