/*
 * Shows the signed-in user's avatar and nickname, a four-column grid of shortcut items and a
 * vertical menu list, and opens ARouter routes when items are tapped. User details are stored as
 * JSON under the MMKV key "user_info". They are read once in initView and read again whenever a
 * true event arrives on the FlowEventBus channel of the same name. Two view-model flows refill the
 * injected adapters on every emission. Pull-to-refresh only shows the spinner for a second and
 * reloads nothing.
 */
package com.pelvivio.smartparking.page.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.viewBindings
import com.pelvivio.smartparking.databinding.FragmentMineBinding
import com.pelvivio.smartparking.pojo.vo.User
import com.pelvivio.smartparking.util.FlowEventBus
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import com.tencent.mmkv.MMKV
import com.pelvivio.smartparking.base.BaseFragment
import com.pelvivio.smartparking.router.RouterPath
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = RouterPath.Mine.PAGE_MINE)
@AndroidEntryPoint(BaseFragment::class)
class MineFragment : Hilt_MineFragment() {

    private val viewModel: MineViewModel by viewModels()

    private val binding: FragmentMineBinding by viewBindings(R.layout.fragment_mine)

    /**
     * Hilt injects both adapters before the view callbacks run, so initView and initViewIntent can
     * use them without null checks.
     */
    @Inject
    lateinit var speedyAdapter: SpeedyAdapter

    @Inject
    lateinit var menuAdapter: MenuAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.refresh.setOnRefreshListener {
            lifecycleScope.launch {
                // The spinner stops after 1000 ms whatever happens; lifecycleScope cancels this if
                // the fragment is destroyed first.
                delay(1000)
               binding.refresh.isRefreshing = false
            }
        }
        // The empty default and the blank check send both a missing key and the empty value
        // written by logoff to the logged-out branch.
        val userStr = MMKV.defaultMMKV().getString("user_info", "")
        if(!userStr.isNullOrBlank()){
            // Gson throws if the stored text is not valid JSON for User.
            val user = Gson().fromJson(userStr, User::class.java)
            // If loading the image URL fails, Coil shows the default avatar instead.
            binding.avatar.load(user.img){
                error(R.mipmap.mine_avatar)
            }
            binding.nickname.text = user.nickname
            // The empty listener replaces any earlier login handler, so tapping a signed-in
            // nickname does nothing.
            binding.nickname.setOnClickListener{
            }
        }else {
            binding.avatar.load(R.mipmap.mine_avatar)
            binding.nickname.text = "请登录"
            binding.nickname.setOnClickListener {
                ARouter.getInstance()
                    .build("/Login/login")
                    .navigation()
            }
        }
        binding.speedy.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = speedyAdapter
        }

        binding.menu.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = menuAdapter
        }

    }

    override fun initViewIntent() {
        with(binding) {
            // Taps on null items and items with a blank route are ignored. Each routeParams pair
            // becomes a string extra with first as the key, for example ("id","7") gives
            // withString("id","7").
            speedyAdapter.setItemOnClickListener { view, pos, bo ->
                if(bo != null){
                    if(bo.route.isBlank()){
                        return@setItemOnClickListener
                    }
                    val postcard = ARouter.getInstance().build(bo.route)
                    bo.routeParams?.forEach { param ->
                        postcard.withString(param.first, param.second)
                    }
                    postcard.navigation()
                }
            }

            // Menu taps follow the same rules as the shortcut grid.
            menuAdapter.setItemOnClickListener { view, pos, bo ->
                if(bo != null){
                    if(bo.route.isBlank()){
                        return@setItemOnClickListener
                    }
                    val postcard = ARouter.getInstance().build(bo.route)
                    bo.routeParams?.forEach { param ->
                        postcard.withString(param.first, param.second)
                    }
                    postcard.navigation()
                }
            }
        }
    }

    override fun initObservable() {

        lifecycleScope.launch {
            // Each collect suspends for as long as its flow runs, so every collector needs its own
            // child coroutine; if they ran in sequence, the later ones would never start.
            launch {
                viewModel.mineItems.collect {
                    speedyAdapter.setData(it)
                    // The whole list is redrawn because no change positions are known.
                    speedyAdapter.notifyDataSetChanged()
                }
            }

            launch {
                viewModel.menuItems.collect {
                    menuAdapter.setData(it)
                    menuAdapter.notifyDataSetChanged()
                }
            }

            launch {
                FlowEventBus.with<Boolean>("user_info")
                    .collect(this@MineFragment) {
                        // A false event, or a true one with nothing stored, leaves the current
                        // avatar and nickname unchanged.
                        if(it){
                            val userStr = MMKV.defaultMMKV().getString("user_info", "")
                            if(!userStr.isNullOrBlank()){
                                val user = Gson().fromJson(userStr, User::class.java)
                                binding.avatar.load(user.img){
                                    error(R.mipmap.mine_avatar)
                                }
                                binding.nickname.text = user.nickname
                                binding.nickname.setOnClickListener {}
                            }

                        }
                    }
            }
        }

    }

    /**
     * Clears the login flag and every stored credential string. It then opens the scaffold route
     * with NEW_TASK and CLEAR_TASK, which discards the existing activity stack.
     */
    private fun logoff(){
        MMKV.defaultMMKV().putBoolean("is_login", false)
        MMKV.defaultMMKV().putString("user_info", "")
        MMKV.defaultMMKV().putString("user_token", "")
        MMKV.defaultMMKV().putString("user_sign", "")
        ARouter.getInstance()
            .build("/Scaffold/scaffold")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()
    }

    /**
     * Closing a popup also stops any refresh spinner that is still showing.
     */
    override fun onDismiss(popupView: BasePopupView?) {
        super.onDismiss(popupView)
        binding.refresh.isRefreshing = false
    }
}
