/*
 * Holds two fixed four-entry menus for the mine page and exposes each as a read-only StateFlow.
 * Each list is built once, when its property is initialised, by calling the matching create
 * function. Nothing in this class emits a new value afterwards.
 */
package com.pelvivio.smartparking.page.mine

import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseViewModel
import com.pelvivio.smartparking.pojo.bo.MenuBO
import com.pelvivio.smartparking.repository.ApiRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class MineViewModel @Inject constructor(
    private val repository: ApiRepository
) : BaseViewModel() {

    /**
     * Property initialisers run in declaration order, so createMineItems runs before
     * createMenuItems. Both functions are public and return a new list on each call.
     */
    private val _mineItems = MutableStateFlow(createMineItems())
    val mineItems: StateFlow<List<MenuBO>> = _mineItems.asStateFlow()

    private val _menuItems = MutableStateFlow(createMenuItems())
    val menuItems: StateFlow<List<MenuBO>> = _menuItems.asStateFlow()

    fun createMineItems(): List<MenuBO> {
        return mutableListOf<MenuBO>().apply {
            // Each entry gets an index from 0 to 3, an icon resource, a label and a path string.
            add(MenuBO(0, R.mipmap.mine_balance, "账户余额", "/Mine/wallet"))
            add(MenuBO(1, R.mipmap.mine_orders, "我的订单", "/Mine/order"))
            add(MenuBO(2, R.mipmap.mine_electronic_invoice, "电子发票", "/Mine/invoice"))
            add(MenuBO(3, R.mipmap.mine_coupon, "我的优惠", "/Mine/coupon"))
        }
    }

    fun createMenuItems(): List<MenuBO> {
        return mutableListOf<MenuBO>().apply {
            add(MenuBO(0, R.mipmap.mine_vehicle, "车辆管理", "/Mine/vehicle"))
            add(MenuBO(1, R.mipmap.mine_order_form, "我的订单", "/Mine/order"))
            add(MenuBO(2, R.mipmap.mine_about_us, "关于我们", "/Mine/about"))
            add(MenuBO(3, R.mipmap.mine_setting, "设置", "/Mine/setting"))
        }
    }
}
