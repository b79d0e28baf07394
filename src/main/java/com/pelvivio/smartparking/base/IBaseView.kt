/*
 * Setup hooks a screen implements for parameters, data, views (optionally with saved state), view
 * model intents and observers.
 */
package com.pelvivio.smartparking.base

import android.os.Bundle

interface IBaseView {
    /**
     * 初始化参数
     */
    fun initParam()
    /**
     * 初始化数据
     */
    fun initData()
    /**
     * 初始化view的各种属性
     */
    fun initView()

    fun initView(savedInstanceState: Bundle?)
    /**
     * 初始化ViewModel对UI事件、后台请求
     */
    fun initViewIntent()
    /**
     * 初始化ViewModel绑定UI事件、后台请求
     */
    fun initObservable()
}
