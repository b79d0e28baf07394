/*
 * Network helpers: a connectivity check, a request runner and a Paging 3 builder. `collect` runs a
 * suspend request as a one-shot flow and sends its outcome to `ResponseCollector` callbacks,
 * posting loading show and dismiss events on `FlowEventBus`. `requestPager` turns a page-numbered
 * `BaseResponse` call into `PagingSource` results through the private `pager`, which builds the
 * `Pager` from `BasePagingConfig`. The paging flow is cached in `viewModelScope`. `requestApi`
 * hands its block back unchanged so it can be chained with `collect`.
 */
package com.pelvivio.smartparking.net

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.pelvivio.smartparking.net.http.config.BasePagingConfig
import com.pelvivio.smartparking.net.http.wrapper.BaseResponse
import com.pelvivio.smartparking.net.http.wrapper.RequestResult
import com.pelvivio.smartparking.net.http.wrapper.ResponseCollector
import com.pelvivio.smartparking.util.FlowEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 *
 *网络扩展方法
 */


/**
 * 判断网络是否可用
 */
fun Context.isNetworkAvailable(): Boolean {
    // Any exception thrown while looking up the service or querying the network is printed and
    // reported as unavailable.
    return try {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return false
        // On Android 10 and later, only Wi-Fi, cellular or Ethernet transport counts. A missing
        // active network or missing capabilities falls through to false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 及以上版本
            cm.activeNetwork?.let {
                cm.getNetworkCapabilities(it)?.let { networkCapabilities ->
                    return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                }
            }
            false
        } else {
            // Android 9 及以下版本
            cm.activeNetworkInfo?.run {
                isConnected
            } ?: false
        }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}


/**
 * 请求数据(任意请求)
 * 接收者 请求方法
 * responseCollector 请求结果回调
 **/
suspend fun <T : Any> (suspend () -> T).collect(
    responseCollector: ResponseCollector<T>.() -> Unit
) {
    // The builder lambda fills in the callbacks on a fresh collector before the flow is built.
    val responseCollector = ResponseCollector<T>().apply(responseCollector)
    // `flowOn(Dispatchers.IO)` sits below every operator, so the request and all four callbacks
    // run on the IO dispatcher, not the caller's.
    flow {
        emit(this@collect())
    }.onStart {
        FlowEventBus.with<Boolean>("showLoading").emit(true)
        responseCollector.onStart()
    }.onCompletion {
        FlowEventBus.with<Boolean>("dismissLoading").emit(true)
        responseCollector.onCompletion()
    }.map {
        RequestResult.Success(it)
    }.onEach {
        responseCollector.onSuccess(it.result)
    }.catch {
        responseCollector.onError(it)
        it.printStackTrace()
    }.flowOn(Dispatchers.IO)
        .collect()
}


/**
 *
 * 请求Paging,用于在ViewModel调用
 *
 * @param block 请求方法
 */
fun <T : Any> ViewModel.requestPager(
    config: BasePagingConfig = BasePagingConfig(),
    block: suspend (Int, Int) -> BaseResponse<T>
): Flow<PagingData<T>> {
    // Pages are numbered from 1: the first load hands page 1 to block, and its prevKey is null.
    return pager(config, 1) { pageParams ->
        val currentPage = pageParams.key ?: 1
        // A failing block becomes a paging error state rather than an exception thrown out of
        // `load`.
        val result = try {
            RequestResult.Success(block(currentPage, pageParams.loadSize))
        } catch (e: Exception) {
            RequestResult.Error(e)
        }
        when (result) {
            is RequestResult.Error -> {
                PagingSource.LoadResult.Error(result.exception)
            }
            is RequestResult.Success -> {
                val data = result.result.data
                if (data is List<*>) {
                    // A short page ends paging. With a load size of 20 and 13 items, `nextKey` is
                    // null. Exactly 20 items asks for another page, which may come back empty.
                    val isLastPage = data.size < pageParams.loadSize
                    // `currentPage` 3 gives `prevKey` 2 and `nextKey` 4; page 1 gets a null
                    // `prevKey`.
                    PagingSource.LoadResult.Page(
                        data = result.result.data as List<T>,
                        prevKey = if (currentPage - 1 > 0) currentPage - 1 else null,
                        nextKey = if (isLastPage) null else currentPage + 1
                    )
                } else {
                    // Any non-list payload fails the load instead of being cast.
                    PagingSource.LoadResult.Error(Exception("the result of remote's request is not list"))
                }
            }
        }
    }.flow.cachedIn(viewModelScope)
}

private fun <T : Any> pager(
    config: BasePagingConfig = BasePagingConfig(),
    initialKey: Int? = null,
    loadData: suspend (pageParams: PagingSource.LoadParams<Int>) -> PagingSource.LoadResult<Int, T>
) = Pager(
    config = PagingConfig(
        pageSize = config.pageSize,
        prefetchDistance = config.prefetchDistance,
        enablePlaceholders = config.enablePlaceholders,
        initialLoadSize = config.initialLoadSize,
        maxSize = config.maxSize
    ),
    initialKey = initialKey
) {
    object : PagingSource<Int, T>() {
        override suspend fun load(params: LoadParams<Int>) = loadData(params)
        /**
         * Takes the page nearest the anchor and recovers its own number from a neighbour key. For
         * example, a `prevKey` of 2 refreshes page 3. With no anchor, it returns null.
         */
        override fun getRefreshKey(state: PagingState<Int, T>): Int? {
            return state.anchorPosition?.let {
                state.closestPageToPosition(it)?.let { page ->
                    page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
                }
            }
        }
    }
}

/**
 * 包装请求方法，原样返回，供 collect 使用
 */
suspend fun <T> ViewModel.requestApi(block: suspend () -> T): suspend () -> T {
    // The same lambda is returned, so nothing runs until it is invoked, for example through
    // `collect`.
    return block
}
