/*
 * Opens a web page inside this screen: initView puts the "title" extra on the toolbar and loads
 * the "url" extra into an AgentWeb view placed in the container, and onDestroy hands teardown to
 * that AgentWeb. onDestroy reads the lateinit mAgentWeb, so initView must have run first.
 */
package com.pelvivio.smartparking.browser

import android.graphics.Color
import android.view.ViewGroup
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseActivity
import com.pelvivio.smartparking.base.viewBindings
import com.pelvivio.smartparking.databinding.ActivityBrowserBinding
import com.pelvivio.smartparking.router.RouterPath
import com.alibaba.android.arouter.facade.annotation.Route
import com.just.agentweb.AgentWeb

/**
 * 网页: shows the `url` extra under the `title` extra.
 */
@Route(path = RouterPath.Browser.PAGE_BROWSER_ACTIVITY)
class BrowserActivity : BaseActivity() {

    private val binding: ActivityBrowserBinding by viewBindings(R.layout.activity_browser)

    private lateinit var mAgentWeb: AgentWeb

    override fun initView() {
        binding.toolBar.title.text = intent.getStringExtra("title")
        // Fills the container at full size, shows a progress indicator in the given colour and
        // starts loading the url extra.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator(Color.parseColor("#FF0077FF"))
            .createAgentWeb()
            .ready()
            .go(intent.getStringExtra("url"))
    }

    override fun initViewIntent() {
        binding.toolBar.back.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        // Tears down the web view before the activity's own destroy runs.
        mAgentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }
}
