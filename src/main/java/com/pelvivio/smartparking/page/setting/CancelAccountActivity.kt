package com.pelvivio.smartparking.page.setting

import android.text.Html
import androidx.activity.viewModels
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseActivity
import com.pelvivio.smartparking.base.viewBindings
import com.pelvivio.smartparking.databinding.ActivityCancelAccountBinding
import com.pelvivio.smartparking.pojo.vo.User
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.pelvivio.smartparking.util.Constant
import com.tencent.mmkv.MMKV
import com.pelvivio.smartparking.router.RouterPath
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

/**
 * Registers this screen with ARouter under the mine-section cancel-account path; the extras value
 * Constant.LOGIN_INTERCEPTOR_TAG is carried with the route for interceptors to read when someone
 * navigates here.
 */
@Route(path = RouterPath.Mine.PAGE_CANCEL_ACCOUNT, extras = Constant.LOGIN_INTERCEPTOR_TAG)
@AndroidEntryPoint(BaseActivity::class)
class CancelAccountActivity : Hilt_CancelAccountActivity() {

    private val viewModel: SettingViewModel by viewModels()
    private val binding: ActivityCancelAccountBinding by viewBindings(R.layout.activity_cancel_account)

    /**
     * Stays null when no cached user JSON exists, so later reads go through safe calls.
     */
    private var userInfo: User? = null

    override fun initView() {
        binding.toolBar.back.setOnClickListener {
            finish()
        }
        binding.toolBar.title.text = "账号注销"
        // The user record is cached as a JSON string under "user_info"; the empty default lets a
        // missing key fall into the same blank check as an empty entry.
        val str = MMKV.defaultMMKV().getString("user_info", "")
        if (!str.isNullOrBlank()) {
            userInfo = Gson().fromJson(str, User::class.java)
        }

        binding.title.text = "将账号${userInfo?.mobile}注销"
        // Legacy mode renders the notice's div and p blocks as separate paragraphs and keeps the b
        // tags as bold spans; this two-argument overload exists from API 24.
        binding.content.text = Html.fromHtml(createHtml(),Html.FROM_HTML_MODE_LEGACY)
        // Ticking the agreement sets both selected, which drives the button's drawable state, and
        // enabled, so the button can be pressed only while the box is checked.
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.cancel.isSelected = isChecked
            binding.cancel.isEnabled = isChecked
        }
        binding.back.setOnClickListener {
            finish()
        }
        // The change listener fires only on later toggles, so the button is disabled here to match
        // the initially unchecked box.
        binding.cancel.isSelected = false
        binding.cancel.isEnabled = false
        binding.cancel.setOnClickListener {
            // Checks the agreement again at click time and shows a toast instead of calling the
            // view model when it is unticked.
            if (!binding.checkBox.isChecked) {
                ToastUtils.showLong("请阅读并同意以上内容")
                return@setOnClickListener
            }
            // Sends the cached user's privatekey, or an empty string when no user was loaded.
            viewModel.cancel(userInfo?.privatekey.orEmpty())
        }
    }

    /**
     * Returns a fixed HTML account-cancellation notice; it has no inputs and gives the same text
     * on every call.
     */
    private fun createHtml(): String {
        return "<!DOCTYPE html>\n" +
                "<html lang=\"en\">\n" +
                "  <body>\n" +
                "    <div>\n" +
                "      <b>尊敬的易泊车用户：</b>\n" +
                "    </div>\n" +
                "    <div>\n" +
                "      1. 易泊车在此特别提醒您，注销账号会视为您主动放弃以下所有资产和权益：\n" +
                "      <p>\n" +
                "        （1）本账号相关应用的账号会被注销且无法恢复，包括但不限于易泊车APP，易泊车小程序等；\n" +
                "      </p>\n" +
                "      <p>\n" +
                "        （2）本账号所涉及的用户身份、账号、交易记录、车辆绑定关系、资产（包括但不限于余额、优惠券、积分、发票等）等信息将被清空且无法恢复；\n" +
                "      </p>\n" +
                "      <p>（3）您将解绑与第三方的授权登录或绑定关系。</p>\n" +
                "    </div>\n" +
                "    <div>\n" +
                "      2. 在您注销账号之前，请确认您的账号满足以下条件：\n" +
                "      <p>（1）注册所使用的手机号处于正常使用状态，可正常接收短信验证码；</p>\n" +
                "      <p>\n" +
                "        （2）请您确保您的订单均处于完结状态，未在充电中，不存在待支付的订单；\n" +
                "      </p>\n" +
                "      <p>（3）请确保您的订单中无需要开发票的订单。</p>\n" +
                "      <p>（4）请确保钱包账户余额为0；</p>\n" +
                "      <p>（5）无可用优惠券，或者主动放弃可用优惠券。</p>\n" +
                "    </div>\n" +
                "    <div>\n" +
                "      <b>\n" +
                "        您申请注销账号即意味着您保证满足了上述条件，易泊车不具有核查义务，如您未进行仔细核查导致注销失败或财产损失，由您自行承担相应的责任；因账户注销后，账号相关信息全部清空且无法恢复，易泊车无法提供账号所涉及的资产、权益或信息等的核对、调查或协助支持。</b\n" +
                "      >\n" +
                "    </div>\n" +
                "    <div>\n" +
                "      请您仔细阅读以上提示内容，<b>知悉上述风险，做好账号注销前的核查和确认，否则，由您自行承担由此导致的不利后果。</b>如您的部分信息无法自系统备份中删除，易泊车将依照《中华人民共和国个人信息保护法》及相关法律法规的规定进行存储和处理。\n" +
                "    </div>\n" +
                "  </body>\n" +
                "</html>"
    }
}
