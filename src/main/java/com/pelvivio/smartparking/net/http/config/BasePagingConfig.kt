/*
 * Default paging settings: twenty per page and initial load, unbounded size, placeholders off.
 */
package com.pelvivio.smartparking.net.http.config

data class BasePagingConfig(
    val pageSize: Int = 20,
    val initialLoadSize:Int = 20,
    val prefetchDistance:Int = 1,
    val maxSize:Int = Int.MAX_VALUE,
    val enablePlaceholders:Boolean = false
)
