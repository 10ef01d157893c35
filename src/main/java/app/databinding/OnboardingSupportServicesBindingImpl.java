/*
 * Binds the onboarding support-services screen: the header title from a SupportServicesVM goes
 * into titleText, and an included terms-and-conditions binding is kept in step with this one.
 * Setting the view model marks bit 8 and requests a rebind; invalidateAll sets bit 64, which also
 * applies fixed fonts and colours. executeBindings takes and clears the bits under the lock, then
 * always runs the included binding's pending work. The onboarding view model is stored, but it
 * marks nothing and is not read while binding.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM;
import com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServicesVM;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.design.ViewStyler;

public class OnboardingSupportServicesBindingImpl extends SupportServicesBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final RelativeLayout mboundView1;
    private long mDirtyFlags = -1L;

    static {
        // Six slots: the included terms layout goes into slot 4, inside the view at slot 1, and
        // the view with id saving_program_tnc_linear_layout is found by id and placed in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"item_savings_program_terms_and_conditions"}, new int[]{4}, new int[]{R.layout.item_savings_program_terms_and_conditions});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.saving_program_tnc_linear_layout, 5);
    }

    public OnboardingSupportServicesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OnboardingSupportServicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TitleHeaderBinding) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[3], (TextView) bindings[2]);
        // Fails early without a binding component, since the fixed styling calls
        // mBindingComponent.getViewStyler().
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        // Makes the included binding local field 0, which onFieldChange handles.
        this.setContainedBinding(this.termsAndConditions);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 64; both masks used in executeBindings, 72 and 64, contain
            // it.
            this.mDirtyFlags = 64L;
        }
        this.termsAndConditions.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings runs it too.
        if (this.termsAndConditions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.termsAndConditions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTermsChanged((TitleHeaderBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTermsChanged(TitleHeaderBinding Terms, int fieldId) {
        // Only BR._all is recorded, as bit 1; returning true tells ViewDataBinding to schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the value only; nothing marks it dirty or reads it during binding.
     */
    public void setColorSheet(ColorSheet color) {
        this.color = color;
    }

    public void setTypography(Typography typography) {
        this.typography = typography;
    }

    public void setWeight(Weight weight) {
        this.weight = weight;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.onboardingViewModel == variableId) {
            this.setOnboardingViewModel((OnboardingActivityVM) variable);
        } else if (BR.colorSheet == variableId) {
            this.setColorSheet((ColorSheet) variable);
        } else if (BR.supportServicesViewModel == variableId) {
            this.setSupportServicesViewModel((SupportServicesVM) variable);
        } else if (BR.weight == variableId) {
            this.setWeight((Weight) variable);
        } else {
            if (BR.typography != variableId) {
                return false;
            }
            this.setTypography((Typography) variable);
        }
        return true;
    }

    @Override
    public void setOnboardingViewModel(OnboardingActivityVM onboardingViewModel) {
        // Sets no dirty bit and requests no rebind, so a new onboarding view model changes nothing
        // on screen by itself.
        this.onboardingViewModel = onboardingViewModel;
    }

    @Override
    public void setSupportServicesViewModel(SupportServicesVM supportServicesViewModel) {
        this.supportServicesViewModel = supportServicesViewModel;
        synchronized (this) {
            // Bit 8 alone: for example 8 & 72 = 8, so the title is rebound, while 8 & 64 = 0 skips
            // restyling.
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BR.supportServicesViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String headerTitle = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SupportServicesVM viewModel = this.supportServicesViewModel;
        // With no view model headerTitle stays null, and the next check still runs, which clears
        // titleText.
        if ((dirtyFlags & 72L) != 0L && viewModel != null) {
            headerTitle = viewModel.getHeaderTitle();
        }

        if ((dirtyFlags & 72L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, headerTitle);
        }

        // Fixed styling, applied only after invalidateAll()
        if ((dirtyFlags & 64L) != 0L) {
            // subtitleText is only styled here; this binding never sets its text.
            mBindingComponent.getViewStyler().setFont(this.titleText, Typography.CAPTION1, Weight.NORMAL, 0.0F);
            mBindingComponent.getViewStyler().setTextColor(this.subtitleText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setFont(this.subtitleText, Typography.TITLE1, Weight.LIGHT, 0.0F);
        }

        // Always runs after this binding's own work, so the included layout is current at the end
        // of every pass.
        ViewDataBinding.executeBindingsOn(this.termsAndConditions);
    }
}
