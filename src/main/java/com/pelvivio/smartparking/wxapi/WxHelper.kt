/*
 * Process-wide singleton wrapping the WeChat SDK. registerApp reads the app id from the manifest
 * and registers it, and goToPayment sends a pay request. onResp, fed by WxApiEventActivity,
 * republishes pay results on wxApiEvent for collectors. registerApp has to run before any member
 * that touches mWxApi or mAppId, since both are lateinit and throw until set.
 */
package com.pelvivio.smartparking.wxapi

import android.content.Context
import com.pelvivio.smartparking.pojo.vo.WeChatPayReq
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WxHelper private constructor() {


    private lateinit var mWxApi: IWXAPI
    private lateinit var mAppId: String

    /**
     * This flow has no replay and no buffer, so emit suspends until every current collector has
     * taken the event, and a late subscriber sees none of the earlier results.
     */
    private val _wxApiEvent = MutableSharedFlow<Pair<Int, BaseResp>>()

    /**
     * Pair<事件类型, [BaseResp]>
     */
    val wxApiEvent: SharedFlow<Pair<Int, BaseResp>> = _wxApiEvent.asSharedFlow()

    fun registerApp(context: Context) {
        // The meta-data key is the package name plus .wxappid, so for package a.b the key is
        // a.b.wxappid.
        mAppId = MetaDataUtils.getMetaDataInApp("${AppUtils.getAppPackageName()}.wxappid")

        mWxApi = WXAPIFactory.createWXAPI(context, mAppId)
        mWxApi.registerApp(mAppId)
    }

    fun getWxAppId(): String {
        return mAppId
    }

    fun isWXAppInstalled(): Boolean {
        return mWxApi.isWXAppInstalled
    }

    fun onReq(request: BaseReq) {
        request.type
    }

    fun onResp(response: BaseResp) {
        val type = response.type

        // Only pay responses are published; any other response type is dropped here.
        if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            sendWxApiEvent(ConstantsAPI.COMMAND_PAY_BY_WX, response)
        }
    }

    fun goToPayment(weChatPayReq: WeChatPayReq) {
        val request = PayReq().apply {
            appId = mAppId
            partnerId = weChatPayReq.partnerid

            prepayId = weChatPayReq.prepayid
            // The field name is a Kotlin keyword, hence the backticks.
            packageValue = weChatPayReq.`package`
            nonceStr = weChatPayReq.nonceStr
            timeStamp = weChatPayReq.timeStamp
            sign = weChatPayReq.paySign
        }
        // The outcome is not returned here; it comes back later through WXPayEntryActivity and
        // onResp.
        mWxApi.sendReq(request)
    }

    /**
     * 发送支付事件
     */
    @OptIn(DelicateCoroutinesApi::class)
    fun sendWxApiEvent(type: Int, response: BaseResp) {
        // Sent from a coroutine of its own: the result arrives on the main thread, where the
        // collectors run, so blocking it until they take the event would never end. With no
        // collector the event is lost.
        GlobalScope.launch {
            _wxApiEvent.emit(type to response)
        }
    }

    companion object {

        /**
         * The volatile field plus the second null check inside synchronized lets concurrent first
         * callers build only one WxHelper.
         */
        @Volatile
        private var INSTANCE: WxHelper? = null

        fun getInstance(): WxHelper =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildWxHelper().also { INSTANCE = it }
            }

        private fun buildWxHelper(): WxHelper {
            return WxHelper()
        }

        private const val PARTNERID = "YOUR_PARTNER_ID"
    }
}
