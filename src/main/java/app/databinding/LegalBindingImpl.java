/*
 * Styles the two TextViews of the LegalBinding layout and shows the view model's component title
 * in bodyText. setViewModel and observable changes set bits in mDirtyFlags and request a rebind.
 * executeBindings then reads and clears those bits under the lock, re-reads getComponentTitle()
 * when bit 0x1, 0x8 or 0x20 is set, and applies the fixed styles only on a full invalidation
 * (0x20). The title LiveData is registered as local field 0, so its changes come back through
 * onFieldChange.
 */
package app.databinding;

import com.priveren.lillytogether.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.data.SingleLiveEvent;
import app.design.ViewStyler;

public class LegalBindingImpl extends LegalBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with exactly
     * 0x20.
     */
    private long mDirtyFlags = -1L;
    public LegalBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LegalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 becomes titleText and index 1 bodyText; the 1 is the number of observed local
        // fields, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // executeBindings calls mBindingComponent.getViewStyler(), so construction fails early
        // when no binding component is given.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit and is in both masks used by executeBindings,
                // so it overwrites pending bits instead of ORing them.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.colorSheet == variableId) {
            setColorSheet((com.priveren.digh.ltshared.ui.design.color.ColorSheet) variable);
        }
        else if (BR.weight == variableId) {
            setWeight((com.priveren.digh.ltshared.ui.design.font.Weight) variable);
        }
        else if (BR.legalVM == variableId) {
            setViewModel((com.priveren.vc.nonsamd.ui.legal.LegalVM) variable);
        }
        else if (BR.typography == variableId) {
            setTypography((com.priveren.digh.ltshared.ui.design.font.Typography) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.priveren.vc.nonsamd.ui.legal.LegalVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes executeBindings re-read the title and reset bodyText, but the styling
            // is redone only for 0x20.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.legalVM);
        super.requestRebind();
    }
    /**
     * Only stores the value; no dirty bit is set and executeBindings styles with fixed constants,
     * so this and the next two setters leave the views unchanged.
     */
    public void setColorSheet(com.priveren.digh.ltshared.ui.design.color.ColorSheet ColorSheet) {
        this.colorSheet = ColorSheet;
    }
    public void setTypography(com.priveren.digh.ltshared.ui.design.font.Typography Typography) {
        this.typography = Typography;
    }
    public void setWeight(com.priveren.digh.ltshared.ui.design.font.Weight Weight) {
        this.weight = Weight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelComponentTitle((SingleLiveEvent<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelComponentTitle(SingleLiveEvent<java.lang.String> ViewModelComponentTitle, int fieldId) {
        // LiveData changes arrive with BR._all; returning true makes ViewDataBinding request a
        // rebind, which then sees bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set by a setter during this pass
            // schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelComponentTitleGetValue = null;
        com.priveren.vc.nonsamd.ui.legal.LegalVM viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelComponentTitle = null;

        // 0x29 = 0x20 | 0x8 | 0x1. For example, after setViewModel alone dirtyFlags is 0x8, so
        // this block runs and the 0x20 styling block below is skipped.
        if ((dirtyFlags & 0x29L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getComponentTitle()
                    viewModelComponentTitle = viewModel.getComponentTitle();
                }
                // Re-registering, even with null, drops the observer on a previous view model's
                // title; the LiveData is observed only once a lifecycle owner is set.
                updateLiveDataRegistration(0, viewModelComponentTitle);

            if (viewModelComponentTitle != null) {
                // read viewModel.getComponentTitle().getValue()
                viewModelComponentTitleGetValue = viewModelComponentTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.mBindingComponent.getViewStyler().setTextColor2(this.titleText, com.priveren.digh.ltshared.ui.design.color.ColorSheet.BLACK_64);
            this.mBindingComponent.getViewStyler().setTextStyle(this.titleText, com.priveren.digh.ltshared.ui.design.font.Typography.BODY, com.priveren.digh.ltshared.ui.design.font.Weight.LIGHT, 0.0f);
            this.mBindingComponent.getViewStyler().setTextColor2(this.bodyText, com.priveren.digh.ltshared.ui.design.color.ColorSheet.BLACK);
            this.mBindingComponent.getViewStyler().setTextStyle(this.bodyText, com.priveren.digh.ltshared.ui.design.font.Typography.TITLE1, com.priveren.digh.ltshared.ui.design.font.Weight.LIGHT, 0.0f);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // With no view model or no title value, null is passed, so bodyText shows no text.
            TextViewBindingAdapter.setText(this.bodyText, viewModelComponentTitleGetValue);
        }
    }

}
