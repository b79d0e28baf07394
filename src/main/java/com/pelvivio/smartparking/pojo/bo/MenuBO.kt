/*
 * One menu entry: position, icon, text, route, and route parameter pairs that default to empty.
 */
package com.pelvivio.smartparking.pojo.bo

import kotlin.collections.emptyList

data class MenuBO(
    val index: Int,
    val icon: Int,
    val content: String,
    val route: String,
    val routeParams: List<Pair<String, String>>? = emptyList()
)
