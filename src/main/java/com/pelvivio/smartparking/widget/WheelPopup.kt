/*
 * Bottom picker that shows a title and a wheel of strings and returns the chosen one. Items may be
 * set before or after the popup is created; onCreate applies whatever list is stored at that
 * point.
 */
package com.pelvivio.smartparking.widget

import android.content.Context
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.databinding.PopupWheelBinding
import com.lxj.xpopup.core.BottomPopupView

class WheelPopup(
    mContext: Context,
    val title: String
): BottomPopupView(mContext) {

    val mContext = mContext
    private lateinit var binding: PopupWheelBinding
    private var items = listOf<String>()
    private var onSelected = {_:String? -> }

    fun setData(items: List<String>) {
        try {
            // Stored first so the list survives when the next line throws because binding is not
            // set yet.
            this.items = items
            binding.wheelView.setData(items)
        }catch (e: Exception){
            // binding is not created before onCreate; items are applied there
        }
    }

    fun setOnConfirm(onSelected: (String?) -> Unit) {
        this.onSelected = onSelected
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_wheel
    }

    override fun onCreate() {
        super.onCreate()
        //binding必须获得，否则无法更新Ui
        binding = DataBindingUtil.bind(bottomPopupContainer[0])!!

        binding.tvTitle.text = title

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            dismiss()
            // getOrNull gives null for an empty list or a position past the end, so the callback
            // receives String?.
            onSelected.invoke(items.getOrNull(binding.wheelView.currentPosition))
        }

        binding.wheelView.setData(items)
    }
}
