/*
 * Binds an update-dose screen to an UpdateDoseVM: the visibility of two buttons and the loading
 * state of a progress bar included inside contentLayout. Two LiveData booleans and one
 * ObservableBoolean report through onFieldChange as dirty bits 0x1, 0x2 and 0x4, while
 * setViewModel sets 0x10 and invalidateAll sets 0x20. executeBindings snapshots the bits and
 * re-reads only the sources whose masks match. It applies fixed ViewStyler colours and button
 * content only after invalidateAll, then updates the buttons and finally the included binding.
 */
package ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.ProgressBarBaseBinding;
import app.data.SingleLiveEvent;
import app.design.ViewStyler;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.vc.samd.ui.logdose.updateDose.UpdateDoseVM;

public class UpdateDoseBindingImpl extends UpdateDoseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Here the include is declared on slot 1 (contentLayout) rather than on the root, and its
        // binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"progress_bar"},
            new int[] {4},
            new int[] {R.layout.progress_bar});
        // buttonsLayout (slot 5) and the nav host fragment container (slot 6) are located by id
        // and are passed to the superclass without any binding logic.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonsLayout, 5);
        sViewsWithIds.put(R.id.update_dose_nav_host_fragment, 6);
    }
    @NonNull
    private final ProgressBarBaseBinding progressBarBinding;

    public UpdateDoseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UpdateDoseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, 0 to 2, matching the cases in onFieldChange and the registration
        // calls in executeBindings.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (ConstraintLayout) bindings[5]
            , (FragmentContainerView) bindings[6]
            );
        // Fails at construction without a ViewStyler-providing component, since the styling pass
        // calls mBindingComponent.getViewStyler() directly.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        // rootLayout and contentLayout are fields of the superclass, filled from slots 0 and 1 by
        // the super call above.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.progressBarBinding = (ProgressBarBaseBinding) bindings[4];
        setContainedBinding(this.progressBarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment: 0x20 lies inside every mask in executeBindings, including the outer
                // 0x37, so this alone selects the whole read phase and the styling.
                mDirtyFlags = 0x20L;
        }
        progressBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Includes the progress bar binding, so pending work there also counts for this screen.
        if (progressBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.colorSheet == variableId) {
                setColorSheet((com.priveren.digh.ltshared.ui.design.color.ColorSheet) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((com.priveren.vc.samd.ui.logdose.updateDose.UpdateDoseVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setColorSheet(@Nullable com.priveren.digh.ltshared.ui.design.color.ColorSheet ColorSheet) {
        // Only stores the colour sheet; no dirty bit is set, and the styling pass uses fixed
        // ColorSheet constants regardless.
        this.colorSheet = ColorSheet;
    }
    @Override
    public void setViewModel(@Nullable com.priveren.vc.samd.ui.logdose.updateDose.UpdateDoseVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
                // 0x10 is in masks 0x31, 0x32 and 0x34, so all three sources are re-read and
                // re-registered, but the 0x20 styling is not repeated.
                mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the getEnabled() LiveData, slot 1 is getLoading3() and slot 2 is the
        // getLoading() ObservableBoolean, as registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onPrimaryVisibleChanged((SingleLiveEvent<Boolean>) object, fieldId);
            case 1 :
                return onSecondaryVisibleChanged((SingleLiveEvent<Boolean>) object, fieldId);
            case 2 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onPrimaryVisibleChanged(SingleLiveEvent<Boolean> ViewModelLoading3, int fieldId) {
        // Only BR._all, a whole-value change, sets the bit and asks for a rebind; any other field
        // id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondaryVisibleChanged(SingleLiveEvent<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included progress bar observes its LiveData with the same
        // lifecycle owner.
        this.progressBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so changes arriving during this pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UpdateDoseVM viewModel = this.viewModel;
        boolean viewModelLoading3GetBoolean = false;
        boolean viewModelEnabledGetBoolean = false;
        boolean viewModelLoadingGet = false;
        int viewModelEnabledGetViewVISIBLEViewINVISIBLE = 0;
        LiveData<Boolean> viewModelLoading3 = null;
        Boolean viewModelLoading3Value = null;
        LiveData<Boolean> viewModelEnabled = null;
        ObservableBoolean viewModelLoading = null;
        int viewModelLoading3GetViewVISIBLEViewINVISIBLE = 0;
        Boolean viewModelEnabledValue = null;

        // 0x37 is the union of all source, view-model and invalidate bits, so the read phase is
        // skipped entirely when none of them is set.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        viewModelEnabled = viewModel.getEnabled();
                    }
                // Registration runs even with a null source, which removes the observer previously
                // attached to slot 0.
                updateLiveDataRegistration(0, viewModelEnabled);


                if (viewModelEnabled != null) {
                    viewModelEnabledValue = viewModelEnabled.getValue();
                }


                // Example: with no view model, or a LiveData with no value, the value is null and
                // safeUnbox gives false, so secondButton becomes View.INVISIBLE and still keeps
                // its layout space.
                viewModelEnabledGetBoolean = ViewDataBinding.safeUnbox(viewModelEnabledValue);
            // 0x80 and 0x40 are set in the local copy only and are not read again in this method.
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelEnabledGetBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                viewModelEnabledGetViewVISIBLEViewINVISIBLE = (viewModelEnabledGetBoolean) ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        viewModelLoading3 = viewModel.getLoading3();
                    }
                // Slot 1 follows the same rule: a null getLoading3() source unregisters the
                // previous observer.
                updateLiveDataRegistration(1, viewModelLoading3);


                if (viewModelLoading3 != null) {
                    viewModelLoading3Value = viewModelLoading3.getValue();
                }


                viewModelLoading3GetBoolean = ViewDataBinding.safeUnbox(viewModelLoading3Value);
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelLoading3GetBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // A null or false getLoading3() value gives View.INVISIBLE for firstButton; only
                // true gives View.VISIBLE.
                viewModelLoading3GetViewVISIBLEViewINVISIBLE = (viewModelLoading3GetBoolean) ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        viewModelLoading = viewModel.getLoading();
                    }
                updateRegistration(2, viewModelLoading);


                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
            }
        }
        // Only invalidateAll and the initial all-ones value set 0x20, so these colours and button
        // contents are applied once per full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

                // static styling, applied once after invalidateAll()
                mBindingComponent.getViewStyler().setViewGroupColors(this.rootLayout, null, ColorSheet.WHITE);

                ViewStyler ViewStylerGetButtonStyleViewStyler = mBindingComponent.getViewStyler();
                Button firstButtonMViewViewButtonButton = this.firstButton;
                Resources firstButtonMViewViewButtonButtonGetResources = firstButtonMViewViewButtonButton.getResources();
                // This string id is reused for secondButton below, so both buttons get the same
                // first text argument.
                int firstButtonMViewViewButtonButtonGetResourcesGetStringStringIdsprimaryActionText = R.string.primaryActionText;
                String firstButtonMViewViewButtonButtonGetResourcesGetString = firstButtonMViewViewButtonButtonGetResources.getString(firstButtonMViewViewButtonButtonGetResourcesGetStringStringIdsprimaryActionText);
                String firstButtonMViewViewButtonButtonGetResourcesGetString1 = this.firstButton.getResources().getString(R.string.secondaryActionText);
                ColorSheet ColorSheetBLACK = ColorSheet.BLACK;
                ViewStylerGetButtonStyleViewStyler.setButtonContent(firstButtonMViewViewButtonButton, firstButtonMViewViewButtonButtonGetResourcesGetString, null, firstButtonMViewViewButtonButtonGetResourcesGetString1, ColorSheetBLACK);

                ViewStyler ViewStylerGetButtonStyleViewStyler1 = mBindingComponent.getViewStyler();
                Button secondButtonMViewViewButtonButton = this.secondButton;
                ViewStylerGetButtonStyleViewStyler1.setButtonContent(secondButtonMViewViewButtonButton, secondButtonMViewViewButtonButton.getResources().getString(firstButtonMViewViewButtonButtonGetResourcesGetStringStringIdsprimaryActionText), null, this.secondButton.getResources().getString(R.string.tertiaryActionText), ColorSheetBLACK);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                // firstButton's visibility follows getLoading3() under mask 0x32.
                this.firstButton.setVisibility(viewModelLoading3GetViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                // secondButton's visibility follows getEnabled() under mask 0x31.
                this.secondButton.setVisibility(viewModelEnabledGetViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                // The included progress bar follows getLoading(), which is false when there is no
                // view model.
                this.progressBarBinding.setLoading(viewModelLoadingGet);
        }
        // Runs the included binding after its loading variable has been set in this pass.
        executeBindingsOn(progressBarBinding);
    }
    /**
     * All bits are set at construction. The bits are 0x1 getEnabled, 0x2 getLoading3, 0x4
     * getLoading, 0x10 view model and 0x20 full invalidate.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
