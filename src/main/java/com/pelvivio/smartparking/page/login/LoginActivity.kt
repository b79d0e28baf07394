/*
 * Runs the SMS-code login screen: the phone number and code fields are checked locally, then
 * handed to LoginViewModel, which does the request and login. Both buttons first require the
 * protocol checkbox, then a mobile number accepted by RegexUtils. Requesting a code also starts a
 * 60-second countdown that locks the button. The screen watches the view model's isLogin flow and,
 * on true, opens the scaffold page as a fresh task.
 */
package com.pelvivio.smartparking.page.login

import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseActivity
import com.pelvivio.smartparking.base.viewBindings
import com.pelvivio.smartparking.databinding.ActivityLoginBinding
import com.pelvivio.smartparking.router.RouterPath
import com.pelvivio.smartparking.util.Constant
import com.pelvivio.smartparking.util.protocolTextClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Route(path = RouterPath.Login.PAGE_LOGIN)
@AndroidEntryPoint(BaseActivity::class)
class LoginActivity: Hilt_LoginActivity() {
    val viewModel: LoginViewModel by viewModels()
    val binding: ActivityLoginBinding by viewBindings(R.layout.activity_login)

    /**
     * The timer is built lazily on first use: 60000 ms in total, ticking every 1000 ms.
     */
    private val countDownTimer by lazy {
        object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.fetchCode.isEnabled = false
                // Integer division rounds down, so 59400 ms left shows "59s".
                binding.fetchCode.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                binding.fetchCode.isEnabled = true
                // The button is enabled again with a resend label once the 60 seconds run out.
                binding.fetchCode.text = "重新发送"
            }
        }
    }

    override fun initData() {

    }

    override fun initView() {
        binding.apply {
            // Each call makes one protocol title clickable in the same colour; a tap opens the
            // browser route with that title and URL.
            tvProtocol.protocolTextClick(
                Constant.USER_PROTOCOL.first,
                Constant.USER_PROTOCOL.second,
                Color.parseColor("#FF3390FF")
            ) { url, title ->
                ARouter.getInstance().build("/Browser/browserActivity")
                    .withString("title", title).withString("url", url)
                    .navigation()
            }

            tvProtocol.protocolTextClick(
                Constant.PRIVACY_PROTOCOL.first,
                Constant.PRIVACY_PROTOCOL.second,
                Color.parseColor("#FF3390FF")
            ) { url, title ->
                ARouter.getInstance().build("/Browser/browserActivity")
                    .withString("title", title).withString("url", url)
                    .navigation()
            }
        }
    }

    override fun initViewIntent() {
        binding.apply {
            back.setOnClickListener {
                // 返回
                finish()
            }

            // The checkbox is checked first, then the number format; the first failure shows a
            // toast and stops.
            fetchCode.setOnClickListener {
                if(!cbProtocol.isChecked) {
                    // 未勾选
                    ToastUtils.showLong("请阅读并同意《用户服务协议》和《隐私协议》")
                    return@setOnClickListener
                }
                if(!RegexUtils.isMobileExact(phone.text.toString())) {
                    ToastUtils.showLong("请输入手机号")
                    return@setOnClickListener
                }
                // 获取验证码
                countDownTimer.start()
                viewModel.fetchCode(phone.text.toString())
            }

            login.setOnClickListener {
                if(!cbProtocol.isChecked) {
                    // 未勾选
                    ToastUtils.showLong("请阅读并同意《用户服务协议》和《隐私协议》")
                    return@setOnClickListener
                }
                if(!RegexUtils.isMobileExact(phone.text.toString())) {
                    ToastUtils.showLong("请输入手机号")
                    return@setOnClickListener
                }
                // The code must be non-blank and at least 4 characters long, so "123" is rejected.
                if(code.text.toString().isBlank() || code.text.toString().length < 4) {
                    ToastUtils.showLong("请输入验证码")
                    return@setOnClickListener
                }
                // 登录
                viewModel.login(phone.text.toString(),code.text.toString())
            }
        }
    }

    override fun initObservable() {
        lifecycleScope.launch {
            // The collection is tied to lifecycleScope, so it stops when the activity is
            // destroyed.
            launch {
                viewModel.isLogin.collect {
                    if(it) {
                        // 登录成功
                        ARouter.getInstance().build("/Scaffold/scaffold")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling keeps the timer from writing to views after the screen is destroyed.
        countDownTimer.cancel()
    }
}
