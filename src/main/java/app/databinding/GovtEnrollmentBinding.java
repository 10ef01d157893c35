/*
 * Binds the government enrollment screen to a GovtEnrollmentVM. It copies the viewModel's title,
 * description and accessibility texts into the views, enables the primary button from the
 * canEnroll LiveData, and forwards the loading ObservableBoolean to an included progress bar
 * binding. Changes are recorded as bits in mDirtyFlags under a lock. requestRebind later leads to
 * executeBindings, which snapshots and clears the bits and refreshes only the views they cover.
 * The two observables are watched through local slots 0 and 1, whose change callbacks set their
 * bits again. Static styling runs only on a full rebind.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ProgressBarBaseBinding;
import app.data.SingleLiveEvent;
import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentVM;

public class GovtEnrollmentBinding   extends BaseGovtEnrollmentBinding {

    /**
     * The included progress_bar layout sits inside the view at slot 1, and its binding lands in
     * slot 6 of the nine-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expressions, mapped to slots 7 and 8 so the constructor
     * can reach them.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Binding of the included progress bar; this class drives its loading value, lifecycle owner,
     * invalidation and pending work.
     */
    private final ProgressBarBaseBinding mboundView0;
    /**
     * Bits of pending work, read and cleared in executeBindings; every write happens inside
     * synchronized (this).
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView01;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"progress_bar"}, new int[]{6}, new int[]{R.layout.progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }
    
    public GovtEnrollmentBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings walks the inflated view tree and fills a 9-entry array: tagged views in
        // slots 0 to 5, the included binding in 6, and the id-only views in 7 and 8.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, GovtEnrollmentBinding.sIncludes, GovtEnrollmentBinding.sViewsWithIds));
    }
    
    private GovtEnrollmentBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // localFieldCount 2 reserves slot 0 for the loading ObservableBoolean and slot 1 for the
        // canEnroll LiveData, matching the registrations made in executeBindings.
        super(dataBindingComponent, view, 2, (Button) bindings[5], (ConstraintLayout) bindings[1], (RecyclerView) bindings[8], (Button) bindings[2], (NestedScrollView) bindings[7], (TextView) bindings[4], (TextView) bindings[3]);
        // Throws when no DataBindingComponent was supplied, because executeBindings reaches
        // ViewStyler through it.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.mDirtyFlags = -1L;
        // mapBindings has already used these tags; clearing them leaves the views' tags free.
        this.primaryButton.setTag(null);
        this.contentLayout.setTag(null);
        this.secondaryButton.setTag(null);
        this.mboundView01 = (ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView0 = (ProgressBarBaseBinding) bindings[6];
        // Makes the included binding report to this one, so a rebind request from it is routed
        // through this binding.
        this.setContainedBinding(this.mboundView0);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.setRootTag(view);
        // Replaces the -1 placeholder with the full-rebind bit and schedules the first pass.
        this.invalidateAll();
    }
    
    /**
     * Handles slot 1, which executeBindings registers with viewModel.getCanEnroll(). Only a change
     * reported as BR.all sets bit 0x2, so the next pass re-reads canEnroll and updates the primary
     * button's enabled state. Returning true makes the caller request a rebind.
     */
    private boolean onLoadingChanged(final SingleLiveEvent<Boolean> event, final int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Handles slot 0, the loading ObservableBoolean; bit 0x1 makes the next pass refresh only the
     * progress bar state.
     */
    private boolean onProgressChanged(final ObservableBoolean observable, final int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Also reports pending work when the included progress bar has unexecuted bindings, even if
     * this binding's own bits are clear.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 alone is enough because every mask tested in
            // executeBindings includes it.
            this.mDirtyFlags = 64L;
        }
        // The included binding gets its own full rebind.
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    /**
     * Dispatches by local slot; any slot other than 0 or 1 returns false, so no rebind is
     * requested.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default:
                return false;
            case 1:
                return this.onLoadingChanged((SingleLiveEvent<Boolean>)object, fieldId);
            case 0:
                return this.onProgressChanged((ObservableBoolean)object, fieldId);
        }
    }

    /**
     * The LiveData registered on slot 1 is observed through this owner. The included binding gets
     * the same owner, so its observers follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns true for the four variable ids this layout declares and false for any other id.
     * Weight, typography and colorSheet are only stored: no dirty bit is set and no rebind is
     * requested for them.
     */
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        Label_0060: {
            if (BR.weight == variableId) {
                this.setWeight((Weight)variable);
            }
            else if (BR.typography == variableId) {
                this.setTypography((Typography)variable);
            }
            else if (BR.colorSheet == variableId) {
                this.setColorSheet((ColorSheet)variable);
            }
            else {
                if (BR.viewModel != variableId) {
                    break Label_0060;
                }
                this.setViewModel((GovtEnrollmentVM)variable);
            }
            return true;
        }
        return false;
    }

    public void setColorSheet(final ColorSheet colorSheet) {
        this.sheet = colorSheet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are read and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final GovtEnrollmentVM viewModel = this.viewModel;
        boolean canEnroll = false;
        String enrollmentTitle;
        boolean loading;
        String headerText;
        String flowName;
        String enrollmentDescription;
        // 0x1: loading, 0x2: canEnroll, 0x20: viewModel, 0x40: full rebind
        if ((dirtyFlags & 0x63L) != 0x0L) {
            // Example: when only canEnroll changes, dirtyFlags is 0x2, so this branch yields null
            // texts and the loading read is skipped. Those null texts are never applied, because
            // the 0x60 test below is false too, and only the button's enabled state is updated.
            // Texts are read when the viewModel was replaced or on a full rebind; a null viewModel
            // yields null texts, which are then applied.
            if ((dirtyFlags & 0x60L) != 0x0L && viewModel != null) {
                enrollmentTitle = viewModel.getEnrollmentTitle();
                enrollmentDescription = viewModel.getEnrollmentDescription();
                headerText = viewModel.getHeaderText();
                flowName = viewModel.getFlowName();
            }
            else {
                enrollmentTitle = null;
                enrollmentDescription = null;
                headerText = null;
                flowName = null;
            }
            if ((dirtyFlags & 0x61L) != 0x0L) {
                ObservableBoolean loadingObservable;
                if (viewModel != null) {
                    loadingObservable = viewModel.getLoading();
                }
                else {
                    loadingObservable = null;
                }
                // Re-registers slot 0 on the current observable, replacing any earlier one, so the
                // loading flag of a replaced viewModel no longer reaches this binding.
                this.updateRegistration(0, loadingObservable);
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
            final long canEnrollFlags = dirtyFlags & 0x62L;
            if (canEnrollFlags != 0L) {
                LiveData<Boolean> canEnrollData;
                if (viewModel != null) {
                    canEnrollData = viewModel.getCanEnroll();
                }
                else {
                    canEnrollData = null;
                }
                // Slot 1 is re-registered the same way; safeUnbox turns a null LiveData or an
                // unset value into false, which leaves the button disabled.
                this.updateLiveDataRegistration(1, canEnrollData);
                canEnroll = ViewDataBinding.safeUnbox(canEnrollData != null ? canEnrollData.getValue() : null);
                if (canEnrollFlags != 0L) {
                    dirtyFlags |= canEnroll ? 256L : 128L;
                }
            }
        }
        else {
            loading = false;
            enrollmentDescription = null;
            enrollmentTitle = null;
            flowName = null;
            headerText = null;
        }
        // Fixed labels, colors and fonts, applied only on a full rebind; none of them depend on
        // the viewModel.
        if ((dirtyFlags & 0x40L) != 0x0L) {
            this.mBindingComponent.getViewStyler().styleButton(this.primaryButton, this.primaryButton.getResources().getString(R.string.primaryButtonText));
            this.mBindingComponent.getViewStyler().styleTextButton(this.secondaryButton, this.secondaryButton.getResources().getString(R.string.actionText), null, this.secondaryButton.getResources().getString(R.string.secondaryActionText), ColorSheet.BLACK);
            this.mBindingComponent.getViewStyler().setTextColor(this.titleText, ColorSheet.BLACK_64);
            this.mBindingComponent.getViewStyler().setFont(this.titleText, Typography.BODY, Weight.LIGHT, 0.0f);
            this.mBindingComponent.getViewStyler().setTextColor(this.bodyText, ColorSheet.BLACK);
            this.mBindingComponent.getViewStyler().setFont(this.bodyText, Typography.TITLE2, Weight.LIGHT, 0.0f);
        }
        if ((dirtyFlags & 0x62L) != 0x0L) {
            this.primaryButton.setEnabled(canEnroll);
        }
        if ((dirtyFlags & 0x60L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, enrollmentTitle);
            // Both views receive enrollmentDescription and differ only in the last argument:
            // flowName for the title and headerText for the body.
            this.mBindingComponent.getViewStyler().setAccessibilityText(this.titleText, null, enrollmentDescription, null, flowName);
            this.mBindingComponent.getViewStyler().setAccessibilityText(this.bodyText, null, enrollmentDescription, null, headerText);
        }
        if ((dirtyFlags & 0x61L) != 0x0L) {
            // Pushes the loading value into the included progress bar, whose own executeBindings
            // applies it.
            this.mboundView0.setLoading(loading);
        }
        // Runs on every pass so pending work in the included binding, such as the loading value
        // just set, is applied now.
        ViewDataBinding.executeBindingsOn(this.mboundView0);
    }

    public void setTypography(final Typography typography) {
        this.typography = typography;
    }

    @Override
    public void setViewModel(final GovtEnrollmentVM viewModel) {
        // Bit 0x20 makes the next pass re-read the texts and re-register both observables on the
        // new viewModel.
        super.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setWeight(final Weight weight) {
        this.weight = weight;
    }
}
