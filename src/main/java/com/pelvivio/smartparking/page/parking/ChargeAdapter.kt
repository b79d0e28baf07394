/*
 * Shows charging-station rows in a RecyclerView, filling a data-bound layout from the Charge at
 * each position in the inherited data list. Null fields show as empty text, and distance is shown
 * in metres or kilometres. Taps on the nav view go to the callback stored by
 * setNavOnClickListener, and taps on the whole row go to the inherited item listener with the
 * view, position and Charge.
 */
package com.pelvivio.smartparking.page.parking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseRecyclerViewAdapter
import com.pelvivio.smartparking.base.BaseRecyclerViewViewHolder
import com.pelvivio.smartparking.databinding.RecyclerviewItemParkingChargeBinding
import com.pelvivio.smartparking.pojo.vo.Charge
import javax.inject.Inject

class ChargeAdapter @Inject constructor() : BaseRecyclerViewAdapter<Charge>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: RecyclerviewItemParkingChargeBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.recyclerview_item_parking_charge,
            parent,
            false
        )
        return BaseRecyclerViewViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewViewHolder, position: Int) {
        // This cast works only because onCreateViewHolder above always wraps this binding type.
        val binding = holder.binding as RecyclerviewItemParkingChargeBinding
        val charge: Charge = data[position]
        // idleCntAC fills the slow slot and idleCnt fills the fast slot; a null count shows blank,
        // not zero.
        binding.slowRemainder.text = (charge.idleCntAC?.toString() ?: "")
        binding.fastRemainder.text = (charge.idleCnt?.toString() ?: "")
        binding.title.text = charge.parkName ?: ""
        binding.description.text = (charge.mainFormat ?: "") + " | 暂无费用信息"
        binding.address.text = charge.parkAddr ?: ""
        binding.distance.text = charge.distance?.run {
            this.toDouble().run {
                return@run  if(this > 100) {
                    String.format("%.2f", this/1000) + "km"
                }else{
                    String.format("%.2f", this) + "m"
                }
            }
        }?:"0m"
        binding.nav.setOnClickListener{
            navOnClickListener.invoke(charge)
        }
        binding.root.setOnClickListener {
            itemOnClickListener?.invoke(
                it,
                position,
                charge
            )
        }
    }

    /**
     * Starts as a no-op, so nav taps do nothing until a callback is set.
     */
    private var navOnClickListener: (Charge)->Unit = {}

    fun setNavOnClickListener(navOnClickListener: (Charge)->Unit){
        this.navOnClickListener = navOnClickListener
    }
}
