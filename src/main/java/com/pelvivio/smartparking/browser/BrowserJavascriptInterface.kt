/*
 * Exposes a goToBrowser method to page JavaScript that opens the in-app browser route with the
 * given title and URL.
 */
package com.pelvivio.smartparking.browser

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.just.agentweb.AgentWeb

/**
 * 自定义Js桥接类
 */
class BrowserJavascriptInterface(private val agent: AgentWeb,private val context: Context){

    private val deliver = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun goToBrowser(title:String,url:String){
        // JavaScript bridge calls arrive off the main thread, so navigation is posted to the main
        // looper.
        deliver.post{
            ARouter.getInstance()
                .build("/Browser/browserActivity")
                .withString("title",title)
                .withString("url",url)
                .navigation()
        }
    }

}
