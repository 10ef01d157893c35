/*
 * Binds a list row that shows three texts from a DosageRowData over a tinted container. The
 * constructor finds six slots, clears their tags and requests a first pass, and setItemViewModel
 * marks the texts dirty. executeBindings applies fixed ViewStyler colours, styles and a rounded
 * background on the 0x10 pass, and it sets the row's texts whenever bit 0x8 or 0x10 is set. The
 * colour, typography and weight setters only store their values.
 */
package ui.binding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import model.DosageRowData;

public class ItemBinding extends ItemBaseBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // contentLayout has no binding expression here, so it is found by its id and lands in slot
        // 5. For the same reason it is not among the views whose tags are cleared below.
        sViewsWithIds.put(R.id.contentLayout, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    // it is used to force the data bindings update
    private long mDirtyFlags = -1L;

    public ItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 is the root ConstraintLayout, 1 to 3 are the texts, 4 is the
        // container view and 5 is the id-mapped content layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // All styling goes through mBindingComponent.getViewStyler(), so a missing ViewStyler fails here.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.container.setTag(null);
        this.primaryText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 also falls inside the 0x18 text mask, so a full invalidate refreshes
                // styling and texts together.
                mDirtyFlags = 0x10L;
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
        // Returns false for any id this layout does not declare, leaving the binding unchanged.
        boolean variableSet = true;
        if (BR.weight == variableId) {
            setWeight((Weight) variable);
        }
        else if (BR.typography == variableId) {
            setTypography((Typography) variable);
        }
        else if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) variable);
        }
        else if (BR.itemViewModel == variableId) {
            setItemViewModel((DosageRowData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setColorSheet(@Nullable ColorSheet ColorSheet) {
        // This only stores the value, with no dirty bit and no rebind, and executeBindings never
        // reads colorSheet, typography or weight.
        this.colorSheet = ColorSheet;
    }
    public void setItemViewModel(@Nullable DosageRowData ItemViewModel) {
        this.itemViewModel = ItemViewModel;
        // Bit 0x8 triggers only the text block: 0x8 & 0x18 is non-zero while 0x8 & 0x10 is zero,
        // so the styling calls are skipped.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }
    public void setTypography(@Nullable Typography Typography) {
        this.typography = Typography;
    }
    public void setWeight(@Nullable Weight Weight) {
        this.weight = Weight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and changes are never acted
        // on.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so updates arriving mid-pass schedule a new
        // pass instead of vanishing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTertiaryGetValue = null;
        java.lang.String viewModelPrimaryGetValue = null;
        java.lang.String viewModelSecondaryGetValue = null;
        DosageRowData viewModel = itemViewModel;

        if ((dirtyFlags & 0x18L) != 0) {



                // The getters do not match the slot names: the secondary text shows getMonthTitle,
                // the primary shows getDosageText and the tertiary shows getHeaderText. A null
                // model leaves all three null, which clears the texts.
                if (viewModel != null) {
                    // read viewModel.getSecondary()
                    viewModelSecondaryGetValue = viewModel.getMonthTitle();
                    // read viewModel.getPrimary()
                    viewModelPrimaryGetValue = viewModel.getDosageText();
                    // read viewModel.getTertiary()
                    viewModelTertiaryGetValue = viewModel.getHeaderText();
                }
        }
        // Styling uses constants only, so it runs on the 0x10 pass alone. The primary text also
        // gets a rounded background in GRAY_REGULAR with the value 40.0f, on top of its colour and
        // style.
        if ((dirtyFlags & 0x10L) != 0) {

            mBindingComponent.getViewStyler().setViewColors(this.container, ColorSheet.BLACK_10, null, null);
            mBindingComponent.getViewStyler().setTextColor2(this.primaryText, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().setTextStyle(this.primaryText, Typography.CAPTION1, Weight.NORMAL, 0.0f);
            mBindingComponent.getViewStyler().setRoundedBackground(this.primaryText, ColorSheet.GRAY_REGULAR, 40.0f);
            mBindingComponent.getViewStyler().setTextColor2(this.secondaryText, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().setTextStyle(this.secondaryText, Typography.BODY, Weight.BOLD, 0.0f);
            mBindingComponent.getViewStyler().setTextColor2(this.tertiaryText, ColorSheet.BLACK_38);
            mBindingComponent.getViewStyler().setTextStyle(this.tertiaryText, Typography.CAPTION1, Weight.NORMAL, 0.0f);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, viewModelPrimaryGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, viewModelSecondaryGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryText, viewModelTertiaryGetValue);
        }
    }
}
