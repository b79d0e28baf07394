/*
 * Builds the monthly-apply binding from an already inflated root view. A static table gives each
 * view id a slot number, and mapBindings fills a 15-slot array from the view tree. The private
 * constructor then casts each slot into the matching field of ActivityMonthlyApplyBinding. One
 * dirty-flag word, guarded by this object's lock, is shared by invalidateAll, hasPendingBindings
 * and executeBindings and tells whether a rebind is due. A rebind here only clears that word.
 */
package com.pelvivio.smartparking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.smartparking.R;

public class ActivityMonthlyApplyBindingImpl extends ActivityMonthlyApplyBinding  {

    /**
     * Null, so no included layout is resolved through an include table; the toolbar in slot 1 is
     * wrapped separately in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 14 follow the order of the base constructor's view parameters, and slot 0 is
        // kept for the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tv_park_name, 2);
        sViewsWithIds.put(R.id.tv_park_address, 3);
        sViewsWithIds.put(R.id.tv_park_type, 4);
        sViewsWithIds.put(R.id.tv_apply_num, 5);
        sViewsWithIds.put(R.id.tv_monthly_rent_type, 6);
        sViewsWithIds.put(R.id.tv_sel_plate, 7);
        sViewsWithIds.put(R.id.layout_nums, 8);
        sViewsWithIds.put(R.id.et_name, 9);
        sViewsWithIds.put(R.id.et_contact, 10);
        sViewsWithIds.put(R.id.et_room_number, 11);
        sViewsWithIds.put(R.id.iv_driving_license, 12);
        sViewsWithIds.put(R.id.iv_other_materials, 13);
        sViewsWithIds.put(R.id.btn_confirm, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMonthlyApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the 14 mapped ids plus the root slot, so a new id in the table needs a matching
        // increase in this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMonthlyApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Slot 1 goes through
        // DataBindingUtil.bind so the toolbar gets its own LayoutToolbarBinding instead of a bare
        // view.
        super(bindingComponent, root, 0
            , androidx.databinding.DataBindingUtil.<LayoutToolbarBinding>bind((View) bindings[1])
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.pelvivio.smartparking.widget.NumbersView) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[14]
            );
        // The cast requires the layout's root to be a LinearLayout; any other root class throws
        // ClassCastException here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the inflated root carried, and then setRootTag attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned. The all-ones field initializer has already run
        // once super() returned, and this call overwrites it with 1 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by bit 0 alone.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set. For example, the word is 1 after invalidateAll and 0
            // after executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, which matches the zero local field count given to the
        // base class.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the dirty word, and nothing is written to the views, so afterwards
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
