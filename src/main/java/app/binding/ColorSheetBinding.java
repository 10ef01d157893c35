/*
 * Styles a list item layout: it sets an icon from string resources, tints a divider and gives a
 * background view a rounded shape sized from a dimension resource. None of this depends on data,
 * and setSheet only stores the sheet. The single dirty bit (2) is set by invalidateAll at
 * construction, so styling runs on the first pass and again after each later invalidateAll.
 */
package app.binding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;

import app.design.ViewStyler;

public class ColorSheetBinding extends ListItemBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The RecyclerView has an id but no binding expression, so it is mapped to slot 4 this way
        // and has no tag to clear.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final View mBackgroundView;


    public ColorSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ColorSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0


                , (ConstraintLayout) bindings[0], (RecyclerView) bindings[4], (ImageView) bindings[3], (View) bindings[2]);
        ensureBindingComponentIsNotNull(ViewStyler.class);
        rootLayout.setTag(null);
        icon.setTag(null);
        divider2.setTag(null);
        // Slot 1 is not handed to the base constructor, so this class keeps it itself for the
        // rounded background.
        this.mBackgroundView = (View) bindings[1];
        this.mBackgroundView.setTag(null);
        setRootTag(root);
        // Sets bit 2 and requests the first styling pass.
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
            mDirtyFlags = 2L;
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
        boolean variableSet = true;
        if (BR.colorSheet == variableId) {
            setSheet((ColorSheet) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSheet(@Nullable ColorSheet Sheet) {
        this.colorSheet2 = Sheet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so bits set while this runs trigger another pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

                mBindingComponent.getViewStyler().setImageFromIcon(this.icon, this.icon.getResources().getString(R.string.iconTitle), this.icon.getResources().getString(R.string.iconDescription), null);
                mBindingComponent.getViewStyler().setViewColors(this.divider2, ColorSheet.BLACK_10, null, null);
                // getDimension converts the dimension resource to pixels as a float before the
                // styler receives it.
                mBindingComponent.getViewStyler().setRoundedBackground(this.mBackgroundView, ColorSheet.BLACK_10, this.mBackgroundView.getResources().getDimension(R.dimen.backgroundDimension));
        }
    }


}
