/*
 * Styles a titled list layout through the ViewStyler in the binding component: the divider and
 * title get one colour constant, and the title also gets a light body text style. The RecyclerView
 * is only located, not bound. The single dirty bit (8) comes from invalidateAll at construction,
 * and executeBindings snapshots and clears the mask and restyles only when that bit was set.
 * setSheet, setWeight and setTypography store values without marking anything dirty.
 */
package app.binding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

import app.design.ViewStyler;

public class RecyclerTextBinding extends RecyclerBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The RecyclerView has an id but no binding tag, so it is placed in slot 3 by id and its
        // tag is not cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    private long mDirtyFlags = -1L;


    public RecyclerTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 title, 2 divider and 3 list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0


                , (ConstraintLayout) bindings[0], (RecyclerView) bindings[3], (View) bindings[2], (TextView) bindings[1]);
        // Fails at construction if no component is supplied, since executeBindings calls
        // getViewStyler on it.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        rootLayout.setTag(null);
        dividerView.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, and a mismatched type for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.colorSheet == variableId) {
            setSheet((ColorSheet) variable);
        }
        else if (BR.weight == variableId) {
            setWeight((Weight) variable);
        }
        else if (BR.typography == variableId) {
            setTypography((Typography) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSheet(@Nullable ColorSheet Sheet) {
        this.mSheet = Sheet;
    }

    public void setTypography(@Nullable Typography Typography) {
        this.mTypography = Typography;
    }

    public void setWeight(@Nullable Weight Weight) {
        this.mWeight = Weight;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so an invalidateAll during the pass schedules
            // another one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // The divider and the title share one colour constant, so changing it affects
                // both.
                mBindingComponent.getViewStyler().setViewColors(this.dividerView, ColorSheet.BLACK_64, null, null);
                mBindingComponent.getViewStyler().setTextColor2(this.titleText, ColorSheet.BLACK_64);
                mBindingComponent.getViewStyler().setTextStyle(this.titleText, Typography.BODY, Weight.LIGHT, 0.0f);
        }
    }


}
