/*
 * Base activity that runs one fixed setup sequence in onCreate and shares a loading popup that any
 * code can show or hide through FlowEventBus. It first makes the system bars transparent, with the
 * font colour taken from statusBarDarkFont. ARouter injection follows, then the hooks run in
 * order: initParam, both initView overloads, initViewIntent, initData and initObservable. Last, it
 * starts collectors for the "showLoading" and "dismissLoading" events. Subclasses override only
 * the hooks they need. Every XPopupCallback method is empty, so popup events are ignored unless a
 * subclass overrides them.
 */
package com.pelvivio.smartparking.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvivio.smartparking.util.FlowEventBus
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import kotlinx.coroutines.launch

/**
 * 项目中所有Activity基类.
 */
abstract class BaseActivity : AppCompatActivity(),
    IBaseView, XPopupCallback {

    /**
     * 加载中的弹窗
     */
    val loading: LoadingPopupView by lazy {
        // The popup is built on first access and is not destroyed on dismiss, so one instance is
        // reused for every show. The back key cannot close it, and it reports to this activity's
        // XPopupCallback methods.
        XPopup.Builder(this)
            .isDestroyOnDismiss(false)
            .dismissOnBackPressed(false)
            .hasShadowBg(false)
            .hasNavigationBar(false)
            .setPopupCallback(this)
            .asLoading("正在加载中")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).apply {
            transparentBar()
            // The default is dark font (true); a subclass with a dark header overrides
            // statusBarDarkFont to return false.
            statusBarDarkFont(statusBarDarkFont())
            init()
        }
        // Injection runs before initParam, so ARouter-injected fields are filled by the time the
        // hooks read them.
        ARouter.getInstance().inject(this)
        initParam()
        initView()
        initView(savedInstanceState)
        initViewIntent()
        initData()
        initObservable()
        // The Boolean payload is never read: any "showLoading" event shows the popup, and the
        // isShow check stops a second event from showing it again.
        lifecycleScope.launch {
            launch {
                FlowEventBus.with<Boolean>("showLoading").collect(this@BaseActivity){
                    if (!loading.isShow){
                        loading.show()
                    }
                }
            }
            launch {
                FlowEventBus.with<Boolean>("dismissLoading").collect(this@BaseActivity){
                    loading.smartDismiss()
                }
            }
        }
    }

    /**
     * 状态栏是否是黑色字体
     */
    open fun statusBarDarkFont(): Boolean {
        return true
    }

    override fun initParam() {

    }

    override fun initView() {
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initViewIntent() {
    }

    override fun initData() {
    }

    override fun initObservable() {
    }

    override fun beforeShow(popupView: BasePopupView?) {
    }

    override fun beforeDismiss(popupView: BasePopupView?) {
    }

    override fun onCreated(popupView: BasePopupView?) {
    }

    override fun onShow(popupView: BasePopupView?) {
    }

    override fun onDismiss(popupView: BasePopupView?) {
    }

    override fun onBackPressed(popupView: BasePopupView?): Boolean {
        return false
    }

    override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {
    }

    override fun onClickOutside(popupView: BasePopupView?) {
    }

    override fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) {
    }

}
