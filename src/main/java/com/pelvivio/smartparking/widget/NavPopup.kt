/*
 * Bottom sheet that lists three external map apps and passes a route to whichever one is tapped.
 * onCreate binds the inflated layout and fills a NavAdapter with OUTSIDE. A row click calls nav
 * with its position, which picks one of three launchers. Each launcher builds a scheme URI from
 * the start and destination fields and starts an ACTION_VIEW activity. The start point and the
 * names may be null; only dLatLng is required.
 */
package com.pelvivio.smartparking.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.amap.LatLng
import com.pelvivio.smartparking.base.BaseRecyclerViewAdapter
import com.pelvivio.smartparking.base.BaseRecyclerViewViewHolder
import com.pelvivio.smartparking.databinding.PopupNavBinding
import com.pelvivio.smartparking.databinding.RecyclerviewItemNavBinding
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.BottomPopupView

class NavPopup(
    val mContext: Context,
    val sLatLng: LatLng?,
    val sName: String?,
    val dLatLng: LatLng,
    val dName: String?
): BottomPopupView(mContext) {

    lateinit var binding: PopupNavBinding

    companion object {
        /**
         * Order matters: index 0, 1 and 2 map to aMap, baiduMap and tencentMap in nav.
         */
        private val OUTSIDE = arrayListOf("高德地图", "百度地图", "腾讯地图")
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_nav
    }

    override fun onCreate() {
        super.onCreate()

        binding = DataBindingUtil.bind(bottomPopupContainer[0])!!

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        val adapter = NavAdapter()
        adapter.setData(OUTSIDE)
        recyclerView.adapter = adapter

        binding.cancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Position comes from the adapter row, and any index outside 0..2 launches nothing. The popup
     * closes after every attempt, whether an app started or the toast was shown.
     */
    private fun nav(position: Int, data: String) {
        when(position) {
            0 -> aMap()
            1 -> baiduMap()
            2 -> tencentMap()
        }
        dismiss()
    }

    /**
     * Inner class so that row clicks can reach the popup's private nav.
     */
    inner class NavAdapter: BaseRecyclerViewAdapter<String>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseRecyclerViewViewHolder {
            val binding = DataBindingUtil.inflate<RecyclerviewItemNavBinding>(
                LayoutInflater.from(parent.context),
                R.layout.recyclerview_item_nav, parent, false)

            return BaseRecyclerViewViewHolder(binding)
        }

        override fun onBindViewHolder(holder: BaseRecyclerViewViewHolder, position: Int) {
            val binding = holder.binding as RecyclerviewItemNavBinding
            // data is the list given to setData, here OUTSIDE.
            val item = data[position]
            binding.content.text = item
            binding.root.setOnClickListener {
                nav(position, item)
            }
        }

    }

    /**
     * 调用高德地图
     */
    private fun aMap() {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // Start and destination coordinates and names go into one route-plan URI; with sLatLng
            // null, the string template writes the text null for slat and slon.
            intent.data = Uri.parse("amapuri://route/plan/?sid=&slat=${sLatLng?.latitude}&slon=${sLatLng?.longitude}&sname=${sName}&did=&dlat=${dLatLng.latitude}&dlon=${dLatLng.longitude}&dname=${dName}&dev=0&t=0")
            // If no app handles the scheme, startActivity throws and the catch shows the
            // install-an-app toast instead of crashing.
            context.startActivity(intent)
        } catch (e:Exception) {
            e.stackTrace
            ToastUtils.showLong("请先安装第三方导航软件")
        }
    }

    /**
     * 调用百度地图
     */
    private fun baiduMap() {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // Only the destination is sent here; coord_type names the coordinate system assumed
            // for dLatLng.
            intent.data = Uri.parse("baidumap://map/navi?location=${dLatLng.latitude},${dLatLng.longitude}&query=${dName}&coord_type=gcj02&src=com.pelvivio.smartparking")
            context.startActivity(intent)
        } catch (e:Exception) {
            e.stackTrace
            ToastUtils.showLong("请先安装第三方导航软件")
        }
    }

    /**
     * 调用腾讯地图
     */
    private fun tencentMap() {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // Both ends go in as a name plus a "lat,lon" pair for a driving route.
            intent.data = Uri.parse("qqmap://map/routeplan?type=drive&from=${sName}&fromcoord=${sLatLng?.latitude},${sLatLng?.longitude}&to=${dName}&tocoord=${dLatLng.latitude},${dLatLng.longitude}&referer=YOUR_TENCENT_MAP_KEY")
            context.startActivity(intent)
        } catch (e:Exception) {
            e.stackTrace
            ToastUtils.showLong("请先安装第三方导航软件")
        }
    }


}
