/*
 * Builds the renew binding from an inflated root. A static table places nine ids in slots 1 to 9,
 * mapBindings fills a 10-slot array from the view tree, and the private constructor casts each
 * slot into the base class's fields in parameter order. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty-flag word under this object's lock, and a rebind here does
 * nothing beyond clearing it.
 */
package com.pelvivio.smartparking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.smartparking.R;

public class ActivityMonthlyRenewBindingImpl extends ActivityMonthlyRenewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null, so the toolbar is not an entry in an include table; the constructor wraps slot 1
        // on its own.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots follow the parameter order: tool_bar 1, the four dated and named texts 2 to 5,
        // layout_nums 6, the two amount texts 7 and 8, and btn_pay 9.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tv_park_name, 2);
        sViewsWithIds.put(R.id.tv_car_plate, 3);
        sViewsWithIds.put(R.id.tv_renewal_begin, 4);
        sViewsWithIds.put(R.id.tv_renewal_end, 5);
        sViewsWithIds.put(R.id.layout_nums, 6);
        sViewsWithIds.put(R.id.tv_amount_due, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.btn_pay, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMonthlyRenewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is nine mapped ids plus the root slot at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMonthlyRenewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes through DataBindingUtil.bind to get a LayoutToolbarBinding, and every other
        // slot is cast to its parameter type.
        super(bindingComponent, root, 0
            , androidx.databinding.DataBindingUtil.<LayoutToolbarBinding>bind((View) bindings[1])
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.pelvivio.smartparking.widget.NumbersView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            );
        // Requires a LinearLayout root; any other class fails the cast.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the inflated root's tag so that setRootTag can attach this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer left every bit set; this call narrows the word to 1 and requests
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, so earlier bits are discarded rather than merged.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a rebind is owed; after executeBindings the word is 0 and this
            // returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Claims success for any variableId while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the dirty word; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
