/*
 * Concrete binding for an onboarding header: a ConstraintLayout with a title and a body TextView,
 * styled and filled through the binding component's ViewStyler. Setters record changes as bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * instance lock and runs only the blocks they select. Bit 0x10 from invalidateAll applies the
 * fixed colors and text styles, and bit 0x2 from setOnboardingActivityVM refreshes the text from
 * the view model's screen name.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM;
import app.design.ViewStyler;

public class OnboardingBinding2 extends OnboardingBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public OnboardingBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OnboardingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, slot 2 the title and slot 1 the body. A
        // localFieldCount of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // Every binder in executeBindings goes through mBindingComponent.getViewStyler(), so
        // construction fails here if no binding component was supplied.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.containerLayout.setTag(null);
        this.titleView.setTag(null);
        this.bodyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only the constant-styling bit. Because 0x10 also falls inside the 0x12
                // mask, the text block runs on the next pass too.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was ignored. A value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) variable);
        }
        else if (BR.onboardingActivityVM == variableId) {
            setOnboardingActivityVM((OnboardingActivityVM) variable);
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

    @Override
    public void setOnboardingActivityVM(OnboardingActivityVM OnboardingActivityVM) {
        this.mOnboardingActivityVM = OnboardingActivityVM;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onboardingActivityVM);
        super.requestRebind();
    }

    /**
     * Only stores the value: it sets no dirty bit and requests no rebind.
     */
    public void setColorSheet(ColorSheet ColorSheet) {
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
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a setter that runs during
            // binding sets a fresh bit and schedules another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String text80String = null;
        // variables to manage if observed objects are non-null
        boolean observedObjectNonNull0 = false;
        // evaluated variables
        OnboardingActivityVM OnboardingActivityVM = mOnboardingActivityVM;

        // calculate variables
        observedObjectNonNull0 = (((dirtyFlags & 0x12L) != 0) && (OnboardingActivityVM != null));

        if (observedObjectNonNull0) {
            text80String = (OnboardingActivityVM.getScreenName());
        }

        // execute binders
        if ((dirtyFlags & 0x10L) != 0) {
            mBindingComponent.getViewStyler().setTextColor(this.titleView, (ColorSheet.BLACK_64));
            mBindingComponent.getViewStyler().setTextStyle(this.titleView, (Typography.BODY)
                , (Weight.LIGHT)
                , (0.0f));
            mBindingComponent.getViewStyler().setTextColor(this.bodyView, (ColorSheet.BLACK));
            mBindingComponent.getViewStyler().setTextStyle(this.bodyView, (Typography.TITLE1)
                , (Weight.LIGHT)
                , (0.0f));
        }
        // After setOnboardingActivityVM alone the flags are 0x2. The style block is skipped, but
        // 0x2 & 0x12 is nonzero, so both texts are rebound with the new screen name and their own
        // string resource.
        if ((dirtyFlags & 0x12L) != 0) {
            mBindingComponent.getViewStyler().setText(this.titleView, (null)
                , (text80String)
                , (null)
                , (this.titleView.getResources().getString(R.string.onboardingTitle)));
            mBindingComponent.getViewStyler().setText(this.bodyView, (null)
                , (text80String)
                , (null)
                , (this.bodyView.getResources().getString(R.string.onboardingSubtitle)));
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
