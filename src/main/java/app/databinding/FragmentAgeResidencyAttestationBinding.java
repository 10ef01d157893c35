/*
 * Concrete binding for the attestation layout with no binding expressions. It maps the root
 * ConstraintLayout and the RecyclerView from the inflated view, and keeps one dirty bit only to
 * track a pending rebind. invalidateAll sets the bit and schedules a rebind, hasPendingBindings
 * reports it, and executeBindings clears it. setVariable routes BR.viewModel to setViewModel.
 */
package app.databinding;

import com.priveren.lillytogether.BR;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priveren.vc.nonsamd.ui.onboarding.ageAttestation.AgeAttestationVM;

/**
 * Binding of the age and residency attestation layout (fragment_age_residency_attestation): the
 * root and the answers' list; the fragment fills the list itself, so the view model is only kept.
 */
public class FragmentAgeResidencyAttestationBinding extends AgeResidencyBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public FragmentAgeResidencyAttestationBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Two slots: 0 is the root, 1 the recycler view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private FragmentAgeResidencyAttestationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once the views are held in fields their mapping tags are cleared, and setRootTag links
        // the root back to this binding.
        this.mRootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only flag used; any nonzero value keeps hasPendingBindings true until
            // executeBindings resets it.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AgeAttestationVM) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout does not declare that
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AgeAttestationVM ViewModel) {
        this.viewModel = ViewModel;
        // Only stores and notifies; mDirtyFlags is untouched, so a new view model schedules no
        // rebind.
        notifyPropertyChanged(BR.viewModel);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view reads a variable, so a pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
}
