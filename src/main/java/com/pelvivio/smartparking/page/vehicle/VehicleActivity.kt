/*
 * Lists the signed-in user's plates. initData asks the view model to load them. Each list the view
 * model publishes replaces the adapter's data and switches the recycler between the list and the
 * VehicleUnbound state. A bind or delete event carrying true starts another load, so the list
 * refreshes through the same collector.
 */
package com.pelvivio.smartparking.page.vehicle

import android.annotation.SuppressLint
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseActivity
import com.pelvivio.smartparking.base.viewBindings
import com.pelvivio.smartparking.databinding.ActivityVehicleBinding
import com.pelvivio.smartparking.page.state.VehicleUnbound
import com.pelvivio.smartparking.router.RouterPath
import com.pelvivio.smartparking.util.Constant
import com.pelvivio.smartparking.util.FlowEventBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dylanc.loadingstateview.LoadingStateView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The signed-in user's plates. A row opens the plate's detail; "add" and the empty state open
 * binding. A plate bound or deleted elsewhere reloads the list.
 */
@Route(path = RouterPath.Mine.PAGE_VEHICLE, extras = Constant.LOGIN_INTERCEPTOR_TAG)
@AndroidEntryPoint(BaseActivity::class)
class VehicleActivity : Hilt_VehicleActivity() {

    private val viewModel by viewModels<VehicleViewModel>()
    private val binding by viewBindings<ActivityVehicleBinding>(R.layout.activity_vehicle)

    @Inject
    lateinit var vehicleAdapter: VehicleAdapter

    /**
     * Built lazily, on the first list the collector receives. It wraps the recycler, so the
     * unbound view takes the recycler's place. That view's action opens binding, as the add button
     * does.
     */
    private val vehicleState by lazy {
        LoadingStateView(binding.recyclerView).apply {
            register(VehicleUnbound { bind() })
        }
    }

    override fun initView() {
        binding.toolBar.back.setOnClickListener {
            finish()
        }
        binding.toolBar.title.text = "车辆管理"
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = vehicleAdapter
    }

    override fun initViewIntent() {
        vehicleAdapter.setItemOnClickListener { _, _, item ->
            ARouter.getInstance()
                .build(RouterPath.Mine.PAGE_VEHICLE_DETAIL)
                .withString("carNo", item.carno)
                .navigation()
        }
        binding.btnAdd.setOnClickListener {
            bind()
        }
    }

    override fun initData() {
        viewModel.getVehicle()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initObservable() {
        lifecycleScope.launch {
            viewModel.vehicleItems.collect {
                vehicleAdapter.setData(it)
                vehicleAdapter.notifyDataSetChanged()
                // An empty list shows the unbound state instead of a blank list. Any non-empty
                // list brings the recycler back.
                if (it.isEmpty()) vehicleState.showView(VehicleUnbound::class.java) else vehicleState.showContentView()
            }
        }
        // Both event buses reload only on true, and a false event changes nothing.
        FlowEventBus.with<Boolean>("bindVehicle").collect(this) {
            if (it) viewModel.getVehicle()
        }
        FlowEventBus.with<Boolean>("deleteVehicle").collect(this) {
            if (it) viewModel.getVehicle()
        }
    }

    /**
     * The add button and the unbound state's action both call this, so they open the same bind
     * page.
     */
    private fun bind() {
        ARouter.getInstance().build(RouterPath.Mine.PAGE_VEHICLE_BIND).navigation()
    }
}
