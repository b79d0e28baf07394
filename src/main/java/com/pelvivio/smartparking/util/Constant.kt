/*
 * Holds app-wide settings read on first access to the object: server base addresses chosen by
 * whether the app is a debuggable build, the park codes for which payment is supported, agreement
 * and news page titles paired with their addresses, and a fixed park code and operator id.
 */
package com.pelvivio.smartparking.util

import com.blankj.utilcode.util.AppUtils

object Constant {

    const val LOGIN_INTERCEPTOR_TAG = 10086

    /**
     * Debug builds get plain HTTP here and release builds get HTTPS.
     */
    val BASE_URL =
        if (AppUtils.isAppDebug()) "http://test-api.carlot.example/" else "https://test-api.carlot.example/"
    val SECOND_URL = if (
        AppUtils.isAppDebug()
    ) "http://test-web.carlot.example/" else "https://test-web.carlot.example/"

    /**
     * Declared var, so other code can replace this list at runtime.
     */
    var PAYMENT_SUPPORTED = listOf(
        "pelvivio430602004",
        "pelvivio430602015",
        "pelvivio430602010",
        "pelvivio430602013"
    )

    /**
     * 用户协议
     */
    val USER_PROTOCOL = Pair("《用户服务协议》", "http://app.transit.example/user.htm")
    val PRIVACY_PROTOCOL = Pair("《隐私协议》", "http://app.transit.example/privacy.htm")

    /**
     * 资讯URL
     */
    val HTML = if (AppUtils.isAppDebug()) "http://test-web.carlot.example" else "http://test-web.carlot.example"
    val NEWS = Pair("资讯", HTML + "/center/h5/news")
    val NEWS_HOT = Pair("热门资讯", "center/h5/news/type")
    val NEWS_TRAFFIC = Pair("交通新闻", "center/h5/news/traffic")
    val NEWS_DETAIL = Pair("资讯详情", "center/h5/news/details")
    /**
     * Holds only relative paths, without the HTML prefix that NEWS carries.
     */
    val NEWS_INTERCEPT = arrayListOf(NEWS_HOT.second, NEWS_TRAFFIC.second, NEWS_DETAIL.second)

    /**
     * 园区
     */
    val PARK_CODE = if (
        AppUtils.isAppDebug()
    ) "pelvivio430602001" else "pelvivio430602001"

    /**
     * 运营方id
     */
    val COMPANY_ID = if (
        AppUtils.isAppDebug()
    ) 1 else 1

}
