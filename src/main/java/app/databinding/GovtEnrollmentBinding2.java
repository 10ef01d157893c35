/*
 * Binds an enrollment confirmation layout: it finds the container, two text views and the recycler
 * view, then fills the text views from the enrollment view model. Progress is tracked in a
 * dirty-flag mask guarded by the object's lock. Setters and invalidateAll set bits and request a
 * rebind; executeBindings, run later by the data binding library, takes and clears the mask and
 * updates only the views its bits cover. Bit 0x1 marks a new enrollment view model and bit 0x20 a
 * full pass.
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
import androidx.recyclerview.widget.RecyclerView;

import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM;
import com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentVM;

public class GovtEnrollmentBinding2 extends GovtEnrollmentBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is mapped by id, into slot 3; mapBindings fills the other slots
        // from the layout's tagged views.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    private final ConstraintLayout containerLayout;
    public GovtEnrollmentBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree into a four-slot array, which the private constructor
        // unpacks.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private GovtEnrollmentBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // No observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, view, 0
                , (RecyclerView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.containerLayout = (ConstraintLayout) bindings[0];
        // Clearing the binding tags frees the views' tags once mapping is done; setRootTag then
        // stores this binding on the root view.
        this.containerLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);
        // This overwrites the initial -1 with 0x20, so the first pass applies the fixed styling
        // and the text.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, the full-pass bit, which also lies inside the 0x21 mask, so a full pass
            // refreshes the text as well.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any other variable id. Each cast assumes the caller passed the
        // matching type.
        boolean variableSet = true;
        if (BR.govtEnrollmentVM == variableId) {
            setGovtEnrollmentVM((GovtEnrollmentVM) variable);
        }
        else if (BR.onboardingActivityVM == variableId) {
            setOnboardingActivityVM((OnboardingActivityVM) variable);
        }
        else if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) variable);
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
    public void setOnboardingActivityVM(OnboardingActivityVM OnboardingVM) {
        // Only stores the reference; it sets no dirty bit and requests no rebind, so nothing on
        // screen changes.
        this.onboardingActivityVM = OnboardingVM;
    }
    @Override
    public void setGovtEnrollmentVM(GovtEnrollmentVM govtEnrollmentVM) {
        this.govtEnrollmentVM = govtEnrollmentVM;
        synchronized (this) {
            // Bit 0x1 lies in the 0x21 mask but not in 0x20, so the next pass rereads the strings
            // without restyling.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.govtEnrollmentVM);
        super.requestRebind();
    }
    /**
     * This and the next two setters only store their value; executeBindings styles with fixed
     * constants.
     */
    public void setColorSheet(ColorSheet ColorSheet) {
        this.colorSheet = ColorSheet;
    }
    public void setTypography(Typography Typography) {
        this.typography = Typography;
    }
    public void setWeight(Weight Weight) {
        this.weight = Weight;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so bits set by a setter during the
            // pass survive for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String govtEnrollmentVMEnrollmentTitle = null;
        java.lang.String govtEnrollmentVMFlowName = null;
        java.lang.String govtEnrollmentVMEnrollmentDescription = null;
        com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentVM govtEnrollmentVM = this.govtEnrollmentVM;

        if ((dirtyFlags & 0x00000021L) != 0) {

                // With a null view model all three strings stay null and are passed to the styler
                // as null.
                if (govtEnrollmentVM != null) {
                    govtEnrollmentVMEnrollmentTitle = govtEnrollmentVM.getEnrollmentTitle();
                    govtEnrollmentVMFlowName = govtEnrollmentVM.getFlowName();
                    govtEnrollmentVMEnrollmentDescription = govtEnrollmentVM.getEnrollmentDescription();
                }
        }
        // Static styling is applied only on the first (full) binding pass
        if ((dirtyFlags & 0x00000020L) != 0) {
            Styles.getStyler().setTextColor(titleView, ColorSheet.BLACK_64);
            Styles.getStyler().setFont(titleView, Typography.BODY, Weight.LIGHT, 0);
            Styles.getStyler().setTextColor(subtitleView, ColorSheet.BLACK);
            Styles.getStyler().setFont(subtitleView, Typography.TITLE2, Weight.LIGHT, 0);
        }
        if ((dirtyFlags & 0x00000021L) != 0) {
            // Example: after setGovtEnrollmentVM the flags are 0x1. Since 0x1 & 0x21 is nonzero
            // both setText calls run, while 0x1 & 0x20 is zero, so fonts and colours stay as the
            // first pass left them. The title view gets the enrollment description and the
            // subtitle view the enrollment title, each alongside the flow name.
            Styles.getStyler().setText(titleView, null, govtEnrollmentVMFlowName, null, govtEnrollmentVMEnrollmentDescription);
            Styles.getStyler().setText(subtitleView, null, govtEnrollmentVMFlowName, null, govtEnrollmentVMEnrollmentTitle);
        }
    }
}
