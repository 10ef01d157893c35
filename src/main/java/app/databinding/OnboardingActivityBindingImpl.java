/*
 * Binds the onboarding layout: three text views under a ConstraintLayout get fixed colors and text
 * styles through the binding component's ViewStyler, and get their text from the view model's
 * treatment description. setViewModel sets a dirty bit and requests a rebind. executeBindings then
 * takes and clears the bits under the object lock and runs only the blocks whose bits are set. Bit
 * 0x10, set by invalidateAll, drives the styling, and bit 0x1 marks a new view model; weight,
 * typography and color sheet are stored but never read here.
 */
package app.databinding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import app.design.ViewStyler;

public class OnboardingActivityBindingImpl extends OnboardingActivityBinding3  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings fills only the tagged views: the root in slot 0 and the three
     * texts in slots 1 to 3, which is why it is told to expect 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public OnboardingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private OnboardingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order runs opposite to the field order: slot 3 becomes mFirstText and slot 1
        // becomes mThirdText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Fails at construction when the component lacks a ViewStyler, since every bind calls
        // mBindingComponent.getViewStyler().
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the binding tags mapBindings used to locate these views.
        this.mRootLayout.setTag(null);
        this.mFirstText.setTag(null);
        this.mSecondText.setTag(null);
        this.mThirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.onboardingViewModel == variableId) {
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
            // Marks only the view-model bit, so the next pass refreshes the text but skips
            // restyling.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onboardingViewModel);
        super.requestRebind();
    }
    public void setColorSheet(ColorSheet ColorSheet) {
        // Stores the value without a dirty bit or rebind; executeBindings styles with fixed
        // constants, so this has no visible effect.
        this.mColorSheet = ColorSheet;
    }
    public void setTypography(Typography Typography) {
        this.mTypography = Typography;
    }
    public void setWeight(Weight Weight) {
        this.mWeight = Weight;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
        // Copying and then resetting under the lock means a setter racing with this pass sets bits
        // for the next pass instead of losing them.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
        }
        com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM viewModel = mViewModel;
        java.lang.String viewModelDescription = null;

        // 0x11 combines the view-model bit and the invalidate-all bit. After setViewModel alone
        // the flags are 0x1, and 0x1 & 0x11 is nonzero, so the description is read; after
        // construction they are 0x10, which also passes.
        if ((dirtyFlags & 0x11L) != 0) {

            // A null view model leaves the description null, and that null still reaches
            // setTextImage below.
            if (viewModel != null) {
                // read viewModel.description
                viewModelDescription = viewModel.getTreatmentDescription();
            }
        }
        // Runs only when everything was invalidated, as on construction, because the styles are
        // constants that never depend on the view model.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mBindingComponent.getViewStyler().setTextColor2(this.mFirstText, com.priveren.digh.ltshared.ui.design.color.ColorSheet.BLACK);
            this.mBindingComponent.getViewStyler().setTextStyle(this.mFirstText, com.priveren.digh.ltshared.ui.design.font.Typography.CAPTION1, com.priveren.digh.ltshared.ui.design.font.Weight.NORMAL, 0f);
            this.mBindingComponent.getViewStyler().setTextColor2(this.mSecondText, com.priveren.digh.ltshared.ui.design.color.ColorSheet.BLACK_64);
            this.mBindingComponent.getViewStyler().setTextStyle(this.mSecondText, com.priveren.digh.ltshared.ui.design.font.Typography.BODY, com.priveren.digh.ltshared.ui.design.font.Weight.LIGHT, 0f);
            this.mBindingComponent.getViewStyler().setTextColor2(this.mThirdText, com.priveren.digh.ltshared.ui.design.color.ColorSheet.BLACK);
            this.mBindingComponent.getViewStyler().setTextStyle(this.mThirdText, com.priveren.digh.ltshared.ui.design.font.Typography.TITLE1, com.priveren.digh.ltshared.ui.design.font.Weight.LIGHT, 0f);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // All three texts receive the same description; only the label string resource passed
            // last differs.
            this.mBindingComponent.getViewStyler().setTextImage(this.mFirstText,null,viewModelDescription,null,this.mFirstText.getResources().getString(R.string.onboardingFirstLabel));
            this.mBindingComponent.getViewStyler().setTextImage(this.mSecondText,null,viewModelDescription,null,this.mSecondText.getResources().getString(R.string.onboardingSecondLabel));
            this.mBindingComponent.getViewStyler().setTextImage(this.mThirdText,null,viewModelDescription,null,this.mThirdText.getResources().getString(R.string.onboardingThirdLabel));
        }
    }
}
