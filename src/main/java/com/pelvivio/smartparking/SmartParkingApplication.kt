/*
 * Sets up process-wide services once when the application starts: logging only in debug builds,
 * the MMKV key-value store with fixed values, ARouter, and the shared empty and undeveloped
 * loading-state views. It then passes the stored compliance flag to ComplianceHelper.
 */
package com.pelvivio.smartparking

import com.pelvivio.smartparking.compliance.ComplianceHelper
import com.pelvivio.smartparking.page.state.GlobeEmpty
import com.pelvivio.smartparking.page.state.GlobeUndeveloped
import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.dylanc.loadingstateview.LoadingStateView
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class SmartParkingApplication : Hilt_SmartParkingApplication() {

    /**
     * Evaluated lazily on first use in onCreate, which comes after initMMKV, because MMKV must be
     * initialised before it is read. Yields false when the key was never written.
     */
    private val compliance: Boolean by lazy {
        MMKV.defaultMMKV().decodeBool("compliance", false)
    }

    override fun onCreate() {
        super.onCreate()

        initLogger()
        initMMKV()
        initARouter()
        initLoadingState()
        ComplianceHelper.agreeCompliance(this, compliance)
    }

    private fun initLogger() {
        Logger.addLogAdapter(object : AndroidLogAdapter() {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                // In release builds every message is dropped, whatever its priority or tag.
                return AppUtils.isAppDebug()
            }
        })
    }

    private fun initMMKV() {
        MMKV.initialize(this)
        // These three values are rewritten on every launch, replacing whatever was stored under
        // those keys before.
        MMKV.defaultMMKV().putInt("cid", 1)
        MMKV.defaultMMKV().putInt("ver", 3)
        MMKV.defaultMMKV().putInt("client", 1)
    }

    private fun initARouter() {
        if (AppUtils.isAppDebug()) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(this)
    }

    private fun initLoadingState() {
        LoadingStateView.setViewDelegatePool {
            register(GlobeEmpty(), GlobeUndeveloped())
        }
    }


}
