/*
 * Serves the order screens through the injected ApiRepository. It offers a paged order list, a
 * vehicle's orders, deduction and coupon requests, and payment. Paged orders come from a Pager
 * whose PagingSource moves forward by the last order number it has seen. The other calls each
 * launch in viewModelScope, go through requestApi and collect, and act inside setOnSuccess.
 * Results reach the UI through orderItems, the latest vehicle-order response, and payOrder, a
 * stream of payment requests.
 */
package com.pelvivio.smartparking.page.order

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.pelvivio.smartparking.base.BaseViewModel
import com.pelvivio.smartparking.net.collect
import com.pelvivio.smartparking.net.requestApi
import com.pelvivio.smartparking.pojo.vo.Order
import com.pelvivio.smartparking.pojo.vo.VehicleOrder
import com.pelvivio.smartparking.pojo.vo.WeChatPayReq
import com.pelvivio.smartparking.pojo.vo.YYResponse
import com.pelvivio.smartparking.repository.ApiRepository
import com.pelvivio.smartparking.util.toRequestBody
import com.pelvivio.smartparking.util.toRequestSign
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import com.tencent.mmkv.MMKV
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class OrderViewModel @Inject constructor(private val repository: ApiRepository) : BaseViewModel() {

    /**
     * Starts as null, so the UI can tell "not loaded yet" apart from a loaded empty result.
     */
    private val _orderItems = MutableStateFlow<YYResponse<VehicleOrder>?>(null)
    val orderItems = _orderItems.asStateFlow()

    /**
     * Has no replay, so an emission made while nothing is collecting is lost; the payment screen
     * must collect before calling payOrder.
     */
    private val _payOrder = MutableSharedFlow<WeChatPayReq>()
    val payOrder = _payOrder.asSharedFlow()

    /**
     * Each call builds a separate Pager and cache, so a caller should keep the returned flow.
     * cachedIn keeps the loaded pages for new collectors while viewModelScope lives.
     */
    fun getOrder(type: Int): Flow<PagingData<Order>> =
        Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                val token = MMKV.defaultMMKV().getString("user_token", "")
                var startOrderNo = ""
                object : PagingSource<Int, Order>() {
                    /**
                     * Uses cursor paging: each request sends type, startOrderNo and take 20.
                     * startOrderNo is captured by the factory lambda, and the factory makes a new
                     * source on every refresh, so a refresh starts again from an empty cursor and
                     * the first page.
                     */
                    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Order> {
                        return try {
                            // The key starts at 1 and only sets nextKey. The server picks the page
                            // from startOrderNo, not from this number, so no page comes before one.
                            val nextPageNumber = params.key ?: 1
                            val loadSize = params.loadSize
                            val param = mapOf("type" to type, "startOrderNo" to startOrderNo, "take" to 20)
                            val json = Gson().toJson(param)
                            val sign = json.toRequestSign()
                            val response = repository.getOrder(param.toRequestBody())
                            if (response.isSuccess()){
                                // The cursor moves before the page is returned. If a page ends
                                // with order X, the append it triggers asks for the rows after X.
                                if (response.result!!.isNotEmpty()) startOrderNo = response.result!!.last().orderno
                                // A page of 20 rows loaded with key 1 gets nextKey 2. An empty
                                // page gets nextKey null, which tells Paging there is nothing more
                                // to append.
                                LoadResult.Page(
                                    data = response.result!!,
                                    prevKey = null,
                                    nextKey = if (response.result!!.isNotEmpty()) nextPageNumber + 1 else null
                                )
                            } else {
                                // A failed response becomes an error state, which Paging can
                                // retry.
                                LoadResult.Error(Exception(""))
                            }
                        } catch (e: Exception) {
                            e.stackTrace
                            // Any thrown exception, such as from a null result on the !! calls,
                            // becomes an error state instead of ending the flow.
                            LoadResult.Error(e)
                        }
                    }

                    /**
                     * Returns null when there is no anchor, so the refresh uses key 1. The server
                     * position comes only from startOrderNo, so the refreshed source still starts
                     * from the first page whatever key this returns.
                     */
                    override fun getRefreshKey(state: PagingState<Int, Order>): Int? {
                        // Derives the key from the page closest to anchorPosition: its prevKey plus
                        // one, or else its nextKey minus one.
                        return state.anchorPosition?.let { anchorPosition ->
                            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
                        }
                    }
                }

            }
        ).flow.cachedIn(viewModelScope)

    /**
     * Each successful response replaces the value in orderItems.
     */
    fun getVehicleOrder(carNo: String) {
        viewModelScope.launch {
            val param = mapOf("carno" to carNo)
            val token = MMKV.defaultMMKV().getString("user_token", "")
            val json = Gson().toJson(param)
            val sign = json.toRequestSign()
            requestApi {
                repository.getVehicleOrder(param.toRequestBody())
            }.collect {
                setOnSuccess {
                    _orderItems.value = it
                }
            }
        }

    }

    fun getDeduction(carNo: String, parkCode: String, money: String) {
        viewModelScope.launch {
            val param = mapOf("carNo" to carNo, "ParkCode" to parkCode, "Money" to money)
            requestApi {
                repository.getDeduction(param.toRequestBody())
            }.collect {
                setOnSuccess {

                }
            }
        }
    }

    /**
     * When the caller omits purpose, it is sent as "0".
     */
    fun getCoupon(carNo: String, parkCode: String, purpose: String = "0") {
        viewModelScope.launch {
            val param = mapOf("carno" to carNo, "parkcode" to parkCode, "purpose" to purpose)
            requestApi {
                repository.getCoupon(param.toRequestBody())
            }.collect {
                setOnSuccess {

                }
            }
        }
    }


    /**
     * The body's own isSuccess is checked after the request succeeds. On success, result.extre is
     * emitted to payOrder from a coroutine of its own. On failure, desc is shown in a long toast.
     */
    fun payOrder(params: Map<String, Any?>) {
        viewModelScope.launch {
            requestApi { repository.payOrder(params.toRequestBody()) }.collect {
                setOnSuccess {
                    // Exceptions here, for example from a null result, are caught inside the
                    // success block.
                    try {
                        if (it.isSuccess()) {
                            viewModelScope.launch {
                                _payOrder.emit(it.result.extre)
                            }
                        } else {
                            ToastUtils.showLong(it.desc)
                        }
                    }catch (e: Exception){
                        e.stackTrace
                    }
                }
            }
        }
    }
}
