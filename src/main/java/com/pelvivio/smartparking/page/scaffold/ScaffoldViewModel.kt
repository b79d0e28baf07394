/*
 * Supplies the main scaffold screen with its bottom navigation entries, the parking lots that
 * accept payment, and news of a newer app version. getBottomNavigation builds a fixed list
 * synchronously into a StateFlow. The two network calls run in viewModelScope through requestApi
 * and collect, and only their success callbacks act on the response. The supported parking codes
 * are written to the global Constant.PAYMENT_SUPPORTED rather than exposed as a flow. A newer
 * version is pushed through a SharedFlow as a one-time event.
 */
package com.pelvivio.smartparking.page.scaffold

import androidx.lifecycle.viewModelScope
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseViewModel
import com.pelvivio.smartparking.net.collect
import com.pelvivio.smartparking.net.requestApi
import com.pelvivio.smartparking.pojo.bo.BottomNavItemBO
import com.pelvivio.smartparking.pojo.vo.Version
import com.pelvivio.smartparking.repository.ApiRepository
import com.pelvivio.smartparking.util.Constant
import com.pelvivio.smartparking.util.toRequestBody
import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ScaffoldViewModel @Inject constructor(
    private val repository: ApiRepository
) : BaseViewModel() {

    /**
     * Stays empty until getBottomNavigation runs, and each call replaces the whole list.
     */
    private val _items = MutableStateFlow<List<BottomNavItemBO>>(emptyList())
    val items: StateFlow<List<BottomNavItemBO>> = _items.asStateFlow()

    /**
     * With no replay or buffer, a version emitted while nothing is collecting is dropped, so the
     * screen must start collecting before queryVersion is called.
     */
    private val _newVersion = MutableSharedFlow<Version>()
    val newVersion: SharedFlow<Version> = _newVersion.asSharedFlow()

    fun getBottomNavigation(){

        val navigationItems = mutableListOf<BottomNavItemBO>()
        navigationItems.add(
            BottomNavItemBO(
                index = 0,
                icon = R.mipmap.scaffold_portal,
                title = "首页",
                router = "/Portal/portal"
            )
        )

        navigationItems.add(
            BottomNavItemBO(
                index = 1,
                icon = R.mipmap.scaffold_parking,
                title = "停车",
                router = "/Parking/parking"
            )
        )

        // index is not the list position. This third item has index 3.
        navigationItems.add(
            BottomNavItemBO(
                index = 3,
                icon = R.mipmap.scaffold_news,
                title = "资讯",
                router = "/News/news"
            )
        )

        navigationItems.add(
            BottomNavItemBO(
                index = 4,
                icon = R.mipmap.scaffold_mine,
                title = "我的",
                router = "/Mine/mine"
            )
        )

        _items.value = navigationItems
    }


    /**
     * 获取支持支付的停车场列表
     */
    fun getSupportedParking(){
        viewModelScope.launch {
            // This map is serialized to a JSON string and sent as a single field of the outer map,
            // so the request body carries JSON nested inside JSON.
            val jsonData = mapOf(
                "Type" to 102,
                "InType" to 0,
            )

            val params = mapOf(
                "JsonData" to Gson().toJson(jsonData),
                "Parkcode" to Constant.PARK_CODE
            )

            requestApi {
                repository.getSupportedParking(params.toRequestBody())
            }.collect {
                setOnSuccess {
                    try {
                        if(it.isSuccess()) {
                            val listType = object : TypeToken<List<String>>() {}.type
                            // The result is turned back into text and parsed as a list of strings.
                            // A result that is not a string array throws and is caught below,
                            // leaving the earlier PAYMENT_SUPPORTED value in place.
                            val data: List<String> = Gson().fromJson(it.result.toString(), listType)
                            Constant.PAYMENT_SUPPORTED = data
                        }
                    }
                    catch (e: Exception) {
                        e.stackTrace
                    }
                }
            }
        }
    }

    /**
     * 检查App更新版本
     */
    fun queryVersion(){
        viewModelScope.launch {
            requestApi {
                repository.queryVersion()
            }.collect {
                setOnSuccess {
                    try {
                        // A code of 0 marks success. Only a remote version code strictly greater
                        // than the installed one raises a notice: 12 against 11 emits, while 11
                        // against 11 does not.
                        if(it.code == 0){
                            if(it.data.code > AppUtils.getAppVersionCode()){
                                //有新版本
                                launch {
                                    // Emitting in a child coroutine keeps a suspended emit,
                                    // waiting on a slow collector, from holding up the collect
                                    // block.
                                    _newVersion.emit(it.data)
                                }
                            }
                        }
                    }
                    catch (e: Exception) {
                        e.stackTrace
                    }
                }
            }
        }
    }
}
