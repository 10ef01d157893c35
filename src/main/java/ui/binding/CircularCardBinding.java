/*
 * Binds a circular summary card. Nine views are located in the inflated layout, cleared of their
 * lookup tags and handed to the base class, and a dirty-bit mask then decides what executeBindings
 * refreshes. Bit 0x10, set by invalidateAll, reapplies fixed colours and text styles through the
 * component's ViewStyler. Bit 0x8, set by setItemViewModel, refreshes the three texts read from
 * the row data's milestone item text. Flags are read and written under the binding's own monitor,
 * and views are only touched in executeBindings after the flags are cleared.
 */
package ui.binding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;


public class CircularCardBinding extends AbstractSummaryCardBinding  {

    /**
     * With no included layouts and no id-to-slot map, mapBindings fills every slot from the
     * binding tags in the layout alone.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // it is used to force the data bindings update
    private long mDirtyFlags = -1L;

    public CircularCardBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // The nine-slot array holds the root ConstraintLayout at index 0 and the eight bound views
        // at 1 to 8. The private constructor casts each slot, so a layout whose tagged views
        // change type or index fails there with a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CircularCardBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[4]
                , (com.priveren.vc.common.widgets.circularview.CircularView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
        );
        // Fails fast when the binding component lacks a ViewStyler, since every styling call below
        // goes through mBindingComponent.getViewStyler().
        this.ensureBindingComponentIsNotNull(app.design.ViewStyler.class);
        // Clearing the tags removes the markers mapBindings used to find each view. This is done
        // here for the eight inner views and below for the root.
        this.cardView.setTag(null);
        this.circularView.setTag(null);
        this.titleText.setTag(null);
        // The root is kept in this class because the base constructor takes only the eight inner
        // views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconImage.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.captionText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // This is called last so the first pass applies both the fixed styling and the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough. 0x10 also lies inside the 0x18 text
                // mask, so after invalidateAll the next pass both restyles and rebinds the texts,
                // whatever 0x8 held.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Unknown ids leave variableSet false, which tells the caller this layout does not declare
        // that variable. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.weight == variableId) {
            setWeight((com.priveren.digh.ltshared.ui.design.font.Weight) variable);
        }
        else if (BR.typography == variableId) {
            setTypography((com.priveren.digh.ltshared.ui.design.font.Typography) variable);
        }
        else if (BR.colorSheet == variableId) {
            setColorSheet((com.priveren.digh.ltshared.ui.design.color.ColorSheet) variable);
        }
        else if (BR.itemViewModel == variableId) {
            setItemViewModel((model.DosageRowData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setColorSheet(@androidx.annotation.Nullable com.priveren.digh.ltshared.ui.design.color.ColorSheet ColorSheet) {
        // This only stores the value: no dirty bit is set and no rebind is requested.
        // executeBindings uses fixed constants rather than this field, so setting it changes
        // nothing shown. The same holds for setTypography and setWeight.
        this.colorSheet = ColorSheet;
    }
    public void setItemViewModel(@androidx.annotation.Nullable model.DosageRowData ItemViewModel) {
        this.summaryModel = ItemViewModel;
        // Bit 0x8 alone refreshes only the texts. For example, flags 0x8 give 0x8 & 0x18 = 0x8,
        // but 0x8 & 0x10 = 0, so the styling calls are skipped.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }
    public void setTypography(@androidx.annotation.Nullable com.priveren.digh.ltshared.ui.design.font.Typography Typography) {
        this.typography = Typography;
    }
    public void setWeight(@androidx.annotation.Nullable com.priveren.digh.ltshared.ui.design.font.Weight Weight) {
        this.weight = Weight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentItemViewModel
        model.DosageRowData currentItemViewModel = summaryModel;
        // field currentItemViewModelItem
        model.ItemText currentItemViewModelItem = null;
        // field currentItemViewModelItemCaption
        java.lang.String currentItemViewModelItemCaption = null;
        // field currentItemViewModelItemSecondary
        java.lang.String currentItemViewModelItemSecondary = null;
        // field currentItemViewModelItemPrimary
        java.lang.String currentItemViewModelItemPrimary = null;

        if ((dirtyFlags & 0x18L) != 0) {



                // A null model or a null item text leaves all three strings null. setText below
                // then applies those nulls, which blanks the texts.
                if (currentItemViewModel != null ) {
                    // read currentItemViewModel.item
                    currentItemViewModelItem = currentItemViewModel.getMilestoneItemText();
                }


                if (currentItemViewModelItem != null) {
                    // read currentItemViewModel.item.caption
                    currentItemViewModelItemCaption = currentItemViewModelItem.getCaption();
                    // read currentItemViewModel.item.secondary
                    currentItemViewModelItemSecondary = currentItemViewModelItem.getSecondary();
                    // read currentItemViewModel.item.primary
                    currentItemViewModelItemPrimary = currentItemViewModelItem.getText();
                }
        }
        // Styling depends on no variable, so it runs only on the 0x10 pass from construction or
        // invalidateAll, never after a model change alone.
        if ((dirtyFlags & 0x10L) != 0) {

            mBindingComponent.getViewStyler().setCardColor(this.cardView, com.priveren.digh.ltshared.ui.design.color.ColorSheet.PRIMARY_LIGHT);
            mBindingComponent.getViewStyler().setCircularColor(this.circularView, com.priveren.digh.ltshared.ui.design.color.ColorSheet.PRIMARY_DEFAULT);
            mBindingComponent.getViewStyler().setTextColor2(this.titleText, com.priveren.digh.ltshared.ui.design.color.ColorSheet.WHITE);
            mBindingComponent.getViewStyler().setTextStyle(this.titleText, com.priveren.digh.ltshared.ui.design.font.Typography.BODY, com.priveren.digh.ltshared.ui.design.font.Weight.BOLD, 0.0f);
            mBindingComponent.getViewStyler().setImageWithFallback(this.iconImage, null, iconImage.getResources().getString(R.string.summaryIconLabel));
            mBindingComponent.getViewStyler().setTextColor2(this.primaryText, com.priveren.digh.ltshared.ui.design.color.ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.primaryText, com.priveren.digh.ltshared.ui.design.font.Typography.CALLOUT, com.priveren.digh.ltshared.ui.design.font.Weight.BOLD, 0.0f);
            mBindingComponent.getViewStyler().setTextColor2(this.secondaryText, com.priveren.digh.ltshared.ui.design.color.ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().setTextStyle(this.secondaryText, com.priveren.digh.ltshared.ui.design.font.Typography.CAPTION1, com.priveren.digh.ltshared.ui.design.font.Weight.BOLD, 0.0f);
            mBindingComponent.getViewStyler().setTextColor2(this.captionText, com.priveren.digh.ltshared.ui.design.color.ColorSheet.PRIMARY_DEFAULT);
            mBindingComponent.getViewStyler().setTextStyle(this.captionText, com.priveren.digh.ltshared.ui.design.font.Typography.CAPTION1, com.priveren.digh.ltshared.ui.design.font.Weight.BOLD, 0.0f);
            mBindingComponent.getViewStyler().setTextColor2(this.footerText, com.priveren.digh.ltshared.ui.design.color.ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.footerText, com.priveren.digh.ltshared.ui.design.font.Typography.CAPTION1, com.priveren.digh.ltshared.ui.design.font.Weight.BOLD, 0.0f);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, currentItemViewModelItemPrimary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, currentItemViewModelItemSecondary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, currentItemViewModelItemCaption);
        }
    }
}
