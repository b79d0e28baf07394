/*
 * Shows and edits the signed-in user's avatar and nickname. The cached user is read as JSON from
 * the default MMKV store under "user_info" when the view is set up. Picking an album photo uploads
 * it through SettingViewModel, and saving sends the nickname. Two collectors on the view model's
 * flows write each result into the cached user, save it back to MMKV, emit true on the "user_info"
 * FlowEventBus channel and show a toast.
 */
package com.pelvivio.smartparking.page.setting

import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import coil.load
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.viewBindings
import com.pelvivio.smartparking.databinding.ActivityPersonalInfoBinding
import com.pelvivio.smartparking.pojo.vo.User
import com.pelvivio.smartparking.util.Constant
import com.pelvivio.smartparking.util.FlowEventBus
import com.pelvivio.smartparking.util.PhotoHelper
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.pelvivio.smartparking.base.BaseActivity
import com.pelvivio.smartparking.router.RouterPath
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.launch

@Route(path = RouterPath.Mine.PAGE_CANCEL_PERSONAL_INFO, extras = Constant.LOGIN_INTERCEPTOR_TAG)
@AndroidEntryPoint(BaseActivity::class)
class PersonalInfoActivity : Hilt_PersonalInfoActivity() {

    private val viewModel by viewModels<SettingViewModel>()

    private val binding by viewBindings<ActivityPersonalInfoBinding>(R.layout.activity_personal_info)

    /**
     * Stays null when nothing is cached; the collectors then skip the field update but still save
     * and broadcast.
     */
    var userInfo: User? =null

    override fun initView() {
        binding.toolBar.back.setOnClickListener {
            finish()
        }
        binding.toolBar.title.setText("个人信息")

        // With an empty default, the blank check below treats a missing key like an empty entry
        // and leaves userInfo null.
        val userStr = MMKV.defaultMMKV().getString("user_info","")
        if (userStr.isNullOrBlank().not()) {
            userInfo = Gson().fromJson(userStr, User::class.java)
        }
        binding.mineIvUserHeader?.load(userInfo?.img) {
            placeholder(com.pelvivio.smartparking.R.mipmap.mine_avatar)
        }

        binding.edNickName.setText(userInfo?.nickname)
    }

    override fun initData() {

    }

    override fun initViewIntent() {
        binding.layoutHeader.setOnClickListener {
            // Only the first selected item's real path is used; a null or empty result does
            // nothing.
            PhotoHelper.openPhotoAlbum(this, true) { result ->
                if (result.isNullOrEmpty().not()) {
                    onPhotoTake(result.first().realPath)
                }
            }
        }

        binding.save.setOnClickListener {
            val name = binding.edNickName.text.toString()
            // isEmpty checks length only, so a whitespace-only nickname is still sent.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showLong("请输入您的昵称")
                return@setOnClickListener
            }
            viewModel.updateUser(name)
        }
    }

    override fun initObservable() {
        lifecycleScope.launch {
            launch {
                // Each emitted value becomes the avatar, so the cache and other listeners see it
                // before the image reloads.
                viewModel.updateAvatar.collect {
                    userInfo?.img = it
                    MMKV.defaultMMKV().putString("user_info", Gson().toJson(userInfo))
                    FlowEventBus.with<Boolean>("user_info").emit(true)
                    binding.mineIvUserHeader?.load(it) {
                        placeholder(com.pelvivio.smartparking.R.mipmap.mine_avatar)
                    }
                    ToastUtils.showLong("修改成功")
                }
            }

            launch {
                viewModel.updateUser.collect {
                    userInfo?.nickname = it
                    MMKV.defaultMMKV().putString("user_info", Gson().toJson(userInfo))
                    FlowEventBus.with<Boolean>("user_info").emit(true)
                    ToastUtils.showLong("修改成功")
                    // Only a nickname update closes the screen; an avatar update keeps it open.
                    finish()
                }
            }
        }
    }

    /**
     * A null or blank path shows a toast instead of uploading; the upload result comes back
     * through updateAvatar.
     */
    fun onPhotoTake(realPath: String?) {
        if (realPath.isNullOrBlank()) {
            ToastUtils.showLong("无法获得图片路径")
            return
        }
        viewModel.uploadFile(File(realPath))
    }

}
