/*
 * Concrete binding for activity_hys_main. A static table gives each named view id a slot.
 * mapBindings walks the inflated tree into a nine-slot array with the root in slot 0, and the
 * constructor passes slots 1 to 8 to the parent in its parameter order. The layout has no observed
 * fields, so the dirty flag only records whether a binding pass is pending.
 */
package com.a3733.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public class ActivityHysMainBindingImpl extends ActivityHysMainBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots index the array that mapBindings builds; nine are requested because the ids use
        // slots 1 to 8 and slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.layoutContainer, 2);
        sViewsWithIds.put(R.id.rlBottomBar, 3);
        sViewsWithIds.put(R.id.vMask, 4);
        sViewsWithIds.put(R.id.rgTab, 5);
        sViewsWithIds.put(R.id.rbTab1, 6);
        sViewsWithIds.put(R.id.rbTab2, 7);
        sViewsWithIds.put(R.id.rbTab3, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityHysMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityHysMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots do not follow parameter order: rbTab1 to rbTab3 come from slots 6 to 8 and
        // rgTab from slot 5. The zero means no local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (com.a3733.gamebox.widget.RedPointRadioButton) bindings[6]
            , (com.a3733.gamebox.widget.RedPointRadioButton) bindings[7]
            , (com.a3733.gamebox.widget.RedPointRadioButton) bindings[8]
            , (com.a3733.gamebox.widget.ScaleAnimRadioGroup) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag then marks the root as belonging to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves one pending bit and schedules a rebind; executeBindings later resets the
                // flag to zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
