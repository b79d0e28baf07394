/*
 * Records the user's privacy consent in MMKV under "compliance" and, only on agreement, starts SDK
 * setup on an IO coroutine: map, Bugly crash reporting and WeChat registration. Declining just
 * stores false.
 */
package com.pelvivio.smartparking.compliance

import android.content.Context
import com.pelvivio.smartparking.amap.LocationUtil
import com.pelvivio.smartparking.amap.LocationUtilProviderEntryPoint
import com.pelvivio.smartparking.wxapi.WxHelper
import com.blankj.utilcode.util.Utils
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ComplianceHelper {

    /**
     * 同意合规
     */
    fun agreeCompliance(context: Context, agree:Boolean) {
        // The choice is stored first, for both answers; nothing else runs on decline.
        MMKV.defaultMMKV().encode("compliance", agree)
        //同意合规以后，就可以初始化
        if (agree) {
            onCreate(context)
            onTerminate(context)
        }

    }
    //需要隐私合规后初始化,需要的传入application
    private fun onCreate(context: Context) {
        // GlobalScope keeps setup running independent of any screen; the three steps run in
        // sequence inside one coroutine.
        GlobalScope.launch(Dispatchers.IO) {
            initAMap(context)
            initBugly(context)
            initWechat(context)

        }
    }

    private fun onTerminate(context: Context) {
        GlobalScope.launch(Dispatchers.IO) {
        }
    }

    /**
     * Resolved on first use through a Hilt entry point on the application, since an object cannot
     * take constructor injection.
     */
    private val locationUtil:LocationUtil by lazy {
        val applicationContext = Utils.getApp()
        val hiltEntryPoint = EntryPointAccessors.fromApplication(
            applicationContext,
            LocationUtilProviderEntryPoint::class.java
        )
        hiltEntryPoint.getLocationUtil()
    }

    internal fun initBugly(context: Context){
        CrashReport.initCrashReport(context,"YOUR_BUGLY_APP_ID", false);
    }

    internal fun initWechat(context: Context) {
        WxHelper.getInstance().registerApp(context)
    }
    internal fun initAMap(context: Context) {
    }
}
