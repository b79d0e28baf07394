/*
 * One bottom navigation entry, made of a position, an icon, a title and a route string.
 */
package com.pelvivio.smartparking.pojo.bo

data class BottomNavItemBO(
    val index: Int,
    val icon: Int,
    val title: String,
    val router: String
)
