/*
 * Holds the state of the monthly pages in view-model-scoped flows and sends their requests through
 * the injected repository. List results land in StateFlows that the screen observes. One-off
 * outcomes, namely the submit result, the cache result and the payment request, go out on
 * SharedFlows that keep no replay. Vehicles have to be loaded first, because both record queries
 * build their carLicense field from the current vehicle list. Query bodies are built here, while
 * result handling and the upload, submit, cache and payment calls are handed to helper objects
 * that receive this view model and write its flows.
 */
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
import dagger.hilt.android.lifecycle.HiltViewModel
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
 * The repository and every mutable flow are internal rather than private, because the helper
 * requests and collectors are given this view model and read or write these members directly.
 * Making them private would cut those helpers off from the state they fill.
 */
@HiltViewModel
class MonthlyViewModel @Inject constructor(internal val repository: ApiRepository) : BaseViewModel() {
    internal val _vehicleItems = MutableStateFlow<List<VehicleInfo>>(emptyList())
    val vehicleItems: StateFlow<List<VehicleInfo>> = _vehicleItems.asStateFlow()

    internal val _monthlyPurchaseRecord = MutableStateFlow<List<Monthly>>(emptyList())
    val monthlyPurchaseRecord: StateFlow<List<Monthly>> = _monthlyPurchaseRecord.asStateFlow()

    internal val _monthlyApplyRecord = MutableStateFlow<List<Monthly>>(emptyList())
    val monthlyApplyRecord: StateFlow<List<Monthly>> = _monthlyApplyRecord.asStateFlow()

    internal val _monthlyMayApply = MutableStateFlow<List<MonthlyMayApply>>(emptyList())
    val monthlyMayApply: StateFlow<List<MonthlyMayApply>> = _monthlyMayApply.asStateFlow()

    internal val _monthlyRule = MutableStateFlow<List<MonthlyRule>>(emptyList())
    val monthlyRule: StateFlow<List<MonthlyRule>> = _monthlyRule.asStateFlow()

    /**
     * These are plain mutable strings rather than flows, so changes to them are not pushed to
     * observers. Both start empty.
     */
    var drivingLicense = ""
    var otherPictures = ""

    /**
     * A MutableSharedFlow created with no arguments has no replay and no buffer. An emit waits
     * until every current subscriber has taken the value, and a value emitted while nobody
     * collects is dropped, so the screen must be collecting before the call is made.
     */
    internal val _submitMonthlyApply = MutableSharedFlow<Boolean>()
    val submitMonthlyApply: SharedFlow<Boolean> = _submitMonthlyApply.asSharedFlow()

    internal val _purchaseMonthlyCache = MutableSharedFlow<Boolean>()
    val purchaseMonthlyCache: SharedFlow<Boolean> = _purchaseMonthlyCache.asSharedFlow()

    internal val _purchaseMonthly = MutableSharedFlow<WeChatPayReq>()
    val purchaseMonthly: SharedFlow<WeChatPayReq> = _purchaseMonthly.asSharedFlow()

    fun getVehicle(type: String) {
        viewModelScope.launch {
            // The vehicle list is stored before the record reload because the record requests read
            // plate numbers from it; the page path picks the record list that follows.
            requestApi(VehicleRequest(this@MonthlyViewModel)::load).collect(VehicleCollector(this@MonthlyViewModel, type))
        }
    }

    /**
     * The vehicle list is read once, when this coroutine starts. If getVehicle's request has not
     * finished yet, the list is still the initial empty list, so the carLicense sent matches
     * whatever the list holds at that moment.
     */
    fun getMonthlyPurchaseRecord() {
        viewModelScope.launch {
            val carLicenseStr = _vehicleItems.value.joinToString(
                separator = ",", transform = PurchaseRecordCarLicense
            )
            // The envelope is encoded twice. With two vehicles whose transforms give A and B, the
            // inner body serialises to a string holding parkCode and carLicense "A,B". That string
            // becomes the JsonData value beside Type 115 and InType 0, and the whole map is then
            // serialised again.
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
            // The outer request carries the park code a second time, as Parkcode, alongside the
            // encoded envelope.
            val req = mapOf(
                "JsonData" to Gson().toJson(jsonData),
                "Parkcode" to Constant.PARK_CODE
            )
            requestApi { fetchMonthlyPurchaseRecord(req) }.collect(MonthlyPurchaseRecordCollector(this@MonthlyViewModel))
        }
    }

    fun getMonthlyApplyRecord() {
        viewModelScope.launch {
            // This uses the same two-level envelope as the purchase-record query, but sends Type
            // 112 and turns each vehicle into text with its own transform.
            val carLicenseStr = _vehicleItems.value.joinToString(
                separator = ",", transform = ApplyRecordCarLicense
            )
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
            requestApi { fetchMonthlyApplyRecord(req) }.collect(MonthlyApplyRecordCollector(this@MonthlyViewModel))
        }
    }

    fun getMonthlyMayApply(name: String) {
        viewModelScope.launch {
            val carLicenseStr = _vehicleItems.value.joinToString(
                separator = ",", transform = MayApplyCarLicense
            )
            // Here the inner body carries the given park name instead of a carLicense.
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
            requestApi { fetchMonthlyMayApply(req) }.collect(MonthlyMayApplyCollector(this@MonthlyViewModel))
        }
    }

    fun getMonthlyRule(id: String) {
        viewModelScope.launch {
            val carLicenseStr = _vehicleItems.value.joinToString(
                separator = ",", transform = CarLicenseSelector
            )
            // The lot id is passed through unchanged as parkinglotId, and the envelope is sent as
            // Type 111.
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
            requestApi { fetchMonthlyRule(req) }.collect(MonthlyRuleCollector(this@MonthlyViewModel))
        }
    }

    /**
     * The upload runs in viewModelScope, so it is cancelled if the view model is cleared before it
     * finishes.
     */
    fun uploadFile(file: File, type: Int) {
        viewModelScope.launch {
            // type 1 is the driving licence, type 2 the other material
            MonthlyViewModelUploadFile(file, this@MonthlyViewModel, type).upload()
        }
    }

    fun submitMonthlyApply(data: Map<String, Any?>) {
        viewModelScope.launch {
            // Sent as the Type 113 call; State 0 is success.
            SubmitMonthlyApplyCoroutine(data, this@MonthlyViewModel)(this)
        }
    }

    fun purchaseMonthlyCache(data: Map<String, Any?>) {
        viewModelScope.launch {
            // Sent as the Type 117 call; State 0 is success.
            PurchaseMonthlyCacheCoroutine(data, this@MonthlyViewModel)(this)
        }
    }

    /**
     * The collector is given both the launching coroutine's scope and the view model, while the
     * request helper receives the caller's parameters unchanged.
     */
    fun purchaseMonthly(param: Map<String, Any?>) {
        viewModelScope.launch {
            // The payment request in the result's extre is passed on to the screen.
            requestApi(PurchaseMonthlyRequest(this@MonthlyViewModel, param)::load)
                .collect(PurchaseMonthlyCollector(this, this@MonthlyViewModel))
        }
    }
}
