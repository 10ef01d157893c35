/*
 * Binds the set-up plan screen to a SetUpPlanVM. Two LiveData booleans drive the visibility of the
 * two buttons, an ObservableBoolean drives the included progress bar, and a click on the secondary
 * button calls the view model. Observer callbacks and setViewModel only set bits in dirtyFlags.
 * executeBindings takes a snapshot of those bits, re-registers observers in slots 0 to 2, and
 * updates only the views whose masks match the snapshot. The included progress bar binding is a
 * child: invalidation, pending checks, lifecycle owner and execution are all passed on to it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ProgressBarBaseBinding;
import app.data.SingleLiveEvent;
import app.design.ViewStyler;
import com.priveren.lillytogether.generated.callback.OnClickListener;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.lillytogether.R;
import com.priveren.vc.samd.ui.setupplan.SetUpPlanVM;

public class SetUpPlanBinding extends SetUpPlanBindingBase implements OnClickListener.Listener {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * Child binding for the included progress_bar layout, taken from slot 4 of the mapped array.
     */
    private final ProgressBarBaseBinding progressBar;
    /**
     * Created once in the constructor and attached to the secondary button during the full
     * refresh.
     */
    private final View.OnClickListener closeClickListener;
    private long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        // Six slots: index 4 is the included progress bar and index 5 the header container from
        // viewsWithIds.
        includes = new IncludedLayouts(6);
        SetUpPlanBinding.viewsWithIds.put(R.id.navigation_header_container, 5);
        // Declares that the view in slot 1 contains an include tagged progress_bar, whose binding
        // mapBindings places in slot 4.
        SetUpPlanBinding.includes.setIncludes(1, new String[] { "progress_bar" }, new int[] { 4 }, new int[] { R.layout.progress_bar });
    }

    public SetUpPlanBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, SetUpPlanBinding.includes, SetUpPlanBinding.viewsWithIds));
    }

    private SetUpPlanBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // 3 is the number of observable slots this binding tracks, matching the registration
        // indices 0, 1 and 2 used in executeBindings.
        super(dataBindingComponent, view, 3, (ConstraintLayout)array[1], (ConstraintLayout)array[0], (Button)array[2], (Button)array[3], (ConstraintLayout)array[5]);
        this.dirtyFlags = -1L;
        this.ensureBindingComponentIsNotNull(ViewStyler.class);

        this.root.setTag((Object)null);
        this.content.setTag((Object)null);
        this.primaryButton.setTag((Object)null);
        this.secondaryButton.setTag((Object)null);
        this.progressBar = (ProgressBarBaseBinding) array[4];
        // Makes this binding the child's container, so the child is handled as part of this
        // binding rather than on its own.
        this.setContainedBinding(this.progressBar);
        this.setRootTag(view);
        // Wraps this binding as the click target. The id 1 given here arrives as n in
        // _internalCallbackOnClick, which does not check it because this is the only callback.
        this.closeClickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Slot 1 is the first-time LiveData; a change sets bit 0x2, which refreshes the primary
     * button. Only a change id of 0 sets the bit; any other id reports no change.
     */
    private boolean onSecondaryLiveDataChanged(final SingleLiveEvent<Boolean> singleLiveEvent, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is the medication-available LiveData; a change sets bit 0x1, which refreshes only the
     * secondary button's visibility.
     */
    private boolean onPrimaryLiveDataChanged(final SingleLiveEvent<Boolean> singleLiveEvent, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is the loading flag; a change sets bit 0x4, so only the progress bar is updated.
     */
    private boolean onObservableChanged(final ObservableBoolean observableBoolean, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending work when either this binding or the progress bar has changes not yet
        // applied.
        return this.progressBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is bit 0x20, the full refresh. Every mask in executeBindings (0x29, 0x2A, 0x2C)
            // includes it, so all views are recomputed, and the child is invalidated as well.
            this.dirtyFlags = 32L;
        }
        this.progressBar.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Dispatches by observable slot, the same index passed to updateLiveDataRegistration or
        // updateRegistration. An unknown slot reports no change.
        switch (n) {
            default: {
                return false;
            }
            case 2: {
                return this.onObservableChanged((ObservableBoolean)o, n2);
            }
            case 1: {
                return this.onSecondaryLiveDataChanged((SingleLiveEvent<Boolean>) o, n2);
            }
            case 0: {
                return this.onPrimaryLiveDataChanged((SingleLiveEvent<Boolean>) o, n2);
            }
        }
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so its own LiveData observation follows this screen's
        // lifecycle.
        this.progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        // Reads the field at click time; with a null view model the click does nothing.
        final SetUpPlanVM v1 = this.viewModel;
        if (v1 != null) {
            v1.clearSetupDosageEvent();
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        if (60 == n) {
            this.setViewModel((SetUpPlanVM)o);
        }
        else {
            if (19 != n) {
                return false;
            }
            this.setColorSheet((ColorSheet)o);
        }
        return true;
    }

    public void setColorSheet(final ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }

    @Override
    public void setViewModel(final SetUpPlanVM viewModel) {
        // Bit 0x8 is part of all three masks, so a new view model re-registers every observer and
        // recomputes both buttons and the progress bar.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }

        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            // Takes the snapshot and clears the flags under the lock shared with the change
            // handlers, so changes that arrive during this pass wait for the next pass.
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SetUpPlanVM viewModel = this.viewModel;
        int closeVisibility;
        boolean loading;
        int backVisibility;
        // 0x2F is every bit any value below depends on. When none of them is set, all three values
        // keep their defaults and none of the masked writes below runs.
        if ((l & 0x2FL) != 0L) {
            // 0x29 means full refresh, new view model, or a medication LiveData change. Example: a
            // change in slot 0 gives l = 0x1, so 0x1 & 0x29 is non-zero while 0x2A and 0x2C give
            // zero, and only the secondary button's visibility is recomputed.
            final long medicationFlags = l & 0x29L;
            if (medicationFlags != 0L) {
                LiveData<Boolean> medicationAvailable;
                if (viewModel != null) {
                    medicationAvailable = viewModel.getMedicationAvailableLiveData();
                }
                else {
                    medicationAvailable = null;
                }
                // Registering in slot 0 replaces what that slot observed before, so swapping view
                // models moves the observer to the new LiveData.
                this.updateLiveDataRegistration(0, medicationAvailable);
                // safeUnbox turns a null LiveData or a null value into false, so with no view
                // model the close button ends up INVISIBLE.
                final boolean available = ViewDataBinding.safeUnbox(medicationAvailable != null ? medicationAvailable.getValue() : null);
                if (medicationFlags != 0L) {
                    l |= available ? 128L : 64L;
                }
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift when the button appears.
                if (!available) {
                    closeVisibility = View.INVISIBLE;
                }
                else {
                    closeVisibility = View.VISIBLE;
                }
            }
            else {
                closeVisibility = 0;
            }
            // 0x2A means full refresh, new view model, or a first-time LiveData change; it
            // controls the primary button.
            final long firstTimeFlags = l & 0x2AL;
            if (firstTimeFlags != 0L) {
                LiveData<Boolean> firstTime;
                if (viewModel != null) {
                    firstTime = viewModel.getFirstTimeLiveData();
                }
                else {
                    firstTime = null;
                }
                this.updateLiveDataRegistration(1, firstTime);
                final boolean isFirstTime = ViewDataBinding.safeUnbox(firstTime != null ? firstTime.getValue() : null);
                if (firstTimeFlags != 0L) {
                    l |= isFirstTime ? 512L : 256L;
                }
                // The primary button shows only when the first-time value is true; null or false
                // hides it but keeps its space.
                if (!isFirstTime) {
                    backVisibility = View.INVISIBLE;
                }
                else {
                    backVisibility = View.VISIBLE;
                }
            }
            else {
                backVisibility = 0;
            }
            // 0x2C covers the loading flag; a null view model or a null observable leaves loading
            // false.
            if ((l & 0x2CL) != 0L) {
                ObservableBoolean loadingObservable;
                if (viewModel != null) {
                    loadingObservable = viewModel.getLoading();
                }
                else {
                    loadingObservable = null;
                }
                this.updateRegistration(2, loadingObservable);
                if (loadingObservable != null) {
                    loading = loadingObservable.get();
                }
                else {
                    loading = false;
                }
            }
            else {
                loading = false;
            }
        }
        else {
            closeVisibility = 0;
            backVisibility = 0;
            loading = false;
        }
        // Background, button content and the click listener do not depend on the view model, so
        // they are applied only on a full refresh, which the constructor triggers once.
        if ((l & 0x20L) != 0L) {
            this.mBindingComponent.getViewStyler().setViewGroupColors(this.root, null, ColorSheet.WHITE);
            this.mBindingComponent.getViewStyler().setButtonContent(this.primaryButton, this.primaryButton.getResources().getString(R.string.module_global), null, this.primaryButton.getResources().getString(R.string.nav_back), ColorSheet.BLACK);
            // The close listener stays attached after this pass, because later passes without bit
            // 0x20 skip this block.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.secondaryButton, this.closeClickListener);
            this.mBindingComponent.getViewStyler().setButtonContent(this.secondaryButton, this.secondaryButton.getResources().getString(R.string.module_global), null, this.secondaryButton.getResources().getString(R.string.nav_close), ColorSheet.BLACK);
        }
        // Each view is written only when its own mask matched, so the 0 defaults from branches
        // that did not run never reach the views.
        if ((l & 0x2AL) != 0L) {
            this.primaryButton.setVisibility(backVisibility);
        }
        if ((l & 0x29L) != 0L) {
            this.secondaryButton.setVisibility(closeVisibility);
        }
        if ((l & 0x2CL) != 0L) {
            this.progressBar.setLoading(loading);
        }
        // Runs the child's pending bindings in the same pass, after setLoading has given it the
        // new value.
        ViewDataBinding.executeBindingsOn(this.progressBar);
    }
}
