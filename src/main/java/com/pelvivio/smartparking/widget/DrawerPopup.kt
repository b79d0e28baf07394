/*
 * Builds the drawer's body from popup_drawer and fills it from two inputs that may arrive in
 * either order. userInfo stores the user and draws it only while a binding exists, and onCreate
 * binds the content view and redraws any stored user. setData passes the menu to the adapter. The
 * adapter is created with the popup, so it can take rows before onCreate attaches it to the list.
 * A row click either switches the scaffold's page through openScaffold or navigates by its route,
 * and then closes the drawer.
 */
package com.pelvivio.smartparking.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseRecyclerViewAdapter
import com.pelvivio.smartparking.base.BaseRecyclerViewViewHolder
import com.pelvivio.smartparking.databinding.PopupDrawerBinding
import com.pelvivio.smartparking.databinding.RecyclerviewItemDrawerBinding
import com.pelvivio.smartparking.page.portal.openScaffold
import com.pelvivio.smartparking.pojo.bo.MenuBO
import com.pelvivio.smartparking.pojo.vo.User
import com.pelvivio.smartparking.router.RouterPath
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.DrawerPopupView
import kotlinx.coroutines.launch

/**
 * The home screen's side drawer: the signed-in user and the menu. The user and the menu may be
 * given before the drawer is first shown; they are shown once its views exist.
 */
class DrawerPopup(val mContext: Context) : DrawerPopupView(mContext) {

    private var binding: PopupDrawerBinding? = null
    private var user: User? = null
    private val adapter = DrawerAdapter()

    override fun getImplLayoutId(): Int {
        return R.layout.popup_drawer
    }

    override fun onCreate() {
        super.onCreate()

        // The layout is the first child of the drawer's content container. Binding that existing
        // view reuses it instead of inflating the layout again.
        binding = DataBindingUtil.bind(drawerContentContainer[0])
        binding?.recyclerView?.layoutManager = LinearLayoutManager(mContext)
        binding?.recyclerView?.adapter = adapter
        // Draws a user that was given before the views existed. Later userInfo calls draw
        // directly.
        user?.let { userInfo(it) }

        // A row closes the drawer and opens its route; the scaffold's rows switch its page.
        adapter.setItemOnClickListener { _, _, bo ->
            if (bo.route == RouterPath.Scaffold.PAGE_SCAFFOLD) {
                // openScaffold suspends, so it runs in the lifecycle scope of the view tree's
                // owner. If no owner is found, the click only dismisses the drawer.
                findViewTreeLifecycleOwner()?.lifecycleScope?.launch { openScaffold(bo) }
            } else {
                ARouter.getInstance().build(bo.route).navigation()
            }
            dismiss()
        }
    }

    fun userInfo(user: User) {
        this.user = user
        binding?.run {
            avatar.load(user.img) {
                error(R.mipmap.mine_avatar)
            }
            nickname.text = user.nickname
            phone.text = user.mobile
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(items: List<MenuBO>) {
        adapter.setData(items)
        adapter.notifyDataSetChanged()
    }

    inner class DrawerAdapter : BaseRecyclerViewAdapter<MenuBO>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseRecyclerViewViewHolder {
            val binding = DataBindingUtil.inflate<RecyclerviewItemDrawerBinding>(
                LayoutInflater.from(parent.context),
                R.layout.recyclerview_item_drawer,
                parent,
                false
            )
            return BaseRecyclerViewViewHolder(binding)
        }

        override fun onBindViewHolder(holder: BaseRecyclerViewViewHolder, position: Int) {
            val itemBinding = holder.binding as RecyclerviewItemDrawerBinding
            val model = data[position]
            itemBinding.icon.setImageResource(model.icon)
            itemBinding.content.text = model.content
            itemBinding.root.setOnClickListener {
                // The listener gets the position and model captured when this row was bound.
                itemOnClickListener.invoke(it, position, model)
            }
        }
    }
}
