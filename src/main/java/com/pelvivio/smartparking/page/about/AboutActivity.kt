/*
 * Shows the About screen: a toolbar with a back button and title, the app version label, and a
 * list of menu rows. The rows come from AboutViewModel's state flow and are drawn by the injected
 * AboutAdapter. Tapping a row opens the browser route through ARouter, passing a page title and
 * URL. initView builds the views and attaches the adapter, initViewIntent wires the row clicks,
 * and initObservable keeps the adapter's data in step with the view model.
 */
package com.pelvivio.smartparking.page.about

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseActivity
import com.pelvivio.smartparking.base.viewBindings
import com.pelvivio.smartparking.databinding.ActivityAboutBinding
import com.pelvivio.smartparking.router.RouterPath
import com.pelvivio.smartparking.util.Constant
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@Route(path = RouterPath.Mine.PAGE_ABOUT)
@AndroidEntryPoint(BaseActivity::class)
class AboutActivity : Hilt_AboutActivity() {

    @Inject
    lateinit var aboutAdapter: AboutAdapter

    private val viewModel: AboutViewModel by viewModels()
    private val binding: ActivityAboutBinding by viewBindings(R.layout.activity_about)

    override fun initView() {
        with(binding) {
            toolBar.back.setOnClickListener {
                finish()
            }
            toolBar.title.text = "关于我们"
            // Debug builds get a "debug_" prefix, so version name 1.2.0 shows as "debug_V1.2.0" in
            // debug and "V1.2.0" in release.
            version.text = if(AppUtils.isAppDebug()) "debug_V${AppUtils.getAppVersionName()}" else "V${AppUtils.getAppVersionName()}"
            menu.layoutManager = LinearLayoutManager(this@AboutActivity)
            menu.adapter = aboutAdapter

        }
    }

    override fun initViewIntent() {
        with(binding) {
            // Position 0 opens the user agreement, position 1 the privacy policy
            aboutAdapter.setItemOnClickListener { view, position, bo ->
                when(position) {
                    0 -> {
                        // Each Constant pair supplies the page title as first and the URL as
                        // second. Positions other than 0 and 1 match no branch and do nothing.
                        ARouter.getInstance().build("/Browser/browserActivity").withString("title", Constant.USER_PROTOCOL.first).withString("url", Constant.USER_PROTOCOL.second).navigation()
                    } 1 -> {
                    ARouter.getInstance().build("/Browser/browserActivity").withString("title", Constant.PRIVACY_PROTOCOL.first).withString("url", Constant.PRIVACY_PROTOCOL.second).navigation()
                }
                }
            }

        }
    }

    override fun initObservable() {
        with(lifecycleScope) {
            launch {
                launch {
                    // Collecting a StateFlow delivers its current list at once, so the rows appear
                    // on start. Each later emission replaces the whole list and redraws every row.
                    // The collection ends when lifecycleScope is cancelled with the activity.
                    viewModel.aboutItems.collect {
                        aboutAdapter.data = it
                        aboutAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

    }

}
