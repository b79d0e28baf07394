/*
 * Shows a settings screen whose menu rows come from the view model and whose taps are handled by
 * row position. The `settingItems` flow is collected in `initObservable`, and each emission is
 * pushed into the injected adapter, which `initView` has already attached to the list. Row 0 and
 * row 1 open other router paths, and row 2 clears the internal cache. The logout button asks for
 * confirmation in a popup. On confirm, the stored session values are reset and the app restarts at
 * the scaffold route.
 */
package com.pelvivio.smartparking.page.setting

import android.content.Intent
import android.text.Html
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseActivity
import com.pelvivio.smartparking.base.viewBindings
import com.pelvivio.smartparking.databinding.ActivitySettingBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.CleanUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import com.pelvivio.smartparking.router.RouterPath
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Registers this activity under the settings route so ARouter can open it by path.
 */
@Route(path = RouterPath.Mine.PAGE_SETTING)
@AndroidEntryPoint(BaseActivity::class)
class SettingActivity : Hilt_SettingActivity() {
    private val binding: ActivitySettingBinding by viewBindings(R.layout.activity_setting)
    private val viewModel: SettingViewModel by viewModels()
    @Inject
    lateinit var settingAdapter: SettingAdapter
    override fun initView() {
        binding.toolBar.back.setOnClickListener {
            finish()
        }
        binding.toolBar.title.text = "设置"

        binding.menu.layoutManager = LinearLayoutManager(this)
        binding.menu.adapter = settingAdapter
    }

    override fun initViewIntent() {
        // The position-to-action mapping depends on the order of items emitted by `settingItems`,
        // so reordering that list changes what each row does; positions above 2 do nothing.
        settingAdapter.itemOnClickListener = { _,pos,_ ->
            when(pos) {
                0 -> {
                    ARouter.getInstance().build("/Mine/personalInfo").navigation()
                }

                1 -> {
                    ARouter.getInstance().build("/Mine/cancelAccount").navigation()
                }

                2 -> {
                    // Running in `lifecycleScope` means the coroutine is cancelled when the
                    // activity is destroyed, and the toast is then skipped.
                    lifecycleScope.launch {
                        CleanUtils.cleanInternalCache()
                        // The toast appears one second after the cleanup call returns; the call's
                        // result is not checked.
                        delay(1000)
                        ToastUtils.showLong("清除成功")
                    }
                }
            }
        }
        binding.logoff.setOnClickListener {
            //弹出弹窗询问是否退出登录
            XPopup.Builder(this)
                .isDestroyOnDismiss(false)
                .dismissOnBackPressed(false)
                .hasShadowBg(true)
                .asConfirm(
                    "退出登录",
                    "您确定要退出登录吗",

                    "取消", Html.fromHtml("<font color=#ee504f>退出</font>",0),
                    {
                      // Only the confirm callback logs out; the cancel callback is an empty
                      // lambda.
                      logoff()
                    },{},false,R.layout.popup_confirm
                )
                .show()
        }
    }

    override fun initObservable() {
        lifecycleScope.launch {
            launch {
                // `collect` suspends for as long as the scope lives; every emission replaces the
                // adapter's data and redraws all rows.
                viewModel.settingItems.collect {
                    settingAdapter.setData(it)
                    settingAdapter.notifyDataSetChanged()
                }
            }

        }
    }

    /**
     * Resets the login flag and empties the three stored strings, then opens the scaffold route
     * with `NEW_TASK` or `CLEAR_TASK`, so this activity and every activity below it leave the back
     * stack.
     */
    private fun logoff() {
        MMKV.defaultMMKV().putBoolean("is_login",false)
        MMKV.defaultMMKV().putString("user_info","")
        MMKV.defaultMMKV().putString("user_token","")
        MMKV.defaultMMKV().putString("user_sign","")
        ARouter.getInstance().build("/Scaffold/scaffold").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()

    }

}
