/*
 * Maps the app's layout resource ids to the binding classes that wrap an inflated view of each
 * layout. A layout id is first turned into a compact internal id from 1 to 66. That internal id
 * picks one of two switch helpers, split at 50 ids each. The chosen helper checks that the view's
 * tag matches the one tag expected for that layout before it builds the binding. Two more lookup
 * tables answer the reverse questions: from a tag string back to a layout id, and from a variable
 * id to its name. The mapper also lists one more mapper from the base adapters library as its
 * dependency.
 */
package com.pelvivio.smartparking;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.smartparking.databinding.ActivityAboutBindingImpl;
import com.pelvivio.smartparking.databinding.ActivityBrowserBindingImpl;
import com.pelvivio.smartparking.databinding.ActivityCancelAccountBindingImpl;
import com.pelvivio.smartparking.databinding.ActivityCouponBindingImpl;
import com.pelvivio.smartparking.databinding.ActivityGuideBindingImpl;
import com.pelvivio.smartparking.databinding.ActivityInvoiceBindingImpl;
import com.pelvivio.smartparking.databinding.ActivityLeaseBindingImpl;
import com.pelvivio.smartparking.databinding.ActivityLoginBindingImpl;
import com.pelvivio.smartparking.databinding.ActivityMonthlyAppliedBindingImpl;
import com.pelvivio.smartparking.databinding.ActivityMonthlyApplyBindingImpl;
import com.pelvivio.smartparking.databinding.ActivityMonthlyBindingImpl;
import com.pelvivio.smartparking.databinding.ActivityMonthlyMayApplyBindingImpl;
import com.pelvivio.smartparking.databinding.ActivityMonthlyRenewBindingImpl;
import com.pelvivio.smartparking.databinding.ActivityOrderBindingImpl;
import com.pelvivio.smartparking.databinding.ActivityOrderDetailBindingImpl;
import com.pelvivio.smartparking.databinding.ActivityOrderQueryBindingImpl;
import com.pelvivio.smartparking.databinding.ActivityParkingDetailBindingImpl;
import com.pelvivio.smartparking.databinding.ActivityPersonalInfoBindingImpl;
import com.pelvivio.smartparking.databinding.ActivityScaffoldBindingImpl;
import com.pelvivio.smartparking.databinding.ActivitySettingBindingImpl;
import com.pelvivio.smartparking.databinding.ActivitySplashscreenBindingImpl;
import com.pelvivio.smartparking.databinding.ActivityVehicleBindBindingImpl;
import com.pelvivio.smartparking.databinding.ActivityVehicleBindingImpl;
import com.pelvivio.smartparking.databinding.ActivityVehicleDetailBindingImpl;
import com.pelvivio.smartparking.databinding.ActivityWalletBindingImpl;
import com.pelvivio.smartparking.databinding.DialogProtocolPolicyBindingImpl;
import com.pelvivio.smartparking.databinding.FragmentBrowserBindingImpl;
import com.pelvivio.smartparking.databinding.FragmentMapBindingImpl;
import com.pelvivio.smartparking.databinding.FragmentMineBindingImpl;
import com.pelvivio.smartparking.databinding.FragmentNewsBindingImpl;
import com.pelvivio.smartparking.databinding.FragmentOrderBindingImpl;
import com.pelvivio.smartparking.databinding.FragmentOrderDetailNoInfoBindingImpl;
import com.pelvivio.smartparking.databinding.FragmentOrderDetailNoPaymentBindingImpl;
import com.pelvivio.smartparking.databinding.FragmentOrderDetailNoSupportBindingImpl;
import com.pelvivio.smartparking.databinding.FragmentParkingBindingImpl;
import com.pelvivio.smartparking.databinding.FragmentPortalBindingImpl;
import com.pelvivio.smartparking.databinding.LayoutGlobeEmptyBindingImpl;
import com.pelvivio.smartparking.databinding.LayoutGlobeUndevelopedBindingImpl;
import com.pelvivio.smartparking.databinding.LayoutPortalVehicleUnboundBindingImpl;
import com.pelvivio.smartparking.databinding.LayoutPortalVehicleUnlistedBindingImpl;
import com.pelvivio.smartparking.databinding.LayoutToolbarBindingImpl;
import com.pelvivio.smartparking.databinding.LayoutVehicleUnboundBindingImpl;
import com.pelvivio.smartparking.databinding.PopupDrawerBindingImpl;
import com.pelvivio.smartparking.databinding.PopupImagePreviewBindingImpl;
import com.pelvivio.smartparking.databinding.PopupInputTipsBindingImpl;
import com.pelvivio.smartparking.databinding.PopupNavBindingImpl;
import com.pelvivio.smartparking.databinding.PopupUpdateBindingImpl;
import com.pelvivio.smartparking.databinding.PopupWheelBindingImpl;
import com.pelvivio.smartparking.databinding.RecyclerviewItemDrawerBindingImpl;
import com.pelvivio.smartparking.databinding.RecyclerviewItemInputTipsBindingImpl;
import com.pelvivio.smartparking.databinding.RecyclerviewItemMapBindingImpl;
import com.pelvivio.smartparking.databinding.RecyclerviewItemMineMenuBindingImpl;
import com.pelvivio.smartparking.databinding.RecyclerviewItemMineSpeedyBindingImpl;
import com.pelvivio.smartparking.databinding.RecyclerviewItemMonthlyAppliedBindingImpl;
import com.pelvivio.smartparking.databinding.RecyclerviewItemMonthlyBindingImpl;
import com.pelvivio.smartparking.databinding.RecyclerviewItemMonthlyMapApplyBindingImpl;
import com.pelvivio.smartparking.databinding.RecyclerviewItemNavBindingImpl;
import com.pelvivio.smartparking.databinding.RecyclerviewItemOrderBindingImpl;
import com.pelvivio.smartparking.databinding.RecyclerviewItemParkingChargeBindingImpl;
import com.pelvivio.smartparking.databinding.RecyclerviewItemParkingParkingBindingImpl;
import com.pelvivio.smartparking.databinding.RecyclerviewItemPortalKingKongBindingImpl;
import com.pelvivio.smartparking.databinding.RecyclerviewItemPortalVehicleBindingImpl;
import com.pelvivio.smartparking.databinding.RecyclerviewItemSettingBindingImpl;
import com.pelvivio.smartparking.databinding.RecyclerviewItemVehicleBindingImpl;
import com.pelvivio.smartparking.databinding.ViewCarNumberInputBindingImpl;
import com.pelvivio.smartparking.databinding.ViewKeyboardCompositeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper, so each override below follows that base
 * class's contract. Methods return null, or 0 in getLayoutId, when a layout or id is not one this
 * class knows, and throw only when the layout is known but the view's tag is missing or wrong. All
 * tables are static and are filled in static initialisers, so every instance of this class shares
 * them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0. SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder relies on that 0 to mean an unknown layout. An internal id of 0 would make its
   * layout look unknown.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * Internal ids are dense and rise by one per layout in this list. The bucket arithmetic in
   * getDataBinder needs them contiguous, so a new layout should take the next free number rather
   * than reuse or skip one.
   */
  private static final int LAYOUT_ACTIVITYBROWSER = 2;

  private static final int LAYOUT_ACTIVITYCANCELACCOUNT = 3;

  private static final int LAYOUT_ACTIVITYCOUPON = 4;

  private static final int LAYOUT_ACTIVITYGUIDE = 5;

  private static final int LAYOUT_ACTIVITYINVOICE = 6;

  private static final int LAYOUT_ACTIVITYLEASE = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYMONTHLY = 9;

  private static final int LAYOUT_ACTIVITYMONTHLYAPPLIED = 10;

  private static final int LAYOUT_ACTIVITYMONTHLYAPPLY = 11;

  private static final int LAYOUT_ACTIVITYMONTHLYMAYAPPLY = 12;

  private static final int LAYOUT_ACTIVITYMONTHLYRENEW = 13;

  private static final int LAYOUT_ACTIVITYORDER = 14;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 15;

  private static final int LAYOUT_ACTIVITYORDERQUERY = 16;

  private static final int LAYOUT_ACTIVITYPARKINGDETAIL = 17;

  private static final int LAYOUT_ACTIVITYPERSONALINFO = 18;

  private static final int LAYOUT_ACTIVITYSCAFFOLD = 19;

  private static final int LAYOUT_ACTIVITYSETTING = 20;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 21;

  private static final int LAYOUT_ACTIVITYVEHICLE = 22;

  private static final int LAYOUT_ACTIVITYVEHICLEBIND = 23;

  private static final int LAYOUT_ACTIVITYVEHICLEDETAIL = 24;

  private static final int LAYOUT_ACTIVITYWALLET = 25;

  /**
   * Ids 26 to 36 cover the dialog and fragment layouts. Like every id up to 50, each must have a
   * matching case in internalGetViewDataBinding0, or getDataBinder falls through to null for that
   * layout.
   */
  private static final int LAYOUT_DIALOGPROTOCOLPOLICY = 26;

  private static final int LAYOUT_FRAGMENTBROWSER = 27;

  private static final int LAYOUT_FRAGMENTMAP = 28;

  private static final int LAYOUT_FRAGMENTMINE = 29;

  private static final int LAYOUT_FRAGMENTNEWS = 30;

  private static final int LAYOUT_FRAGMENTORDER = 31;

  private static final int LAYOUT_FRAGMENTORDERDETAILNOINFO = 32;

  private static final int LAYOUT_FRAGMENTORDERDETAILNOPAYMENT = 33;

  private static final int LAYOUT_FRAGMENTORDERDETAILNOSUPPORT = 34;

  private static final int LAYOUT_FRAGMENTPARKING = 35;

  private static final int LAYOUT_FRAGMENTPORTAL = 36;

  private static final int LAYOUT_LAYOUTGLOBEEMPTY = 37;

  private static final int LAYOUT_LAYOUTGLOBEUNDEVELOPED = 38;

  private static final int LAYOUT_LAYOUTPORTALVEHICLEUNBOUND = 39;

  private static final int LAYOUT_LAYOUTPORTALVEHICLEUNLISTED = 40;

  private static final int LAYOUT_LAYOUTTOOLBAR = 41;

  private static final int LAYOUT_LAYOUTVEHICLEUNBOUND = 42;

  private static final int LAYOUT_POPUPDRAWER = 43;

  private static final int LAYOUT_POPUPIMAGEPREVIEW = 44;

  private static final int LAYOUT_POPUPINPUTTIPS = 45;

  private static final int LAYOUT_POPUPNAV = 46;

  private static final int LAYOUT_POPUPUPDATE = 47;

  private static final int LAYOUT_POPUPWHEEL = 48;

  private static final int LAYOUT_RECYCLERVIEWITEMDRAWER = 49;

  /**
   * 50 is the highest id served by internalGetViewDataBinding0, because (50 - 1) / 50 = 0 in
   * getDataBinder. Moving this case into the other helper would make the layout unreachable.
   */
  private static final int LAYOUT_RECYCLERVIEWITEMINPUTTIPS = 50;

  /**
   * 51 is the first id routed to internalGetViewDataBinding1, because (51 - 1) / 50 = 1. Every id
   * from here to 66 must have its case in that helper instead.
   */
  private static final int LAYOUT_RECYCLERVIEWITEMMAP = 51;

  private static final int LAYOUT_RECYCLERVIEWITEMMINEMENU = 52;

  private static final int LAYOUT_RECYCLERVIEWITEMMINESPEEDY = 53;

  private static final int LAYOUT_RECYCLERVIEWITEMMONTHLY = 54;

  private static final int LAYOUT_RECYCLERVIEWITEMMONTHLYAPPLIED = 55;

  private static final int LAYOUT_RECYCLERVIEWITEMMONTHLYMAPAPPLY = 56;

  private static final int LAYOUT_RECYCLERVIEWITEMNAV = 57;

  private static final int LAYOUT_RECYCLERVIEWITEMORDER = 58;

  private static final int LAYOUT_RECYCLERVIEWITEMPARKINGCHARGE = 59;

  private static final int LAYOUT_RECYCLERVIEWITEMPARKINGPARKING = 60;

  private static final int LAYOUT_RECYCLERVIEWITEMPORTALKINGKONG = 61;

  private static final int LAYOUT_RECYCLERVIEWITEMPORTALVEHICLE = 62;

  private static final int LAYOUT_RECYCLERVIEWITEMSETTING = 63;

  private static final int LAYOUT_RECYCLERVIEWITEMVEHICLE = 64;

  private static final int LAYOUT_VIEWCARNUMBERINPUT = 65;

  /**
   * Highest internal id, matching the table capacity of 66 below. A 67th layout would still land
   * in the second helper, since (67 - 1) / 50 = 1. A layout numbered 101 or above would compute
   * bucket 2, which getDataBinder has no case for.
   */
  private static final int LAYOUT_VIEWKEYBOARDCOMPOSITE = 66;

  /**
   * Forward table from an R.layout resource id to the internal id above. Its capacity of 66 is one
   * slot per layout put in the static block, so it is filled without growing. After the static
   * block, this class only reads the table.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(66);

  static {
    // Runs once, when the class is initialised, before any method here can read the table. Each
    // put pairs one resource id with one internal id. If two resource ids shared an internal id,
    // both would build the same binding class and one would always fail the tag check. The order
    // of the puts does not matter.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browser, LAYOUT_ACTIVITYBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_account, LAYOUT_ACTIVITYCANCELACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon, LAYOUT_ACTIVITYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice, LAYOUT_ACTIVITYINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lease, LAYOUT_ACTIVITYLEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monthly, LAYOUT_ACTIVITYMONTHLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monthly_applied, LAYOUT_ACTIVITYMONTHLYAPPLIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monthly_apply, LAYOUT_ACTIVITYMONTHLYAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monthly_may_apply, LAYOUT_ACTIVITYMONTHLYMAYAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monthly_renew, LAYOUT_ACTIVITYMONTHLYRENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_query, LAYOUT_ACTIVITYORDERQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parking_detail, LAYOUT_ACTIVITYPARKINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info, LAYOUT_ACTIVITYPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scaffold, LAYOUT_ACTIVITYSCAFFOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splashscreen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle, LAYOUT_ACTIVITYVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle_bind, LAYOUT_ACTIVITYVEHICLEBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle_detail, LAYOUT_ACTIVITYVEHICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_protocol_policy, LAYOUT_DIALOGPROTOCOLPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browser, LAYOUT_FRAGMENTBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_detail_no_info, LAYOUT_FRAGMENTORDERDETAILNOINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_detail_no_payment, LAYOUT_FRAGMENTORDERDETAILNOPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_detail_no_support, LAYOUT_FRAGMENTORDERDETAILNOSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parking, LAYOUT_FRAGMENTPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_portal, LAYOUT_FRAGMENTPORTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_globe_empty, LAYOUT_LAYOUTGLOBEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_globe_undeveloped, LAYOUT_LAYOUTGLOBEUNDEVELOPED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_portal_vehicle_unbound, LAYOUT_LAYOUTPORTALVEHICLEUNBOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_portal_vehicle_unlisted, LAYOUT_LAYOUTPORTALVEHICLEUNLISTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vehicle_unbound, LAYOUT_LAYOUTVEHICLEUNBOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_drawer, LAYOUT_POPUPDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_image_preview, LAYOUT_POPUPIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_input_tips, LAYOUT_POPUPINPUTTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_nav, LAYOUT_POPUPNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_update, LAYOUT_POPUPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_wheel, LAYOUT_POPUPWHEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_item_drawer, LAYOUT_RECYCLERVIEWITEMDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_item_input_tips, LAYOUT_RECYCLERVIEWITEMINPUTTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_item_map, LAYOUT_RECYCLERVIEWITEMMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_item_mine_menu, LAYOUT_RECYCLERVIEWITEMMINEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_item_mine_speedy, LAYOUT_RECYCLERVIEWITEMMINESPEEDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_item_monthly, LAYOUT_RECYCLERVIEWITEMMONTHLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_item_monthly_applied, LAYOUT_RECYCLERVIEWITEMMONTHLYAPPLIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_item_monthly_map_apply, LAYOUT_RECYCLERVIEWITEMMONTHLYMAPAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_item_nav, LAYOUT_RECYCLERVIEWITEMNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_item_order, LAYOUT_RECYCLERVIEWITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_item_parking_charge, LAYOUT_RECYCLERVIEWITEMPARKINGCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_item_parking_parking, LAYOUT_RECYCLERVIEWITEMPARKINGPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_item_portal_king_kong, LAYOUT_RECYCLERVIEWITEMPORTALKINGKONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_item_portal_vehicle, LAYOUT_RECYCLERVIEWITEMPORTALVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_item_setting, LAYOUT_RECYCLERVIEWITEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_item_vehicle, LAYOUT_RECYCLERVIEWITEMVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_car_number_input, LAYOUT_VIEWCARNUMBERINPUT);
    // Last of 66 entries. Every layout listed here also needs an expected-tag case in one helper,
    // and a tag entry in InnerLayoutIdLookup, so the forward and reverse lookups agree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_keyboard_composite, LAYOUT_VIEWKEYBOARDCOMPOSITE);
  }

  /**
   * Builds the binding for internal ids 1 to 50. getDataBinder has already checked that the tag is
   * non-null. Each case compares the tag to the one string it expects and either returns a new
   * binding or throws, so a case never falls through to the next one.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Switches on the internal id, not the resource id. R.layout values are not small or dense,
    // while internal ids 1 to 50 are.
    switch(internalId) {
      // Example: a view inflated from activity_about gets internal id 1 from the table. Its tag
      // must equal the string below exactly, and if it does, a fresh ActivityAboutBindingImpl is
      // returned for that view.
      case  LAYOUT_ACTIVITYABOUT: {
        // The literal is put first so that equals is called on a non-null string. The comparison
        // just returns false for an unexpected tag object instead of throwing a
        // NullPointerException.
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        // Reached when the view belongs to this layout id but carries some other tag, for instance
        // a tag written for a different layout or a non-string object. The message includes the
        // received tag to make that mismatch visible.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBROWSER: {
        if ("layout/activity_browser_0".equals(tag)) {
          return new ActivityBrowserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCANCELACCOUNT: {
        if ("layout/activity_cancel_account_0".equals(tag)) {
          return new ActivityCancelAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cancel_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUPON: {
        if ("layout/activity_coupon_0".equals(tag)) {
          return new ActivityCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDE: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICE: {
        if ("layout/activity_invoice_0".equals(tag)) {
          return new ActivityInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEASE: {
        if ("layout/activity_lease_0".equals(tag)) {
          return new ActivityLeaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lease is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONTHLY: {
        if ("layout/activity_monthly_0".equals(tag)) {
          return new ActivityMonthlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monthly is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONTHLYAPPLIED: {
        if ("layout/activity_monthly_applied_0".equals(tag)) {
          return new ActivityMonthlyAppliedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monthly_applied is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONTHLYAPPLY: {
        if ("layout/activity_monthly_apply_0".equals(tag)) {
          return new ActivityMonthlyApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monthly_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONTHLYMAYAPPLY: {
        if ("layout/activity_monthly_may_apply_0".equals(tag)) {
          return new ActivityMonthlyMayApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monthly_may_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONTHLYRENEW: {
        if ("layout/activity_monthly_renew_0".equals(tag)) {
          return new ActivityMonthlyRenewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monthly_renew is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDER: {
        if ("layout/activity_order_0".equals(tag)) {
          return new ActivityOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAIL: {
        if ("layout/activity_order_detail_0".equals(tag)) {
          return new ActivityOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERQUERY: {
        if ("layout/activity_order_query_0".equals(tag)) {
          return new ActivityOrderQueryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_query is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARKINGDETAIL: {
        if ("layout/activity_parking_detail_0".equals(tag)) {
          return new ActivityParkingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_parking_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALINFO: {
        if ("layout/activity_personal_info_0".equals(tag)) {
          return new ActivityPersonalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCAFFOLD: {
        if ("layout/activity_scaffold_0".equals(tag)) {
          return new ActivityScaffoldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scaffold is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASHSCREEN: {
        if ("layout/activity_splashscreen_0".equals(tag)) {
          return new ActivitySplashscreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splashscreen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVEHICLE: {
        if ("layout/activity_vehicle_0".equals(tag)) {
          return new ActivityVehicleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vehicle is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVEHICLEBIND: {
        if ("layout/activity_vehicle_bind_0".equals(tag)) {
          return new ActivityVehicleBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vehicle_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVEHICLEDETAIL: {
        if ("layout/activity_vehicle_detail_0".equals(tag)) {
          return new ActivityVehicleDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vehicle_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLET: {
        if ("layout/activity_wallet_0".equals(tag)) {
          return new ActivityWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
      }
      // Dialog layouts follow the same rule as activity layouts: one exact tag, then a new binding
      // over the given root view.
      case  LAYOUT_DIALOGPROTOCOLPOLICY: {
        if ("layout/dialog_protocol_policy_0".equals(tag)) {
          return new DialogProtocolPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_protocol_policy is invalid. Received: " + tag);
      }
      // Fragment layouts from id 27 to 36 use the same check-then-construct pattern. Only the
      // expected tag string and the binding class change from case to case.
      case  LAYOUT_FRAGMENTBROWSER: {
        if ("layout/fragment_browser_0".equals(tag)) {
          return new FragmentBrowserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_browser is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAP: {
        if ("layout/fragment_map_0".equals(tag)) {
          return new FragmentMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWS: {
        if ("layout/fragment_news_0".equals(tag)) {
          return new FragmentNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDER: {
        if ("layout/fragment_order_0".equals(tag)) {
          return new FragmentOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERDETAILNOINFO: {
        if ("layout/fragment_order_detail_no_info_0".equals(tag)) {
          return new FragmentOrderDetailNoInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_detail_no_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERDETAILNOPAYMENT: {
        if ("layout/fragment_order_detail_no_payment_0".equals(tag)) {
          return new FragmentOrderDetailNoPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_detail_no_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERDETAILNOSUPPORT: {
        if ("layout/fragment_order_detail_no_support_0".equals(tag)) {
          return new FragmentOrderDetailNoSupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_detail_no_support is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARKING: {
        if ("layout/fragment_parking_0".equals(tag)) {
          return new FragmentParkingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPORTAL: {
        if ("layout/fragment_portal_0".equals(tag)) {
          return new FragmentPortalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_portal is invalid. Received: " + tag);
      }
      // The layout_* cases cover layouts that can also be included in other screens. They still
      // need the root view's own tag to match, just like a full screen.
      case  LAYOUT_LAYOUTGLOBEEMPTY: {
        if ("layout/layout_globe_empty_0".equals(tag)) {
          return new LayoutGlobeEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_globe_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGLOBEUNDEVELOPED: {
        if ("layout/layout_globe_undeveloped_0".equals(tag)) {
          return new LayoutGlobeUndevelopedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_globe_undeveloped is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPORTALVEHICLEUNBOUND: {
        if ("layout/layout_portal_vehicle_unbound_0".equals(tag)) {
          return new LayoutPortalVehicleUnboundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_portal_vehicle_unbound is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPORTALVEHICLEUNLISTED: {
        if ("layout/layout_portal_vehicle_unlisted_0".equals(tag)) {
          return new LayoutPortalVehicleUnlistedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_portal_vehicle_unlisted is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLBAR: {
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new LayoutToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVEHICLEUNBOUND: {
        if ("layout/layout_vehicle_unbound_0".equals(tag)) {
          return new LayoutVehicleUnboundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vehicle_unbound is invalid. Received: " + tag);
      }
      // Popup layouts from 43 to 48 are matched the same way. The view passed in must be the popup
      // layout's root, since only that root is expected to carry this tag.
      case  LAYOUT_POPUPDRAWER: {
        if ("layout/popup_drawer_0".equals(tag)) {
          return new PopupDrawerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_drawer is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPIMAGEPREVIEW: {
        if ("layout/popup_image_preview_0".equals(tag)) {
          return new PopupImagePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_image_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPINPUTTIPS: {
        if ("layout/popup_input_tips_0".equals(tag)) {
          return new PopupInputTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_input_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPNAV: {
        if ("layout/popup_nav_0".equals(tag)) {
          return new PopupNavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_nav is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPUPDATE: {
        if ("layout/popup_update_0".equals(tag)) {
          return new PopupUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_update is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPWHEEL: {
        if ("layout/popup_wheel_0".equals(tag)) {
          return new PopupWheelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_wheel is invalid. Received: " + tag);
      }
      // Ids 49 and 50 are list-item layouts that still fall in the first bucket. The split between
      // helpers goes by number only, not by kind of layout.
      case  LAYOUT_RECYCLERVIEWITEMDRAWER: {
        if ("layout/recyclerview_item_drawer_0".equals(tag)) {
          return new RecyclerviewItemDrawerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_item_drawer is invalid. Received: " + tag);
      }
      // Last case of this helper, internal id 50. Any layout given a higher number must be added
      // to internalGetViewDataBinding1.
      case  LAYOUT_RECYCLERVIEWITEMINPUTTIPS: {
        if ("layout/recyclerview_item_input_tips_0".equals(tag)) {
          return new RecyclerviewItemInputTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_item_input_tips is invalid. Received: " + tag);
      }
    }
    // Reached only when the internal id has no case here, for example if 51 were passed to this
    // helper. getDataBinder's bucket arithmetic keeps that from happening for the ids in the
    // table.
    return null;
  }

  /**
   * Twin of the first helper, for internal ids 51 to 66. The switch is split in two, and
   * getDataBinder chooses which half to call from the id alone.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Case labels here must stay in the range 51 to 100 to be reachable. getDataBinder sends only
    // that range to this method.
    switch(internalId) {
      // Example: recyclerview_item_map maps to 51. getDataBinder computes (51 - 1) / 50 = 1 and
      // calls this helper, which then needs this exact tag to build the binding.
      case  LAYOUT_RECYCLERVIEWITEMMAP: {
        if ("layout/recyclerview_item_map_0".equals(tag)) {
          return new RecyclerviewItemMapBindingImpl(component, view);
        }
        // Same failure rule as the first helper: the layout id is known, but its root view carries
        // an unexpected tag.
        throw new IllegalArgumentException("The tag for recyclerview_item_map is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWITEMMINEMENU: {
        if ("layout/recyclerview_item_mine_menu_0".equals(tag)) {
          return new RecyclerviewItemMineMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_item_mine_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWITEMMINESPEEDY: {
        if ("layout/recyclerview_item_mine_speedy_0".equals(tag)) {
          return new RecyclerviewItemMineSpeedyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_item_mine_speedy is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWITEMMONTHLY: {
        if ("layout/recyclerview_item_monthly_0".equals(tag)) {
          return new RecyclerviewItemMonthlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_item_monthly is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWITEMMONTHLYAPPLIED: {
        if ("layout/recyclerview_item_monthly_applied_0".equals(tag)) {
          return new RecyclerviewItemMonthlyAppliedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_item_monthly_applied is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWITEMMONTHLYMAPAPPLY: {
        if ("layout/recyclerview_item_monthly_map_apply_0".equals(tag)) {
          return new RecyclerviewItemMonthlyMapApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_item_monthly_map_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWITEMNAV: {
        if ("layout/recyclerview_item_nav_0".equals(tag)) {
          return new RecyclerviewItemNavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_item_nav is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWITEMORDER: {
        if ("layout/recyclerview_item_order_0".equals(tag)) {
          return new RecyclerviewItemOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_item_order is invalid. Received: " + tag);
      }
      // Item layouts inflated for each row still each get their own binding. Every call builds a
      // new instance, and nothing is cached by this mapper.
      case  LAYOUT_RECYCLERVIEWITEMPARKINGCHARGE: {
        if ("layout/recyclerview_item_parking_charge_0".equals(tag)) {
          return new RecyclerviewItemParkingChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_item_parking_charge is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWITEMPARKINGPARKING: {
        if ("layout/recyclerview_item_parking_parking_0".equals(tag)) {
          return new RecyclerviewItemParkingParkingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_item_parking_parking is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWITEMPORTALKINGKONG: {
        if ("layout/recyclerview_item_portal_king_kong_0".equals(tag)) {
          return new RecyclerviewItemPortalKingKongBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_item_portal_king_kong is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWITEMPORTALVEHICLE: {
        if ("layout/recyclerview_item_portal_vehicle_0".equals(tag)) {
          return new RecyclerviewItemPortalVehicleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_item_portal_vehicle is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWITEMSETTING: {
        if ("layout/recyclerview_item_setting_0".equals(tag)) {
          return new RecyclerviewItemSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_item_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWITEMVEHICLE: {
        if ("layout/recyclerview_item_vehicle_0".equals(tag)) {
          return new RecyclerviewItemVehicleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_item_vehicle is invalid. Received: " + tag);
      }
      // Ids 65 and 66 are view layouts that sit in the same bucket as the list items, again only
      // because of their number.
      case  LAYOUT_VIEWCARNUMBERINPUT: {
        if ("layout/view_car_number_input_0".equals(tag)) {
          return new ViewCarNumberInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_car_number_input is invalid. Received: " + tag);
      }
      // Highest id in the table. (66 - 1) / 50 = 1, so it stays in this helper.
      case  LAYOUT_VIEWKEYBOARDCOMPOSITE: {
        if ("layout/view_keyboard_composite_0".equals(tag)) {
          return new ViewKeyboardCompositeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_keyboard_composite is invalid. Received: " + tag);
      }
    }
    // Returned for an id in this helper's range that has no case, such as 67. No such id exists in
    // the current table.
    return null;
  }

  /**
   * Entry point for a single root view. Path: resource id → internal id → null-tag check → bucket
   * → tag-checked construction. The result is null when the layout is not in this mapper's table,
   * which lets the library fall back to other mappers, such as the dependency listed below.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id not put in the static block, SparseIntArray.get returns 0, which the next
    // test treats as not mine.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive internal id means a layout this class knows. A view from an unknown layout
    // returns null below, and its tag is never read.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here. The view must not be
      // null at this point, or the getTag call throws a NullPointerException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be checked at all, so the call fails here
        // with a general RuntimeException. A wrong tag is reported later, by the helper, with an
        // IllegalArgumentException instead.
        throw new RuntimeException("view must have a tag");
      }
      // Chooses the helper by blocks of 50 internal ids. Subtracting 1 first puts ids 1 to 50 in
      // block 0 and 51 to 100 in block 1. Example: 50 gives 49 / 50 = 0, and 51 gives 50 / 50 = 1.
      // Without the subtraction, 50 would be sent to the second helper, where it has no case.
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 covers ids 1 to 50.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers ids 51 to 100. Only 51 to 66 exist in the table.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for layouts missing from the table, and for any block with no case here, such as
    // block 2 for ids 101 and above.
    return null;
  }

  /**
   * Variant for layouts whose root is a set of views. Every path here ends in null or
   * an exception, so no binding is ever built from a view array here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Both a null array and an empty one return null before any lookup, so views[0] below is never
    // read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same forward table and the same 0 for unknown as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A null tag on it still throws for a known layout,
      // even though a binding is never returned.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known layouts with a tagged first view also end here, so callers always receive null from
    // this method.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. It returns 0 for a null tag and for
   * any tag not in the table. Callers can therefore treat 0 as no layout of this mapper.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the HashMap lookup, so a null tag returns 0 straight away and never reaches
    // the table.
    if (tag == null) {
      return 0;
    }
    // The first call here initialises InnerLayoutIdLookup and runs its static block. The Java
    // language makes that one-time initialisation thread-safe, and the table is not built until
    // the first reverse lookup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary prevents a NullPointerException from unboxing a missing value. It returns 0 for
    // an unknown tag, such as one that differs only in its numeric suffix.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id into its name. Only id 0 is registered, so any other id gives null,
   * because SparseArray.get returns null for keys it does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The local copy adds nothing to the value. The value from the table is returned as it is,
    // including null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers whose layouts this one does not cover, so the library can also consult them.
   * Each call builds a new list and a new dependency mapper, so nothing is shared between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity is 1 because exactly one dependency is added just below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name avoids a clash with this class, which has the same simple name in a
    // different package.
    result.add(new  androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable-id table kept in a nested class, so it is built on the first call to
   * convertBrIdToString rather than when this mapper is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Capacity of 1 matches the single entry put in the static block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is bound to the name "_all"; it is the only entry this table holds.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of the forward table: tag string to R.layout id. It sits in a nested class, so it is
   * initialised only when getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 66 entries put below. With HashMap's usual load factor the backing array may
     * still be resized while the entries are put, which affects only speed and not the results.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(66);

    static {
      // Each key must be character-for-character the same as the string compared in the matching
      // helper case. Otherwise getLayoutId and getDataBinder would disagree about which tag
      // belongs to a layout.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_browser_0", R.layout.activity_browser);
      sKeys.put("layout/activity_cancel_account_0", R.layout.activity_cancel_account);
      sKeys.put("layout/activity_coupon_0", R.layout.activity_coupon);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_invoice_0", R.layout.activity_invoice);
      sKeys.put("layout/activity_lease_0", R.layout.activity_lease);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_monthly_0", R.layout.activity_monthly);
      sKeys.put("layout/activity_monthly_applied_0", R.layout.activity_monthly_applied);
      sKeys.put("layout/activity_monthly_apply_0", R.layout.activity_monthly_apply);
      sKeys.put("layout/activity_monthly_may_apply_0", R.layout.activity_monthly_may_apply);
      sKeys.put("layout/activity_monthly_renew_0", R.layout.activity_monthly_renew);
      sKeys.put("layout/activity_order_0", R.layout.activity_order);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_query_0", R.layout.activity_order_query);
      sKeys.put("layout/activity_parking_detail_0", R.layout.activity_parking_detail);
      sKeys.put("layout/activity_personal_info_0", R.layout.activity_personal_info);
      sKeys.put("layout/activity_scaffold_0", R.layout.activity_scaffold);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splashscreen_0", R.layout.activity_splashscreen);
      sKeys.put("layout/activity_vehicle_0", R.layout.activity_vehicle);
      sKeys.put("layout/activity_vehicle_bind_0", R.layout.activity_vehicle_bind);
      sKeys.put("layout/activity_vehicle_detail_0", R.layout.activity_vehicle_detail);
      sKeys.put("layout/activity_wallet_0", R.layout.activity_wallet);
      // Same tag form for dialog, fragment and popup layouts: the prefix "layout/", the layout
      // name, then "_0".
      sKeys.put("layout/dialog_protocol_policy_0", R.layout.dialog_protocol_policy);
      sKeys.put("layout/fragment_browser_0", R.layout.fragment_browser);
      sKeys.put("layout/fragment_map_0", R.layout.fragment_map);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_order_0", R.layout.fragment_order);
      sKeys.put("layout/fragment_order_detail_no_info_0", R.layout.fragment_order_detail_no_info);
      sKeys.put("layout/fragment_order_detail_no_payment_0", R.layout.fragment_order_detail_no_payment);
      sKeys.put("layout/fragment_order_detail_no_support_0", R.layout.fragment_order_detail_no_support);
      sKeys.put("layout/fragment_parking_0", R.layout.fragment_parking);
      sKeys.put("layout/fragment_portal_0", R.layout.fragment_portal);
      sKeys.put("layout/layout_globe_empty_0", R.layout.layout_globe_empty);
      sKeys.put("layout/layout_globe_undeveloped_0", R.layout.layout_globe_undeveloped);
      sKeys.put("layout/layout_portal_vehicle_unbound_0", R.layout.layout_portal_vehicle_unbound);
      sKeys.put("layout/layout_portal_vehicle_unlisted_0", R.layout.layout_portal_vehicle_unlisted);
      sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
      sKeys.put("layout/layout_vehicle_unbound_0", R.layout.layout_vehicle_unbound);
      sKeys.put("layout/popup_drawer_0", R.layout.popup_drawer);
      sKeys.put("layout/popup_image_preview_0", R.layout.popup_image_preview);
      sKeys.put("layout/popup_input_tips_0", R.layout.popup_input_tips);
      sKeys.put("layout/popup_nav_0", R.layout.popup_nav);
      sKeys.put("layout/popup_update_0", R.layout.popup_update);
      sKeys.put("layout/popup_wheel_0", R.layout.popup_wheel);
      // Entries follow the same order as the internal ids, but a HashMap does not depend on
      // insertion order. Only the key and value of each entry matter.
      sKeys.put("layout/recyclerview_item_drawer_0", R.layout.recyclerview_item_drawer);
      sKeys.put("layout/recyclerview_item_input_tips_0", R.layout.recyclerview_item_input_tips);
      sKeys.put("layout/recyclerview_item_map_0", R.layout.recyclerview_item_map);
      sKeys.put("layout/recyclerview_item_mine_menu_0", R.layout.recyclerview_item_mine_menu);
      sKeys.put("layout/recyclerview_item_mine_speedy_0", R.layout.recyclerview_item_mine_speedy);
      sKeys.put("layout/recyclerview_item_monthly_0", R.layout.recyclerview_item_monthly);
      sKeys.put("layout/recyclerview_item_monthly_applied_0", R.layout.recyclerview_item_monthly_applied);
      sKeys.put("layout/recyclerview_item_monthly_map_apply_0", R.layout.recyclerview_item_monthly_map_apply);
      sKeys.put("layout/recyclerview_item_nav_0", R.layout.recyclerview_item_nav);
      sKeys.put("layout/recyclerview_item_order_0", R.layout.recyclerview_item_order);
      sKeys.put("layout/recyclerview_item_parking_charge_0", R.layout.recyclerview_item_parking_charge);
      sKeys.put("layout/recyclerview_item_parking_parking_0", R.layout.recyclerview_item_parking_parking);
      sKeys.put("layout/recyclerview_item_portal_king_kong_0", R.layout.recyclerview_item_portal_king_kong);
      sKeys.put("layout/recyclerview_item_portal_vehicle_0", R.layout.recyclerview_item_portal_vehicle);
      sKeys.put("layout/recyclerview_item_setting_0", R.layout.recyclerview_item_setting);
      sKeys.put("layout/recyclerview_item_vehicle_0", R.layout.recyclerview_item_vehicle);
      sKeys.put("layout/view_car_number_input_0", R.layout.view_car_number_input);
      // Last of 66 entries, one per layout in the forward table. A layout added to one table but
      // not the other would be found by one lookup and return 0 from the other.
      sKeys.put("layout/view_keyboard_composite_0", R.layout.view_keyboard_composite);
    }
  }
}
