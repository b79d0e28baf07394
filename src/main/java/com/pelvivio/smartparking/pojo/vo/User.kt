/*
 * Holds one user's profile, credentials and car lists as plain values; only img and nickname are
 * var, so they alone can change after construction.
 */
package com.pelvivio.smartparking.pojo.vo

data class User(
    val alipayappletuserid: String,
    val bindcars: List<Any>,
    val driverlicence: String,
    val email: String,
    var img: String,
    val isbindcar: Int,
    val mobile: String,
    var nickname: String,
    val privatekey: String,
    val realname: String,
    val sex: String,
    val sharecars: List<Any>,
    val tel: String,
    val token: String,
    val username: String,
    val weixinappletopenid: String,
    val weixinunionid: String,
    val wxbindcars: List<Any>
)
