/*
 * Declares what the attestation layout's binding exposes: the RecyclerView holding the answers and
 * a bindable AgeAttestationVM slot that a subclass fills through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priveren.vc.nonsamd.ui.onboarding.ageAttestation.AgeAttestationVM;

/**
 * Base binding of the age and residency attestation step (fragment_age_residency_attestation): the
 * list of answers and the step's view model.
 */
public abstract class AgeResidencyBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    /**
     * Bindable, so a subclass can announce changes to it with notifyPropertyChanged under
     * BR.viewModel.
     */
    @Bindable
    protected AgeAttestationVM viewModel;

    protected AgeResidencyBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable AgeAttestationVM viewModel);
}
