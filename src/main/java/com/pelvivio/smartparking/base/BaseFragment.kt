/*
 * Base fragment with the same hooks and shared loading popup as BaseActivity, split across two
 * callbacks. onCreate does the ARouter injection and initParam once per fragment instance.
 * onViewCreated runs the view hooks in order and then starts the "showLoading" and
 * "dismissLoading" collectors. Since a fragment's view can be recreated, everything in
 * onViewCreated may run more than once for the same instance. All XPopupCallback methods are
 * empty.
 */
package com.pelvivio.smartparking.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvivio.smartparking.util.FlowEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import kotlinx.coroutines.launch

/**
 *  描述: 项目中所有Fragment的基类.
 */
abstract class BaseFragment : Fragment(),
    IBaseView, XPopupCallback {

    /**
     * 加载中的弹窗
     */
    val loading: LoadingPopupView by lazy {
        // requireActivity throws if the fragment is not attached, so the first access to loading
        // must come while it is attached.
        XPopup.Builder(requireActivity())
            .isDestroyOnDismiss(false)
            .dismissOnBackPressed(false)
            .hasShadowBg(false)
            .hasNavigationBar(false)
            .setPopupCallback(this)
            .asLoading("正在加载中")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before any view exists, so initParam must not touch views.
        ARouter.getInstance().inject(this)
        initParam()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initView(savedInstanceState)
        initViewIntent()
        initData()
        initObservable()
        // Each onViewCreated launches a new pair of collectors, and each pair is tied to
        // viewLifecycleOwner. The Boolean payload is ignored, and isShow stops a repeated show.
        lifecycleScope.launch {
            launch {
                FlowEventBus.with<Boolean>("showLoading").collect(viewLifecycleOwner){
                    if (!loading.isShow){
                        loading.show()
                    }
                }
            }
            launch {
                FlowEventBus.with<Boolean>("dismissLoading").collect(viewLifecycleOwner){
                    loading.smartDismiss()
                }
            }
        }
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
