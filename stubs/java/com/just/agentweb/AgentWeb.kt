package com.just.agentweb

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment

/**
 * Stand-in for AgentWeb, which no registry here serves: a WebView added to the given parent, with the
 * app's clients and JavaScript objects, loading the url it is told to go to. The progress indicator
 * is not drawn.
 */
class AgentWeb private constructor(val webView: WebView) {

    val jsInterfaceHolder = JsInterfaceHolder(webView)
    val webLifeCycle = WebLifeCycle(webView)

    /** Back steps back through the page history while there is one. */
    fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK || !webView.canGoBack()) return false
        webView.goBack()
        return true
    }

    enum class SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    class AgentBuilder(private val context: Context) {
        private var parent: ViewGroup? = null
        private var layoutParams: ViewGroup.LayoutParams? = null
        private var webViewClient: android.webkit.WebViewClient = WebViewClient()
        private var webChromeClient: android.webkit.WebChromeClient = WebChromeClient()

        fun setAgentWebParent(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams) = apply {
            this.parent = parent
            this.layoutParams = layoutParams
        }

        fun useDefaultIndicator(color: Int) = this
        fun setWebViewClient(client: android.webkit.WebViewClient) = apply { webViewClient = client }
        fun setWebChromeClient(client: android.webkit.WebChromeClient) = apply { webChromeClient = client }
        /**
         * The security type and the unknown-url interception are only accepted in this stub,
         * unlike AgentWeb, which acts on both for the WebView it builds.
         */
        fun setSecurityType(type: SecurityType) = this
        fun interceptUnkownUrl() = this

        fun createAgentWeb(): PreAgentWeb {
            val webView = WebView(context)
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = webViewClient
            webView.webChromeClient = webChromeClient
            parent?.addView(webView, layoutParams)
            return PreAgentWeb(AgentWeb(webView))
        }
    }

    class PreAgentWeb(private val agentWeb: AgentWeb) {
        fun ready() = this

        fun go(url: String?): AgentWeb {
            url?.let { agentWeb.webView.loadUrl(it) }
            return agentWeb
        }
    }

    class JsInterfaceHolder(private val webView: WebView) {
        fun addJavaObject(name: String, any: Any) = apply { webView.addJavascriptInterface(any, name) }
    }

    class WebLifeCycle(private val webView: WebView) {
        fun onResume() = webView.onResume()
        fun onPause() = webView.onPause()
        fun onDestroy() = webView.destroy()
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = AgentBuilder(activity)

        @JvmStatic
        fun with(fragment: Fragment) = AgentBuilder(fragment.requireActivity())
    }
}

open class WebViewClient : android.webkit.WebViewClient()

open class WebChromeClient : android.webkit.WebChromeClient()
