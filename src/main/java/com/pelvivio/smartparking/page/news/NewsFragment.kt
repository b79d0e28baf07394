/*
 * Shows a news page in an AgentWeb web view inside a fragment, starting from the URL in
 * Constant.NEWS. Links whose URL contains one of the NEWS_INTERCEPT markers are not loaded in
 * place; they open in the browser page through ARouter, with a title taken from the matching
 * constant. The fragment's resume, pause and view-destroy callbacks are forwarded to the web
 * view's lifecycle, and the host can pass key presses in through onFragmentKeyDown. mAgentWeb is
 * only assigned in initView, so every later override depends on initView having run first.
 */
package com.pelvivio.smartparking.page.news

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseFragment
import com.pelvivio.smartparking.base.viewBindings
import com.pelvivio.smartparking.browser.BrowserJavascriptInterface
import com.pelvivio.smartparking.databinding.FragmentNewsBinding
import com.pelvivio.smartparking.router.RouterPath
import com.pelvivio.smartparking.util.Constant
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.orhanobut.logger.Logger
import dagger.hilt.android.AndroidEntryPoint

@Route(path = RouterPath.News.PAGE_NEWS)
@AndroidEntryPoint(BaseFragment::class)
class NewsFragment : Hilt_NewsFragment() {

    private val binding: FragmentNewsBinding by viewBindings(R.layout.fragment_news)

    /**
     * Reading this before initView assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var mAgentWeb: AgentWeb

    private val mWebViewClient = object : WebViewClient() {
        // The request URL is turned into a string so it can be matched against each marker by
        // substring.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            Logger.d("shouldOverrideUrlLoading:${request?.url}")
            val url = "${request?.url}"
            // The first marker found in the URL wins, and returning true stops the web view from
            // loading it.
            Constant.NEWS_INTERCEPT.forEach {
                if (url.contains(it)) {
                    // The title comes from the constant whose second value equals the matched
                    // marker, and that constant's first value is used. A marker that matches none
                    // of the three constants gives an empty title.
                    ARouter.getInstance().build("/Browser/browserActivity").withString(
                        "title", when (it) {
                            Constant.NEWS_HOT.second -> Constant.NEWS_HOT.first
                            Constant.NEWS_TRAFFIC.second -> Constant.NEWS_TRAFFIC.first
                            Constant.NEWS_DETAIL.second -> Constant.NEWS_DETAIL.first
                            else -> ""
                        }
                    ).withString("url", url).navigation()
                    return true
                }
            }
            // A URL that matches no marker falls back to the default handling, so it loads inside
            // this web view.
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        }
    }

    private val mWebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun initView() {
        // The web view fills the container and uses the strict security check with unknown-URL
        // interception. It begins loading getUrl() as soon as it is created.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.container, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator(Color.parseColor("#FF0077FF"))
            .setWebChromeClient(mWebChromeClient)
            .setWebViewClient(mWebViewClient)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK).interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(getUrl())
        // Page scripts reach BrowserJavascriptInterface under the name "android"; it shares the
        // same AgentWeb instance and the fragment's context.
        mAgentWeb.jsInterfaceHolder.addJavaObject("android", BrowserJavascriptInterface(mAgentWeb, requireContext()))
    }

    private fun getUrl(): String {
        return Constant.NEWS.second
    }

    override fun onResume() {
        // The web view is resumed before the fragment's own resume work runs.
        mAgentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onPause() {
        mAgentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // The web view is destroyed with the fragment's view rather than with the fragment itself,
        // because it lives inside the view's container.
        mAgentWeb.webLifeCycle.onDestroy()
        super.onDestroyView()
    }

    /**
     * Passes a key event to the web view; returns true if it was handled there.
     */
    fun onFragmentKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return mAgentWeb.handleKeyEvent(keyCode, event)
    }
}
