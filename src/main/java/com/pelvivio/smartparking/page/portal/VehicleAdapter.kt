/*
 * Feeds a banner with one page per VehicleBO, showing the licence plate. When the vehicle has a
 * park name, the page also shows its fee, location, date and a payment button. Pages use
 * data-binding holders created in onCreateHolder and filled in onBindView. Two public callbacks,
 * one for the whole page and one for the payment button, receive the tapped view, the position and
 * the vehicle. The list passed to BannerAdapter here starts empty.
 */
package com.pelvivio.smartparking.page.portal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.pelvivio.smartparking.R
import com.pelvivio.smartparking.base.BaseRecyclerViewViewHolder
import com.pelvivio.smartparking.databinding.RecyclerviewItemPortalVehicleBinding
import com.pelvivio.smartparking.pojo.bo.VehicleBO
import com.youth.banner.adapter.BannerAdapter
import javax.inject.Inject

class VehicleAdapter @Inject constructor() : BannerAdapter<VehicleBO, BaseRecyclerViewViewHolder>(
    emptyList()
) {

    /**
     * Both callbacks are nullable and read at tap time, so they can be assigned after pages are
     * bound, and taps do nothing while they are null.
     */
    var itemOnClickListener: ((View, Int, VehicleBO) -> Unit)? = null
    var paymentOnClickListener: ((View, Int, VehicleBO) -> Unit)? = null

    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewViewHolder {
        val binding: RecyclerviewItemPortalVehicleBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.recyclerview_item_portal_vehicle,
            parent,
            false
        )
        return BaseRecyclerViewViewHolder(binding)
    }

    override fun onBindView(
        holder: BaseRecyclerViewViewHolder,
        data: VehicleBO,
        position: Int,
        size: Int
    ) {
        val itemBinding: RecyclerviewItemPortalVehicleBinding = holder.binding as RecyclerviewItemPortalVehicleBinding
        itemBinding.licensePlate.text = data.licensePlate
        // A non-blank parkName selects the parked layout; a null, empty or whitespace-only name
        // falls to the else branch.
        if (data.parkName.isNullOrBlank().not()) {
            itemBinding.amount.text = data.parkingFee
            itemBinding.location.text = data.parkName
            itemBinding.date.text = data.parkingDate
            itemBinding.amountGroup.isVisible = true
            itemBinding.payment.isVisible = true
        } else {
            // Views are reused between pages, so this branch overwrites location and date and
            // hides the fee group and payment button that the other branch may have shown.
            itemBinding.location.text = "车辆未入场"
            itemBinding.date.text = ""
            itemBinding.amountGroup.isVisible = false
            itemBinding.payment.isVisible = false
        }

        // The click reports the payment button as the view, so callers can tell it apart from a
        // whole-page tap.
        itemBinding.payment.setOnClickListener {
            paymentOnClickListener?.invoke(it, position, data)
        }

        itemBinding.root.setOnClickListener {
            itemOnClickListener?.invoke(it, position, data)
        }
    }
}
