/*
 * Loads, binds and deletes the user's vehicles through ApiRepository and hands the outcomes to the
 * UI as flows. The vehicle list lives in a StateFlow that starts empty and is replaced whole on
 * each fetch. Bind and delete results go out as one-shot SharedFlow events and are also posted on
 * FlowEventBus under named keys. A successful delete then reloads the list, so the StateFlow
 * catches up with the server.
 */
package com.pelvivio.smartparking.page.vehicle

import androidx.lifecycle.viewModelScope
import com.pelvivio.smartparking.base.BaseViewModel
import com.pelvivio.smartparking.net.collect
import com.pelvivio.smartparking.net.requestApi
import com.pelvivio.smartparking.pojo.vo.VehicleInfo
import com.pelvivio.smartparking.repository.ApiRepository
import com.pelvivio.smartparking.util.FlowEventBus
import com.pelvivio.smartparking.util.toRequestBody
import com.pelvivio.smartparking.util.toRequestSign
import com.blankj.utilcode.util.ToastUtils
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
class VehicleViewModel @Inject constructor(
    private val repository: ApiRepository
) : BaseViewModel() {

    /**
     * Starts empty so collectors get a value before any fetch. A failed response also sets it to
     * an empty list rather than keeping the earlier one.
     */
    private val _vehicleItems = MutableStateFlow<List<VehicleInfo>>(listOf())
    val vehicleItems: StateFlow<List<VehicleInfo>> = _vehicleItems.asStateFlow()

    /**
     * Emits true only after a successful bind. It has no replay, so a collector that is not
     * subscribed at emit time misses the event.
     */
    private val _bindVehicle = MutableSharedFlow<Boolean>()
    val bindVehicle: SharedFlow<Boolean> = _bindVehicle.asSharedFlow()

    /**
     * Like _bindVehicle, but for a successful delete.
     */
    private val _deleteVehicle = MutableSharedFlow<Boolean>()
    val deleteVehicle: SharedFlow<Boolean> = _deleteVehicle.asSharedFlow()

    /**
     * 车辆列表
     */
    fun getVehicle(){
        viewModelScope.launch {

            val params = mapOf<String?, Any>()
            val mmkv = MMKV.defaultMMKV()
            val token  = mmkv.getString("user_token", "") ?: ""
            val vehicleParams = Gson().toJson(params)
            val sign = vehicleParams.toRequestSign()
            // This method registers only a success handler through setOnSuccess, so no other
            // outcome changes vehicleItems here.
            requestApi { repository.getVehicle() }
                .collect {
                    setOnSuccess {
                        try{
                            // A true isSuccess replaces the whole list with result.owners; false
                            // clears the list to empty.
                            if(it.isSuccess()){
                                _vehicleItems.value = it.result.owners
                            }else{
                                _vehicleItems.value = emptyList()
                            }
                        }catch (e: Exception){
                            e.stackTrace
                        }
                    }
                }
        }
    }

    /**
     * 车辆绑定
     */
    fun bindVehicle(carNo: String){
        viewModelScope.launch {
            // The map is sent with the key "Carno" as written.
            val params = mapOf("Carno" to carNo)
            val mmkv = MMKV.defaultMMKV()
            val token  = mmkv.getString("user_token", "") ?: ""
            val vehicleParams = Gson().toJson(params)
            val sign = vehicleParams.toRequestSign()
            requestApi { repository.bindVehicle(params.toRequestBody()) }
                .collect {
                    setOnSuccess {
                        try{
                            if(it.isSuccess()){
                                // The emits run in a child coroutine, so the collector does not
                                // wait on subscribers. Within it, the local flow emits before the
                                // bus event.
                                launch {
                                    _bindVehicle.emit(true)
                                    // Listeners on the "bindVehicle" key of FlowEventBus, outside
                                    // this ViewModel, also hear about the bind.
                                    FlowEventBus.with<Boolean>("bindVehicle").emit(true)
                                }
                            }else{
                                // Shows the server's desc, falling back to the fixed failure text
                                // when desc is null.
                                ToastUtils.showLong(it.desc ?: "车辆绑定失败，请重试")
                            }
                        }catch (e: Exception){
                            e.stackTrace
                        }
                    }
                }
        }
    }

    /**
     * 车辆删除
     */
    fun deleteVehicle(carNo: String){
        viewModelScope.launch {
            val params = mapOf("carno" to carNo)
            val mmkv = MMKV.defaultMMKV()
            val token  = mmkv.getString("user_token", "") ?: ""
            val vehicleParams = Gson().toJson(params)
            val sign = vehicleParams.toRequestSign()

            // Follows the same path as bindVehicle, but builds the body from the lower-case
            // "carno" key.
            requestApi { repository.deleteVehicle(params.toRequestBody()) }
                .collect {
                    setOnSuccess {
                        try{
                            if(it.isSuccess()){
                                launch {
                                    _deleteVehicle.emit(true)
                                    FlowEventBus.with<Boolean>("deleteVehicle").emit(true)
                                }
                                // Reloads the list so vehicleItems drops the deleted car.
                                // getVehicle launches its own coroutine, so the reload is not
                                // ordered against the event emits above.
                                getVehicle()
                            }else{
                                ToastUtils.showLong(it.desc ?: "车辆删除失败，请重试")
                            }
                        }catch (e: Exception){
                            e.stackTrace
                        }
                    }
                }
        }
    }
}
