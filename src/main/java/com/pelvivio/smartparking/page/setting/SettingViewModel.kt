/*
 * Drives a settings screen by exposing a fixed menu list as state and running profile and account
 * requests through the repository in viewModelScope. An upload chains into an avatar update:
 * uploadFile sends the image, and when the response code is 1 its data URL is passed to
 * updateAvatar, which emits that URL on updateAvatar after success. updateUser emits the new
 * nickname on updateUser after success, and cancel wipes the stored session through logoff. These
 * shared flows have no replay, so a value emitted while nothing collects is not seen.
 */
package com.pelvivio.smartparking.page.setting

import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import androidx.lifecycle.viewModelScope
import com.pelvivio.smartparking.base.BaseViewModel
import com.pelvivio.smartparking.net.collect
import com.pelvivio.smartparking.net.requestApi
import com.pelvivio.smartparking.pojo.bo.MenuBO
import com.pelvivio.smartparking.repository.ApiRepository
import com.pelvivio.smartparking.util.toRequestBody
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@HiltViewModel
class SettingViewModel @Inject constructor(private val repository: ApiRepository): BaseViewModel() {

    /**
     * Seeded at construction from defaultSettingItems; nothing in this class changes it
     * afterwards.
     */
    private val _settingItems = MutableStateFlow(defaultSettingItems())
    val settingItems = _settingItems.asStateFlow()

    private val _updateAvatar = MutableSharedFlow<String>()
    val updateAvatar = _updateAvatar.asSharedFlow()

    private val _updateUser = MutableSharedFlow<String>()
    val updateUser = _updateUser.asSharedFlow()

    /**
     * Builds a new list on every call, with three entries whose first two arguments run 0, 1, 2 in
     * order.
     */
    fun defaultSettingItems(): List<MenuBO> {
        val menuList = ArrayList<MenuBO>()
        menuList.add(MenuBO(0, 0,"个人信息", ""))
        menuList.add(MenuBO(1, 1,"注销账号", ""))
        menuList.add(MenuBO(2, 2,"清除本地缓存", ""))
        return menuList
    }

    // Uploads the image, then sets the returned URL as the new avatar.
    fun uploadFile(file: File) {
        viewModelScope.launch {
            val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            // The millisecond clock prefix gives repeated uploads of one file different names; for
            // example, avatar.jpg sent at time 12345 becomes 12345_avatar.jpg.
            val fileName = "${System.currentTimeMillis()}_${file.name}"
            val part = MultipartBody.Part.createFormData("file", fileName, requestBody)
            // The same generated name goes in both the file part and the name field, so the two
            // always match.
            val map = mutableMapOf<String, RequestBody>(
                "type" to "2".toRequestBody("multipart/form-data".toMediaTypeOrNull()),
                "name" to fileName.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            )
            val flow = requestApi {
                repository.uploadImg(file = part, partMap = map)
            }
            flow.collect {
                onSuccess = { response ->
                    try {
                        // Only code 1 counts as success here, while the other requests use
                        // isSuccess; a null data skips the avatar update.
                        if (response.code == 1) {
                            val url = response.data
                            url?.let { updateAvatar(it) }
                        }
                    } catch (e: Exception) {
                        e.stackTrace
                    }
                }
            }
        }
    }

    /**
     * Sends the URL under the Head key and, on success, re-emits the URL it was given rather than
     * one read back from the response.
     */
    fun updateAvatar(url: String) {
        viewModelScope.launch {
            val flow = requestApi {
                repository.updateAvatar(mapOf("Head" to url).toRequestBody())
            }
            flow.collect {
                onSuccess = { response ->
                    try {
                        if (response.isSuccess()) {
                            // emit is a suspend call, so it is launched as a child of the
                            // enclosing coroutine from inside the success lambda.
                            launch {
                                _updateAvatar.emit(url)
                            }
                        }
                    } catch (e: Exception) {
                        e.stackTrace
                    }
                }
            }
        }
    }

    /**
     * Follows the same pattern as updateAvatar, with the nickname under the Nickname key; the
     * emitted value is the name that was sent.
     */
    fun updateUser(name: String) {
        viewModelScope.launch {
            val flow = requestApi {
                repository.updateUser(mapOf("Nickname" to name).toRequestBody())
            }
            flow.collect {
                onSuccess = { response ->
                    try {
                        if (response.isSuccess()) {
                            launch {
                                _updateUser.emit(name)
                            }
                        }
                    } catch (e: Exception) {
                        e.stackTrace
                    }
                }
            }
        }
    }

    /**
     * Sends the id under UserId; on success the session is wiped and navigation restarts, and
     * nothing is emitted to observers.
     */
    fun cancel(id: String) {
        viewModelScope.launch {
            val flow = requestApi {
                repository.cancelAccount(mapOf("UserId" to id).toRequestBody())
            }
            flow.collect {
                onSuccess = { response ->
                    try {
                        if (response.isSuccess()) {
                            logoff()
                        }
                    } catch (e: Exception) {
                        e.stackTrace
                    }
                }
            }
        }
    }

    // Clears the stored session and returns to the scaffold screen on a fresh task.
    private fun logoff() {
        // Each stored login field is overwritten with false or an empty string rather than
        // removed.
        MMKV.defaultMMKV().putBoolean("is_login", false)
        MMKV.defaultMMKV().putString("user_info", "")
        MMKV.defaultMMKV().putString("user_token", "")
        MMKV.defaultMMKV().putString("user_sign", "")
        // NEW_TASK together with CLEAR_TASK drops the existing back stack, so Back cannot return
        // to the settings screen afterwards.
        ARouter.getInstance().build("/Scaffold/scaffold").withFlags(FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK).navigation()
    }

}
