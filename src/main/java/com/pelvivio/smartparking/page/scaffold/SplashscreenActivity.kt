/*
 * Gates app start behind a consent dialog, then routes to the guide or the main screen. On create,
 * a stored consent flag decides whether the compliance popup appears or launchMainOrLogin runs
 * directly. Declining the first popup swaps it for a confirm dialog. That dialog's accept path
 * records consent and proceeds, while its decline path records refusal and exits the process.
 * launchMainOrLogin reads the guide and login flags from the default MMKV store, clears stale
 * login data, routes with ARouter and finishes this activity after a short delay.
 */
package com.pelvivio.smartparking.page.scaffold

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.compliance.ComplianceHelper
import com.pelvivio.smartparking.compliance.CompliancePopup
import com.pelvivio.smartparking.util.Constant
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(WrapperActivity::class)
class SplashscreenActivity: Hilt_SplashscreenActivity() {
    /**
     * Read once per activity instance; an absent key counts as not agreed, so a fresh install
     * shows the consent popup.
     */
    private val compliance: Boolean by lazy { MMKV.defaultMMKV().decodeBool("compliance", false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splashscreen)
        initView()
    }

    override fun initView() {
        if (!compliance) {
            compliancePopup.show()
        } else {
            launchMainOrLogin()
        }
    }

    /**
     * Built on first show; the XPopup options block outside taps and the back key, so the user
     * must answer through the popup's own buttons.
     */
    private val compliancePopup: BasePopupView by lazy {
        val popup =
            CompliancePopup(this)
        popup.setCallback(object : CompliancePopup.Callback {
            override fun privacyPolicy() {
                // 隐私政策
                ARouter.getInstance().build("/Browser/browserActivity")
                    .withString("title",  Constant.PRIVACY_PROTOCOL.first)
                    .withString("url", Constant.PRIVACY_PROTOCOL.second)
                    .navigation()
            }

            override fun protocol() {
                // 用户协议
                ARouter.getInstance().build("/Browser/browserActivity")
                    .withString("title",  Constant.USER_PROTOCOL.first)
                    .withString("url", Constant.USER_PROTOCOL.second)
                    .navigation()
            }

            override fun agree(isAgree: Boolean) {
                // Accepting goes straight to routing; refusing swaps this popup for the second,
                // final confirm dialog.
                if(isAgree)
                {
                    launchMainOrLogin()
                }
                else
                {
                    popup.dismiss()
                    complianceAgainPopup.show()
                }
            }

        })
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(popup)
    }

    private val complianceAgainPopup: ConfirmPopupView by lazy {
        val popup = XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asConfirm(
                "您需要同意${Constant.USER_PROTOCOL.first} 和 ${Constant.PRIVACY_PROTOCOL.first} 才能继续使用岳惠停",
                "若不同意，很遗憾我们将无法为您提供服务",
                "不同意,退出APP",
                "同意并继续",
                {
                    // Confirm path: persists consent through ComplianceHelper before routing.
                    ComplianceHelper.agreeCompliance(this, true)
                    launchMainOrLogin()
                },
                {
                    ComplianceHelper.agreeCompliance(this, false)
                    // Decline path: records refusal, closes the activity and then terminates the
                    // whole process.
                    finish()
                    System.exit(0)
                },
                false,R.layout.popup_confirm
            )
        popup
    }

    private fun launchMainOrLogin() {
        // 是否是第一次进入app
        val guideShown = MMKV.defaultMMKV().getBoolean("guide", false)
        // A missing guide flag routes to the guide screen first, and login state is not checked on
        // that path.
        if (!guideShown) {
            ARouter.getInstance().build("/Scaffold/guide").navigation()
            // Finishing after 500 ms lets the next screen start before the splash closes;
            // lifecycleScope cancels the wait if the activity is destroyed first.
            this.lifecycleScope.launch {
                delay(500)
                finish()
            }
            return
        }

        val isLogin = MMKV.defaultMMKV().getBoolean("is_login", false)
        // 是否有该用户的登录信息, 有则直接登录
        if (isLogin) {
            // Defaulting to the current time makes a missing timestamp count as 0 days.
            val loginTime = MMKV.defaultMMKV().getLong("login_time", System.currentTimeMillis())
            // getTimeSpan gives the absolute gap in whole days, so a login 31 days ago yields 31
            // and is cleared, while exactly 30 is kept.
            val days = TimeUtils.getTimeSpan(System.currentTimeMillis(), loginTime, TimeConstants.DAY)
            // 是否过了限定时间, 过了则清除登录信息
            if (days > 30) {
                MMKV.defaultMMKV().putBoolean("is_login", false)
                MMKV.defaultMMKV().putLong("login_time", System.currentTimeMillis())
                MMKV.defaultMMKV().putString("user_info", "")
                MMKV.defaultMMKV().putString("user_token", "")
                MMKV.defaultMMKV().putString("user_sign", "")
            }
        }
        // The scaffold screen opens whether or not the stored login survived the expiry check.
        ARouter.getInstance().build("/Scaffold/scaffold").navigation()
        this.lifecycleScope.launch {
            delay(500)
            finish()
        }
    }
}
