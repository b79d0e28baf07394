/*
 * Holds the About menu entries as a read-only StateFlow. The list is built once when the view
 * model is constructed.
 */
package com.pelvivio.smartparking.page.about

import com.pelvivio.smartparking.base.BaseViewModel
import com.pelvivio.smartparking.pojo.bo.MenuBO
import com.pelvivio.smartparking.repository.ApiRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class AboutViewModel @Inject constructor(
    private val repository: ApiRepository
): BaseViewModel() {

    private val _aboutItems = MutableStateFlow(createAboutItems())
    val aboutItems: StateFlow<List<MenuBO>> = _aboutItems.asStateFlow()

    /**
     * The order matters because the activity maps position 0 and 1 to specific browser pages.
     */
    fun createAboutItems(): List<MenuBO> = ArrayList<MenuBO>().apply {
        add(MenuBO(0, 0, "用户服务协议", ""))
        add(MenuBO(1, 1 ,"隐私政策", ""))
    }
}
