/*
 * Builds the main screen from a bottom navigation bar and a ViewPager2 whose pages are fragments
 * that ARouter creates from the items the view model emits. initData asks the view model for
 * navigation items, supported parking and the latest version. initObservable turns each result
 * into menu entries and pages, or into an update popup. Selecting page 1 asks for location and
 * phone-state permissions, and the first full grant is sent once on the "LOCATION" event.
 */
package com.pelvivio.smartparking.page.scaffold

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.amap.LocationPermissionDialog
import com.pelvivio.smartparking.amap.LocationUtil
import com.pelvivio.smartparking.base.BaseActivity
import com.pelvivio.smartparking.base.viewBindings
import com.pelvivio.smartparking.databinding.ActivityScaffoldBinding
import com.pelvivio.smartparking.router.RouterPath
import com.pelvivio.smartparking.util.FlowEventBus
import com.pelvivio.smartparking.widget.UpdatePopup
import com.pelvivio.smartparking.wrapper.BottomNavigationViewMediator
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.azhon.appupdate.manager.DownloadManager
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.AppUtils
import com.lxj.xpopup.XPopup
import com.permissionx.guolindev.PermissionX
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Route(path = RouterPath.Scaffold.PAGE_SCAFFOLD)
@AndroidEntryPoint(BaseActivity::class)
class ScaffoldActivity : Hilt_ScaffoldActivity() {

    @Inject
    lateinit var locationUtil: LocationUtil

    /**
     * Set after the first full grant so that "LOCATION" is emitted only once, however often page 1
     * is reselected.
     */
    private var permissionGranted: Boolean = false

    private val viewModel by viewModels<ScaffoldViewModel>()
    private val binding: ActivityScaffoldBinding by viewBindings(R.layout.activity_scaffold)
    /**
     * Lazy, so the adapter is made inside the items collector, after fragments are added and
     * before the pager uses it.
     */
    private val adapter: ScaffoldPagerAdapter by lazy { ScaffoldPagerAdapter(supportFragmentManager, lifecycle) }
    /**
     * Lazy because it needs the bound views; its callback lambda does nothing.
     */
    private val mediator: BottomNavigationViewMediator by lazy {
        BottomNavigationViewMediator(binding.bottomNavigationView, binding.viewPager2) { b, v -> }
    }
    /**
     * Cleared and refilled on every request, so repeated requests never pile up duplicate entries.
     */
    private val permission = mutableListOf<String>()

    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // The location settings screen returns no result, so what counts is whether location is on.
        if (LocationManagerCompat.isLocationEnabled(getSystemService(LOCATION_SERVICE) as LocationManager)) {
            // Locating starts only if the user actually turned location on before returning.
            locationUtil.startLocation()
        }
    }

    override fun initView() {
        with(binding) {
            viewPager2.apply {
                // Swiping is off, so pages change only through the navigation bar or the "current"
                // event.
                isUserInputEnabled = false
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Runs on every selection of page 1, so a user who denied earlier is asked
                        // again.
                        if (position == 1) {
                            requestPermission()
                        }
                    }
                })
            }
        }
    }

    override fun initData() {
        viewModel.getBottomNavigation()
        viewModel.getSupportedParking()
        viewModel.queryVersion()
    }

    override fun initObservable() {
        lifecycleScope.launch {
            launch {
                viewModel.items.collect { result ->
                    result.forEach {
                        // The item's index becomes the menu item id, with its title and icon.
                        binding.bottomNavigationView.menu.add(0, it.index, 0, it.title).setIcon(it.icon)

                        // A router path that does not produce a Fragment makes this cast throw.
                        val fragment = (ARouter.getInstance().build(it.router).navigation() as Fragment)
                        // Fragments are added in menu order, so pager position n matches the nth
                        // menu item.
                        adapter.fragments.add(fragment)
                    }
                    binding.viewPager2.apply {
                        // A limit equal to the page count keeps every page alive once created.
                        offscreenPageLimit = result.size
                        // Set only after the fragment list is full, so getItemCount sees every
                        // page.
                        adapter = this@ScaffoldActivity.adapter
                    }
                    // Attached last, once both the menu and the pager's adapter exist.
                    mediator.attach()
                }
            }
            launch {
                // Jumps without animation to the page index posted on "current".
                FlowEventBus.with<Int>("current").collect(this@ScaffoldActivity) { i: Int ->
                    binding.viewPager2.setCurrentItem(i, false)
                }
            }
            launch {
                viewModel.newVersion.collectLatest { version->
                    XPopup.Builder(this@ScaffoldActivity)
                        .isDestroyOnDismiss(true)
                        .hasNavigationBar(false)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(UpdatePopup(this@ScaffoldActivity, version, {
                            DownloadManager.Builder(this@ScaffoldActivity).apply {
                                apkUrl(version.url)
                                // For a version named 1.2 the file is the package name followed by
                                // ".1.2.apk".
                                apkName(AppUtils.getAppPackageName() + "." + version.name + ".apk")
                                smallIcon(R.mipmap.ic_launcher)
                            }.build().download()
                        }))
                        .show()
                }
            }
        }
    }

    private fun requestPermission() {
        permission.clear()
        // The location permission group plus phone state, requested together in one prompt.
        permission.addAll(PermissionConstants.getPermissions(PermissionConstants.LOCATION).toList())
        permission.add(Manifest.permission.READ_PHONE_STATE)
        PermissionX.init(this)
            .permissions(permission)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // emit suspends, so it runs in a coroutine tied to this activity's lifecycle.
                    lifecycleScope.launch {
                        if (!permissionGranted) {
                            FlowEventBus.with<Boolean>("LOCATION").emit(true)
                            permissionGranted = true
                        }
                    }
                }
            }
    }

    /**
     * Confirming the dialog opens the system location settings through settingsLauncher; the
     * cancel action does nothing.
     */
    fun showPermissionDialog() {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(LocationPermissionDialog(this, null, {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                settingsLauncher.launch(intent)
            }, {}))
            .show()
    }

    // Keep the app alive in the background instead of closing the main screen
    override fun onBackPressed() {
        // The activity is not finished, so its pages and state are still there when the task
        // returns.
        moveTaskToBack(true)
    }
}
