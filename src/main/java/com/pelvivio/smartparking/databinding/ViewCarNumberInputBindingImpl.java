/*
 * Connects the car-number input layout to typed view fields for Android data binding. The static
 * table gives each view id a slot, mapBindings fills an 11-slot array from the inflated root, and
 * the private constructor casts each slot to the type the superclass expects. The layout has no
 * variables or observed fields. Its dirty-flag cycle therefore only sets and clears one bit, and
 * binding never updates a view.
 */
package com.pelvivio.smartparking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.smartparking.R;

public class ViewCarNumberInputBindingImpl extends ViewCarNumberInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the private constructor. For example, slot 1
        // is the area TextView, slot 3 the plain View, and slot 10 the Flow helper. Slot 0 is kept
        // for the root.
        sViewsWithIds.put(R.id.area, 1);
        sViewsWithIds.put(R.id.number0, 2);
        sViewsWithIds.put(R.id.vi_point, 3);
        sViewsWithIds.put(R.id.number1, 4);
        sViewsWithIds.put(R.id.number2, 5);
        sViewsWithIds.put(R.id.number3, 6);
        sViewsWithIds.put(R.id.number4, 7);
        sViewsWithIds.put(R.id.number5, 8);
        sViewsWithIds.put(R.id.number6, 9);
        sViewsWithIds.put(R.id.inputNumberFlow, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewCarNumberInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: the root at slot 0 plus the ten id-mapped views at slots 1 to
        // 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewCarNumberInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to the superclass is the count of observed local fields, which is none
        // here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[3]
            );
        // Slot 0 is always the root ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit, because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so outside changes never schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire update, since there are no expressions to evaluate
            // against the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
