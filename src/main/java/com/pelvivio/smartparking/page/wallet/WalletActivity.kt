/*
 * Wallet screen where a logged-in user picks a recharge amount from five preset tiles or a custom
 * input, sees the cached account number, and watches the balance from WalletViewModel. The chosen
 * tile is kept in `selected`, which click and focus handlers update before calling updateUI to
 * restyle every tile. Confirm turns the selection into a positive integer and then only shows a
 * notice popup; no recharge request is sent from here.
 */
package com.pelvivio.smartparking.page.wallet

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseActivity
import com.pelvivio.smartparking.base.viewBindings
import com.pelvivio.smartparking.databinding.ActivityWalletBinding
import com.pelvivio.smartparking.pojo.vo.User
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.pelvivio.smartparking.util.Constant
import com.tencent.mmkv.MMKV
import com.pelvivio.smartparking.router.RouterPath
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Route(path = RouterPath.Mine.PAGE_WALLET, extras = Constant.LOGIN_INTERCEPTOR_TAG)
@AndroidEntryPoint(BaseActivity::class)
class WalletActivity : Hilt_WalletActivity() {
    private val viewModel: WalletViewModel by viewModels()
    private val binding: ActivityWalletBinding by viewBindings(R.layout.activity_wallet)

    // Preset recharge options; the custom input field maps to 0 and is read from its text
    private val rechargeAmount: Array<Pair<View, Int>> by lazy {
        arrayOf(
            binding.recharge10Layout to 10,
            binding.recharge50Layout to 50,
            binding.recharge100Layout to 100,
            binding.recharge120Layout to 120,
            binding.recharge150Layout to 150,
            binding.rechargeCustom to 0
        )
    }

    /**
     * Compared by reference against the views in rechargeAmount; it must be set in initView before
     * updateUI or any handler reads it.
     */
    private lateinit var selected: View

    override fun initView() {
        // Defaults to the 10 preset.
        selected = rechargeAmount[0].first
        binding.back.setOnClickListener {
            this.finish()
        }
        binding.title.text = "账户余额"
        // Gaining focus selects the custom field. Losing focus still calls updateUI so the styling
        // is refreshed.
        binding.rechargeCustom.setOnFocusChangeListener { view, hasFocus ->
            run {
                if (hasFocus) {
                    selected = view
                }
                updateUI()
            }
        }
        updateUI()
        // Cached user JSON; when it is missing or blank, the label shows no number.
        val userJson = MMKV.defaultMMKV().getString("user_info", "")
        if (!userJson.isNullOrBlank()) {
            val user = Gson().fromJson<User>(userJson, User::class.java)
            binding.account.text = "充值账号：" + user.mobile
        } else {
            binding.account.text = "充值账号："
        }
    }

    override fun initViewIntent() {
        for (item in rechargeAmount) {
            item.first.setOnClickListener {
                selected = it
                updateUI()
            }
        }

        binding.confirm.setOnClickListener {
            var amount = 0
            // Example: with recharge50Layout selected, find returns its pair and amount is 50.
            if (selected != binding.rechargeCustom) {
                amount = rechargeAmount.find { it.first == selected }?.second ?: 0
            } else {
                val amountStr = binding.rechargeCustom.text.toString().trim()
                if (amountStr.isBlank()) {
                    ToastUtils.showLong("请输入金额")
                    return@setOnClickListener
                }
                // Non-integer text such as "12.5" or "abc" gives null and becomes 0, which the
                // check below rejects.
                amount = amountStr.toIntOrNull() ?: 0
            }
            // Also rejects negative custom input such as "-5".
            if (amount <= 0) {
                ToastUtils.showLong("请输入金额")
                return@setOnClickListener
            }
            // Both popup callbacks are empty, so confirming just dismisses the notice.
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asConfirm("", "余额功能升级中，敬请期待", "", "确定", {
                }
                    , {
                    }, true
                    , R.layout.popup_confirm
                ).show()
        }
    }

    override fun initData() {
        viewModel.refreshBalance()
    }

    override fun initObservable() {
        // The collector runs in lifecycleScope and is cancelled with the activity.
        lifecycleScope.launch {
            launch {
                viewModel.balance.collect {
                    // Shows two decimals, e.g. 12.5 becomes "12.50".
                    binding.balance.text = String.format("%.2f", it)
                }
            }
        }
    }

    /**
     * Only the selected tile gets isSelected. Custom mode opens the keyboard and enlarges the
     * text. Any preset clears the typed amount so it cannot be reused later.
     */
    private fun updateUI() {
        for (item in rechargeAmount) {
            item.first.isSelected = item.first == selected
        }
        if (selected == binding.rechargeCustom) {
            KeyboardUtils.showSoftInput(binding.rechargeCustom)
            binding.rechargeCustom.hint = ""
            binding.rechargeCustom.textSize = 30f
        } else {
            KeyboardUtils.hideSoftInput(binding.rechargeCustom)
            binding.rechargeCustom.hint = "其他金额"
            binding.rechargeCustom.text.clear()
            binding.rechargeCustom.textSize = 12f
            // If the field had focus, this fires the focus listener and updateUI runs once more
            // with the same selection.
            binding.rechargeCustom.clearFocus()
        }
    }

}
