/*
 * Keeps the map page's state, which is the current position and the own-lot flag, and fetches four
 * things: lots in range, one lot's details, charging stations in range and one station's details.
 * Each fetch launches in viewModelScope, wraps a repository call in requestApi, and collects the
 * response with a success handler that emits onto a private MutableSharedFlow exposed read-only.
 * These flows replay nothing, so screens must already be collecting when a result arrives. Range
 * fetches also report progress and failure through reportRange, and detail fetches do not.
 */
package com.pelvivio.smartparking.page.parking

import androidx.lifecycle.viewModelScope
import com.pelvivio.smartparking.amap.LatLng
import com.pelvivio.smartparking.base.BaseViewModel
import com.pelvivio.smartparking.net.collect
import com.pelvivio.smartparking.net.http.wrapper.ResponseCollector
import com.pelvivio.smartparking.net.requestApi
import com.pelvivio.smartparking.pojo.vo.Charge
import com.pelvivio.smartparking.pojo.vo.ChargeInfo
import com.pelvivio.smartparking.pojo.vo.Parking
import com.pelvivio.smartparking.pojo.vo.ParkingInfo
import com.pelvivio.smartparking.repository.ApiRepository
import com.pelvivio.smartparking.util.FlowEventBus
import com.pelvivio.smartparking.util.toRequestBody
import com.pelvivio.smartparking.util.toRequestSign
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class ParkingViewModel @Inject constructor(
    private val repository: ApiRepository
) : BaseViewModel() {



    /**
     * Sent as "isEboPark" in the range parking request, so set it before calling getRangeParking.
     */
    private var self = false

    /**
     * Used until updateLatLng is called; both range fetches read it when their coroutine runs, not
     * when they are declared.
     */
    private var latlng = LatLng(30.64242, 104.04311)
    /**
     * The overload with an argument sets the flag and the one without returns it.
     */
    fun isSelf(self: Boolean) {
        this.self = self
    }
    fun isSelf() = self

    //更新当前位置
    fun updateLatLng(latlng: LatLng) {
        this.latlng = latlng
    }

    //获取范围内停车场
    private val _parking = MutableSharedFlow<Parking>()
    /**
     * With no replay or buffer, a result emitted while nobody collects is lost.
     */
    private val parking: SharedFlow<Parking> = _parking.asSharedFlow()
    fun getParking(): SharedFlow<Parking> {
        return parking
    }

    /** The lots of each range result, for the list. */
    val parkingList: Flow<List<ParkingInfo>> = parking.map { it.parkInfos.orEmpty() }

    /** True while a range request runs, false when it ends. */
    private val _loading = MutableSharedFlow<Boolean>()
    /**
     * Late collectors miss the current value, so a spinner that subscribes after onStart never
     * sees true.
     */
    val loading: SharedFlow<Boolean> = _loading.asSharedFlow()

    /** A range request that failed. */
    private val _error = MutableSharedFlow<Throwable>()
    val error: SharedFlow<Throwable> = _error.asSharedFlow()

    /** Reports a range request's progress and failure on loading and error. */
    private fun ResponseCollector<*>.reportRange() {
        // emit suspends but these callbacks are plain lambdas, so each one launches its own
        // coroutine to emit.
        onStart = { viewModelScope.launch { _loading.emit(true) } }
        onCompletion = { viewModelScope.launch { _loading.emit(false) } }
        onError = { viewModelScope.launch { _error.emit(it) } }
    }

    fun getRangeParking(){
        viewModelScope.launch {
            val token = MMKV.defaultMMKV().getString("user_token", "")

            // 获取经纬度
            val lat = latlng.latitude
            val lng =  latlng.longitude

            // 构建请求参数
            val requestMap: Map<String, Any> = mapOf(
                "isEboPark" to self,
                "isSortByDistance" to 1,
                "isSortByIdleCnt" to 0,
                "isSortByPrice" to 0,
                "latitude" to lat,
                "longitude" to lng,
                "page" to 1,
                "pageSize" to 100,
                "radius" to 1000000
            )

            // Gson 序列化
            val bodyJson = Gson().toJson(requestMap)

            // 签名生成
            val signStr = bodyJson.toRequestSign()
            // 网络请求
            val response = requestApi {
                // The position goes both as separate arguments and inside the map body, which asks
                // for page 1 of 100 lots sorted by distance.
                repository.getRangeParking(
                    lat = lat,
                    lng = lng,
                    requestMap.toRequestBody()
                )
            }

            // 统一处理响应
            response.collect {
                // Hooks this collector to loading and error before the success handler is set, so
                // both range requests report the same way.
                reportRange()
                setOnSuccess { result ->
                    try {
                        // A non-success result emits nothing, so the list keeps its last lots and
                        // no toast is shown.
                        if (result.isSuccess()) {
                            val info = result.result
                            // Started as a child of the request coroutine because emit suspends
                            // and the success callback cannot.
                            launch {
                                _parking.emit(info)
                                // Runs after the parking emit, so listeners on the bus key
                                // "parkingTotal" get the total only once parking subscribers have
                                // taken the result.
                                FlowEventBus.with<String>("parkingTotal").emit(info.total.toString())
                            }
                        }
                    } catch (e: Exception) {
                        e.stackTrace
                    }
                }
            }
        }
    }


    private val _parkingInfo = MutableSharedFlow<ParkingInfo>()
    private val parkingInfo: SharedFlow<ParkingInfo> = _parkingInfo.asSharedFlow()
    fun getParkingInfo(): SharedFlow<ParkingInfo> {
        return parkingInfo
    }
    /**
     * Fetches one lot's details by parkCode alone, with no loading or error reporting; the result
     * arrives on the getParkingInfo() flow.
     */
    fun getParkingInfo(parkCode: String) {
        viewModelScope.launch {
            val token = MMKV.defaultMMKV().getString("user_token", "")
            // 获取经纬度
            val lat = latlng.latitude
            val lng =  latlng.longitude

            // 构建请求参数
            val requestMap: Map<String, String> = mapOf(
                "parkCode" to parkCode,
            )

            // Gson 序列化
            val bodyJson = Gson().toJson(requestMap)

            // 签名生成
            val signStr = bodyJson.toRequestSign()
            // 网络请求
            val response = requestApi {
                repository.getParkingInfo(
                    requestMap.toRequestBody()
                )
            }

            // 统一处理响应
            response.collect {
                setOnSuccess { result ->
                    try {
                        if (result.isSuccess()) {
                            val info = result.result
                            launch {
                                _parkingInfo.emit(info)
                            }
                        }else{
                            // Unlike the range requests, a failed lookup shows the server's desc
                            // text to the user.
                            ToastUtils.showLong(result.desc)
                        }
                    } catch (e: Exception) {
                        e.stackTrace
                    }
                }
            }
        }

    }


    private val _charge = MutableSharedFlow<List<Charge>>()
    private val charge: SharedFlow<List<Charge>> = _charge.asSharedFlow()
    fun getCharge(): SharedFlow<List<Charge>> {
        return charge
    }

    /** The stations of each range result, for the list. */
    val chargeList: SharedFlow<List<Charge>> = charge
    /**
     * Sends no body, only the current position and a fixed page 1 of 100 stations; the own-lot
     * flag is not used here.
     */
    fun getRangeCharge() {
        viewModelScope.launch {
            val response = requestApi {
                 repository.getRangeCharge(
                    lat = latlng.latitude,
                    lng = latlng.longitude,
                    page = 1,
                    size = 100
                )

            }

            // 统一处理响应
            response.collect {
                reportRange()
                setOnSuccess { result ->
                    try {
                        if (result.isSuccess) {
                            val info = result.result
                            // A null result is skipped, so an empty response leaves the station
                            // list as it was rather than clearing it.
                            if (info != null) {
                                launch {
                                    _charge.emit(info)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.stackTrace
                    }
                }
            }
        }
    }
    /**
     * 充电站信息
     */
    private val _chargeInfo = MutableSharedFlow<ChargeInfo>()
    private val chargeInfo: SharedFlow<ChargeInfo> = _chargeInfo.asSharedFlow()
    fun getChargeInfo(): SharedFlow<ChargeInfo> {
        return chargeInfo
    }

    /**
     * Looks up one station by parkId; a failure emits nothing and shows no toast, so the screen
     * just keeps waiting.
     */
    fun getChargeInfo(parkId : Int){
        viewModelScope.launch {
            // 网络请求
            val response = requestApi {
                repository.getChargeInfo(
                    parkId = parkId
                )
            }
            // 统一处理响应
            response.collect {
                setOnSuccess { result ->
                    try {
                        if (result.isSuccess) {
                            val info = result.result
                            // Only a non-null station is emitted, so collectors of getChargeInfo()
                            // never receive null.
                            if (info != null) {
                                launch {
                                    _chargeInfo.emit(info)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.stackTrace
                    }
                }
            }
        }
    }

}
