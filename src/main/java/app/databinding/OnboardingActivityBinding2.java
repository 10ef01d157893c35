/*
 * Styles a title and a subtitle TextView and fills them with strings from OnboardingActivityVM
 * through the ViewStyler binding component. Nothing is observed: there are zero local fields and
 * onFieldChange always returns false. The view model's strings are therefore read only when
 * setViewModel sets bit 0x1 or invalidateAll sets 0x10, and later changes inside the view model
 * need one of these calls to show. executeBindings reads and clears the bits, then runs the style
 * and text blocks their masks select.
 */
package app.databinding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.design.ViewStyler;

public class OnboardingActivityBinding2 extends OnboardingActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Begins as all ones; invalidateAll in the constructor narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;
    public OnboardingActivityBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OnboardingActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields; index 2 maps to titleText and index 1 to subtitleText.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Required because every view update in executeBindings goes through getViewStyler().
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone satisfies both masks used in executeBindings, so it replaces pending
                // bits.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.onboardingActivityVM == variableId) {
            setViewModel((com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM) variable);
        }
        else if (BR.weight == variableId) {
            setWeight((com.priveren.digh.ltshared.ui.design.font.Weight) variable);
        }
        else if (BR.typography == variableId) {
            setTypography((com.priveren.digh.ltshared.ui.design.font.Typography) variable);
        }
        else if (BR.colorSheet == variableId) {
            setColorSheet((com.priveren.digh.ltshared.ui.design.color.ColorSheet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 refreshes the texts; the fixed styles follow only bit 0x10.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onboardingActivityVM);
        super.requestRebind();
    }
    /**
     * Stored only; no dirty bit is set and executeBindings uses ColorSheet, Typography and Weight
     * constants, so these setters leave the views unchanged.
     */
    public void setColorSheet(com.priveren.digh.ltshared.ui.design.color.ColorSheet ColorSheet) {
        this.mColorSheet = ColorSheet;
    }
    public void setTypography(com.priveren.digh.ltshared.ui.design.font.Typography Typography) {
        this.mTypography = Typography;
    }
    public void setWeight(com.priveren.digh.ltshared.ui.design.font.Weight Weight) {
        this.mWeight = Weight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because nothing is registered as an observable field, so no change notification
        // can mark this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPrimaryButtonTitle = null;
        java.lang.String viewModelBackTitle = null;
        com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM viewModel = mViewModel;
        // 0x11 = 0x10 | 0x1. With a null view model both strings stay null and are still passed to
        // the styler below.
        if ((dirtyFlags & 0x11L) != 0) {
            if (viewModel != null) {
                // read viewModel.getPrimaryButtonTitle()
                viewModelPrimaryButtonTitle = viewModel.getPrimaryButtonTitle();
                // read viewModel.getBackTitle()
                viewModelBackTitle = viewModel.getBackTitle();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
                this.mBindingComponent.getViewStyler().setTextColor2(this.titleText, com.priveren.digh.ltshared.ui.design.color.ColorSheet.BLACK_64);
                this.mBindingComponent.getViewStyler().setTextStyle(this.titleText, com.priveren.digh.ltshared.ui.design.font.Typography.BODY, com.priveren.digh.ltshared.ui.design.font.Weight.LIGHT, 0.0f);
                this.mBindingComponent.getViewStyler().setTextColor2(this.subtitleText, com.priveren.digh.ltshared.ui.design.color.ColorSheet.BLACK);
                this.mBindingComponent.getViewStyler().setTextStyle(this.subtitleText, com.priveren.digh.ltshared.ui.design.font.Typography.TITLE1, com.priveren.digh.ltshared.ui.design.font.Weight.LIGHT, 0.0f);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                // The primary button title goes to titleText with Weight.BOLD and Typography.BODY;
                // the back title then goes to setTextImage for both views, and only the
                // subtitleText call also passes R.string.defaultSubtitle.
                this.mBindingComponent.getViewStyler().setTextWithBoldPart(this.titleText, viewModelPrimaryButtonTitle, null, com.priveren.digh.ltshared.ui.design.font.Weight.BOLD, com.priveren.digh.ltshared.ui.design.font.Typography.BODY);
                this.mBindingComponent.getViewStyler().setTextImage(this.titleText, null, viewModelBackTitle, null, null);
                this.mBindingComponent.getViewStyler().setTextImage(this.subtitleText, null, viewModelBackTitle, null, this.subtitleText.getResources().getString(R.string.defaultSubtitle));
        }
    }

}
