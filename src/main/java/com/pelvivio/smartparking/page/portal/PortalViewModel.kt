/*
 * Loads and holds the data for a portal screen: banner ads, a vehicle list enriched with parking
 * orders, and a station count, each exposed as a read-only flow over a private mutable one, plus
 * two fixed menu lists built once at construction. The vehicle data comes from a chain of calls:
 * getVehicle replaces the list and then calls getVehicleStatus, which launches one getVehicleOrder
 * per plate it receives, and each order response rewrites the matching entry. All requests run in
 * viewModelScope, so they are cancelled when the view model is cleared.
 */
package com.pelvivio.smartparking.page.portal

import androidx.lifecycle.viewModelScope
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseViewModel
import com.pelvivio.smartparking.net.collect
import com.pelvivio.smartparking.net.requestApi
import com.pelvivio.smartparking.pojo.bo.MenuBO
import com.pelvivio.smartparking.pojo.bo.VehicleBO
import com.pelvivio.smartparking.pojo.vo.Ad
import com.pelvivio.smartparking.repository.ApiRepository
import com.pelvivio.smartparking.util.toRequestBody
import com.pelvivio.smartparking.util.toRequestSign
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import com.tencent.mmkv.MMKV
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PortalViewModel @Inject constructor(
    private val repository: ApiRepository
) : BaseViewModel() {

    // 使用StateFlow管理UI状态
    private val _bannerItems = MutableStateFlow<List<Ad>>(emptyList())
    val bannerItems: StateFlow<List<Ad>> = _bannerItems.asStateFlow()

    private val _kingKongItems = MutableStateFlow<List<MenuBO>>(createKingKongItems())
    val kingKongItems: StateFlow<List<MenuBO>> = _kingKongItems.asStateFlow()

    private val _drawerItems = MutableStateFlow<List<MenuBO>>(createDrawerItems())
    val drawerItems: StateFlow<List<MenuBO>> = _drawerItems.asStateFlow()

    /**
     * Each value pairs the list with the time it was set. StateFlow skips a value equal to the
     * current one, so the fresh timestamp lets an unchanged or re-cleared list still reach
     * collectors, unless two writes fall in the same millisecond.
     */
    private val _vehicleItems = MutableStateFlow<Pair<List<VehicleBO>, Long>>(Pair(emptyList(), System.currentTimeMillis()))
    val vehicleItems: StateFlow<Pair<List<VehicleBO>, Long>> = _vehicleItems.asStateFlow()

    /**
     * A SharedFlow with default settings has no replay and no buffer, so a value emitted while no
     * collector is subscribed is dropped rather than kept for a later one.
     */
    private val _chargeTotal = MutableSharedFlow<String>()
    val chargeTotal: SharedFlow<String> = _chargeTotal.asSharedFlow()

    fun getBanner() {
        viewModelScope.launch {
            val result = requestApi {
                repository.getAD(position = 2)
            }

            result.collect {
                onSuccess = {
                    try {
                        // Only a response with code 0 is used. Null data becomes an empty list,
                        // which replaces any banners shown before, while a non-zero code leaves
                        // the old banners in place.
                        if (it.code == 0) (it.data ?: emptyList()).also { bannerItems ->
                            _bannerItems.value = bannerItems
                        }
                    } catch (e: Exception) {
                        e.stackTrace
                    }
                }
            }
        }
    }

    /**
     * Returns eight entries with ids 0 to 7. Two of them share the same path string and differ
     * only in their "current_tab" pair, "0" versus "2".
     */
    fun createKingKongItems(): List<MenuBO> {
        return arrayListOf(
            MenuBO(0, R.mipmap.portal_parking_fee, "停车缴费", "/Mine/orderQuery"),
            MenuBO(1, R.mipmap.portal_find_parking, "找停车场", "/Scaffold/scaffold", arrayListOf(
                Pair("current", "1"), Pair("current_tab", "0"))),
            MenuBO(2, R.mipmap.portal_find_charge, "找充电站", "/Scaffold/scaffold", arrayListOf(
                Pair("current", "1"), Pair("current_tab", "2"))),
            MenuBO(3, R.mipmap.portal_vehicle_manage, "车辆管理", "/Mine/vehicle"),
            MenuBO(4, R.mipmap.portal_wallet_recharge, "钱包充值", "/Mine/wallet"),
            MenuBO(5, R.mipmap.portal_monthly_rent_renewal, "月租续费", "/Portal/monthly"),
            MenuBO(6, R.mipmap.portal_parking_space_rental, "车位租赁", "/Portal/lease"),
            MenuBO(7, R.mipmap.portal_electronic_invoice, "电子发票", "/Mine/invoice")
        )
    }

    /**
     * Returns seven entries with ids 0 to 6, using the same two paths with "current_tab" values as
     * the matching entries in createKingKongItems.
     */
    fun createDrawerItems(): List<MenuBO> {
        return arrayListOf(
            MenuBO(0, R.mipmap.drawer_find_parking, "找停车场", "/Scaffold/scaffold", arrayListOf(
                Pair("current", "1"), Pair("current_tab", "0"))),
            MenuBO(1, R.mipmap.drawer_find_charge, "找充电站", "/Scaffold/scaffold", arrayListOf(
                Pair("current", "1"), Pair("current_tab", "2"))),
            MenuBO(2, R.mipmap.drawer_parking_fee, "车牌缴费", "/Mine/orderQuery"),
            MenuBO(3, R.mipmap.drawer_vehicle_manage, "车辆管理", "/Mine/vehicle"),
            MenuBO(4, R.mipmap.drawer_order_record, "订单记录", "/Mine/order"),
            MenuBO(5, R.mipmap.drawer_my_wallet, "我的钱包", "/Mine/wallet"),
            MenuBO(6, R.mipmap.drawer_my_coupon, "我的优惠", "/Mine/coupon")
        )
    }

    /**
     * Entry point of the vehicle chain. It must run first, because getVehicleOrder can only fill
     * in plates that this call has already put in the list.
     */
    fun getVehicle() {
        viewModelScope.launch {
            //TODO 测试接口请求的变量
            val map = emptyMap<String, Any>()
            val token =
                MMKV.defaultMMKV().getString("user_token", "")
            var str = Gson().toJson(map)
            val sign = str.toRequestSign()

            val result = requestApi {
                repository.getVehicle()
            }

            result.collect {
                onSuccess = {
                    try {
                        // On success the list is rebuilt from the response owners with no parking
                        // details yet. The status lookup starts only after that write, so order
                        // results always land on the new list.
                        if (it.isSuccess()) {
                            _vehicleItems.value = Pair(it.result.owners.map { carcard ->
                                VehicleBO(carcard.carno, carcard.isverified)
                            }, System.currentTimeMillis())
                            getVehicleStatus()
                        } else {
                            // A failed response clears the list instead of keeping stale vehicles.
                            _vehicleItems.value = Pair(emptyList(), System.currentTimeMillis())
                        }
                    } catch (e: Exception) {
                        e.stackTrace
                    }
                }
            }
        }
    }

    private fun getVehicleStatus() {
        viewModelScope.launch {
            //TODO 测试接口请求的变量
            val map = emptyMap<String, Any>()
            val token =
                MMKV.defaultMMKV().getString("user_token", "")
            var str = Gson().toJson(map)
            val sign = str.toRequestSign()

            val result = requestApi {
                repository.getVehicleStatus()
            }

            result.collect {
                onSuccess = {
                    try {
                        if (it.isSuccess()) {
                            // Each returned plate gets its own request coroutine, so the responses
                            // may arrive in any order. An empty result starts no requests, and the
                            // vehicles keep no parking details.
                            it.result.forEach { carno ->
                                getVehicleOrder(carno)
                            }
                        }
                    } catch (e: Exception) {
                        e.stackTrace
                    }
                }
            }
        }
    }

    private fun getVehicleOrder(carno: String) {
        viewModelScope.launch {
            //TODO 测试接口请求的变量
            val map = mapOf<String, Any>(Pair("carno",carno))
            val token =
                MMKV.defaultMMKV().getString("user_token", "")
            var str = Gson().toJson(map)
            val sign = str.toRequestSign()

            val result = requestApi {
                repository.getVehicleOrder(map.toRequestBody())
            }

            result.collect {
                onSuccess = {
                    try {
                        if (it.isSuccess()) {
                            // Reads the current list at the moment each response arrives, so
                            // details written by responses for other plates are kept. A plate that
                            // is not in the list changes nothing.
                            _vehicleItems.value = Pair(_vehicleItems.value.first.map { vehicle ->
                                if (vehicle.licensePlate == it.result.vehicleno) {
                                    vehicle.copy(
                                        parkCode = it.result.parkcode,
                                        parkName = it.result.parkname,
                                        parkingDate = it.result.entertime,
                                        parkingFee = String.format("%.2f", it.result.totalmoney)
                                    )
                                } else {
                                    // Vehicles that do not match keep their existing values.
                                    vehicle.copy()
                                }
                            }, System.currentTimeMillis())
                        }
                    } catch (e: Exception) {
                        e.stackTrace
                    }
                }
            }
        }
    }

    fun getRangeChargeTotal() {
        viewModelScope.launch {
            val result = requestApi {
                repository.getRangeChargeTotal()
            }

            result.collect {
                onSuccess = {
                    try {
                        // Nothing is emitted when the response fails or its result is null.
                        if (it.isSuccess) {
                            it.result?.let { data ->
                                // emit from a new coroutine in the launching scope, since onSuccess is not suspending
                                launch {
                                    // "%.0f" rounds to a whole number, e.g. 12.6 becomes "13".
                                    _chargeTotal.emit(
                                        "%.0f".format(data["stationNum"])
                                    )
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
