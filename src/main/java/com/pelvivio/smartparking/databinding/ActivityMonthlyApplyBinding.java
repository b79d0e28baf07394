/*
 * Exposes each view of the monthly-apply screen that carries an id as a public final field, so
 * callers reach the toolbar binding, the park and apply text rows, the applicant inputs, both
 * image slots and the confirm view without any lookup. A subclass supplies every view through the
 * protected constructor. That constructor hands the first three arguments up to ViewDataBinding
 * and then stores each view once, so no field changes after construction.
 */
package com.pelvivio.smartparking.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.pelvivio.smartparking.widget.NumbersView;

/**
 * Holds the id'd views of activity_monthly_apply.
 */
public abstract class ActivityMonthlyApplyBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final TextView tvParkName;

  @NonNull
  public final TextView tvParkAddress;

  @NonNull
  public final TextView tvParkType;

  @NonNull
  public final TextView tvApplyNum;

  @NonNull
  public final TextView tvMonthlyRentType;

  @NonNull
  public final TextView tvSelPlate;

  /**
   * Typed as the app's own NumbersView, so the layout element at this id must be that class or a
   * subclass of it.
   */
  @NonNull
  public final NumbersView layoutNums;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etRoomNumber;

  @NonNull
  public final ImageView ivDrivingLicense;

  @NonNull
  public final ImageView ivOtherMaterials;

  /**
   * Declared only as View, so any view class in the layout fits here, and code that needs a more
   * specific type must cast it.
   */
  @NonNull
  public final View btnConfirm;

  /**
   * Six TextView parameters sit next to each other, so a subclass that swaps two of them still
   * compiles but fills the wrong fields.
   */
  protected ActivityMonthlyApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolBar,
      TextView tvParkName,
      TextView tvParkAddress,
      TextView tvParkType,
      TextView tvApplyNum,
      TextView tvMonthlyRentType,
      TextView tvSelPlate,
      NumbersView layoutNums,
      EditText etName,
      EditText etContact,
      EditText etRoomNumber,
      ImageView ivDrivingLicense,
      ImageView ivOtherMaterials,
      View btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.tvParkName = tvParkName;
    this.tvParkAddress = tvParkAddress;
    this.tvParkType = tvParkType;
    this.tvApplyNum = tvApplyNum;
    this.tvMonthlyRentType = tvMonthlyRentType;
    this.tvSelPlate = tvSelPlate;
    this.layoutNums = layoutNums;
    this.etName = etName;
    this.etContact = etContact;
    this.etRoomNumber = etRoomNumber;
    this.ivDrivingLicense = ivDrivingLicense;
    this.ivOtherMaterials = ivOtherMaterials;
    this.btnConfirm = btnConfirm;
  }
}
