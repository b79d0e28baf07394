/*
 * Runs a phone-number login for the screen: one call asks the server for a verification code, the
 * other sends phone and code and, on success, stores the session in MMKV and signals the screen
 * through isLogin. Both calls build a map, turn it into a request body, run it through requestApi
 * and handle the result in the setOnSuccess block.
 */
package com.pelvivio.smartparking.page.login

import androidx.lifecycle.viewModelScope
import com.pelvivio.smartparking.base.BaseViewModel
import com.pelvivio.smartparking.net.collect
import com.pelvivio.smartparking.net.requestApi
import com.pelvivio.smartparking.repository.ApiRepository
import com.pelvivio.smartparking.util.Constant
import com.pelvivio.smartparking.util.toRequestBody
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import com.tencent.mmkv.MMKV
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(private val repository: ApiRepository) : BaseViewModel() {

    private val _code = MutableSharedFlow<String>()
    val code: SharedFlow<String> = _code.asSharedFlow()

    /**
     * With no replay, an emission made while no collector is subscribed is dropped, so the screen
     * must be collecting before login succeeds.
     */
    private val _isLogin = MutableSharedFlow<Boolean>()
    val isLogin: SharedFlow<Boolean> = _isLogin.asSharedFlow()

    fun fetchCode(phone: String) {
        viewModelScope.launch {
            // The request sends only the phone number under the key "phone".
            val data = mapOf("phone" to phone)
            val response = requestApi {
                repository.fetchCode(body = data.toRequestBody())
            }
            response.collect {
                setOnSuccess {
                    try {
                        if (it.isSuccess) {
                            it.result
                        }
                    } catch (e: Exception) {
                        e.stackTrace
                    }
                }
            }
        }
    }

    fun login(phone: String, code: String) {
        viewModelScope.launch {
            // Every login also sends clientType 2 and the fixed company id, alongside the phone
            // and the code the user entered.
            val data = mapOf(
                "clientType" to 2,
                "phone" to phone,
                "code" to code,
                "companyId" to Constant.COMPANY_ID
            )

            val response = requestApi {
                repository.login(body = data.toRequestBody())
            }
            response.collect {
                setOnSuccess {
                    try {
                        if (it.isSuccess()) {
                            val data = it.data

                            // The token and privatekey are also saved as their own entries,
                            // separate from the full user info JSON.
                            MMKV.defaultMMKV().putBoolean("is_login", true)
                            MMKV.defaultMMKV().putLong("login_time", System.currentTimeMillis())
                            MMKV.defaultMMKV().putString("user_info", Gson().toJson(data))
                            MMKV.defaultMMKV().putString("user_token", data.token)
                            MMKV.defaultMMKV().putString("user_sign", data.privatekey)

                            // The suspending emit runs in a child coroutine launched from inside
                            // the success block.
                            launch {
                                _isLogin.emit(true)
                            }

                        } else {
                            // A failed login shows the server message, and isLogin is not emitted.
                            ToastUtils.showLong(it.msg)
                        }

                    } catch (e: Exception) {
                        // An exception while saving the session skips the emit, so the screen gets
                        // no login signal.
                        e.stackTrace
                    }
                }
            }
        }
    }
}
