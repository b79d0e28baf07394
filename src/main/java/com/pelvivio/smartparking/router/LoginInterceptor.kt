/*
 * Gates ARouter navigation on login. A route whose extra equals Constant.LOGIN_INTERCEPTOR_TAG
 * continues only when the MMKV flag is_login is true; otherwise the login page opens instead.
 * Every other route passes straight through.
 */
package com.pelvivio.smartparking.router

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvivio.smartparking.util.Constant
import com.tencent.mmkv.MMKV

@Interceptor(priority = 8)
class LoginInterceptor : IInterceptor {
    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        // ARouter counts this in seconds. The not-logged-in branch never calls the callback, so
        // this timeout is what ends the original navigation.
        postcard.timeout = 2
        // Routes marked with extra 10086 require a logged-in user
        if (postcard.extra == Constant.LOGIN_INTERCEPTOR_TAG) {
            // A missing flag reads as false, which counts as logged out.
            if (MMKV.defaultMMKV().getBoolean("is_login", false) == true) {
                run {
                    callback.onContinue(postcard)
                }
            } else {
                run {
                    ARouter.getInstance()
                        .build(RouterPath.Login.PAGE_LOGIN)
                        .navigation()
                }
            }
        } else {
            run {
                callback.onContinue(postcard)
            }
        }
    }

    override fun init(context: Context?) {

    }
}
