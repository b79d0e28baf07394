/*
 * Immutable data class of one ad's id, image, link, name, position and type.
 */
package com.pelvivio.smartparking.pojo.vo

data class Ad(
    val id: Int,
    val imageUrl: String,
    val linkType: Int,
    val linkUrl: String,
    val name: String,
    val position: Int,
    val type: Int
)
