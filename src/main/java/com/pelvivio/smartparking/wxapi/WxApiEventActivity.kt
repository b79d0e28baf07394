/*
 * Entry activity with no UI of its own that receives callbacks from the WeChat app. It builds an
 * IWXAPI with the app id held by WxHelper and passes the launching intent to handleIntent, which
 * calls back onReq or onResp. Those callbacks forward to WxHelper and then finish the activity.
 * The class is open so that WXPayEntryActivity can reuse it under its own name.
 */
package com.pelvivio.smartparking.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 监听 [IWXAPIEventHandler]
 */
open class WxApiEventActivity : AppCompatActivity(), IWXAPIEventHandler {

    private lateinit var mWxApi: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // WxHelper.registerApp must already have run in this process, or reading this lateinit id
        // throws.
        val wxId = WxHelper.getInstance().getWxAppId()
        mWxApi = WXAPIFactory.createWXAPI(application, wxId)
        mWxApi.registerApp(wxId)

        try {
            mWxApi.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent keeps getIntent in line with the intent that was just handled.
        setIntent(intent)
        try {
            mWxApi.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onReq(request: BaseReq) {
        Logger.d("IWXAPIEventHandler  BaseReq:——> $request")
        WxHelper.getInstance().onReq(request)
        this@WxApiEventActivity.finish()
    }

    override fun onResp(response: BaseResp) {
        Logger.d("IWXAPIEventHandler BaseResp:——> $response")
        WxHelper.getInstance().onResp(response)
        this@WxApiEventActivity.finish()
    }
}
