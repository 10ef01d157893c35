/*
 * Concrete binding for the update-logged-dose screen, with a warning card and a progress bar held
 * as nested bindings. executeBindings reads LiveData and ObservableBoolean values from
 * UpdateLoggedDoseVM and registers each in a numbered slot, so a later change sets a dirty bit
 * through onFieldChange. It then pushes the values into the text input, the progress bar and the
 * card. Save, delete and the card's tap go back to the view model through _internalCallbackOnClick
 * and _internalCallbackInvoke. Lifecycle owner, invalidation and pending checks are forwarded to
 * both nested bindings.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.CardIconBinding;
import app.binding.ProgressBarBaseBinding;
import app.data.SingleLiveEvent;
import app.design.ViewStyler;
import com.priveren.lillytogether.R;

import com.priveren.lillytogether.generated.callback.OnClickListener;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.enums.EditTextState;
import com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout;
import com.priveren.vc.samd.ui.logdose.updateDose.UpdateLoggedDoseVM;

import kotlin.Unit;
import com.priveren.lillytogether.generated.callback.Function0;
import com.priveren.lillytogether.BR;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import androidx.lifecycle.MutableLiveData;

public class UpdateLoggedDoseBinding2 extends UpdateLoggedDoseBinding
        implements OnClickListener.Listener, Function0.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root view at slot 0 includes the card layout and the progress-bar layout, whose
        // bindings mapBindings places in slots 5 and 6. With sViewsWithIds null, every other view
        // is found only through its binding tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"layout_warning_danger_card", "progress_bar"},
                        new int[] {5, 6},
                        new int[] {R.layout.layout_warning_danger_card, R.layout.progress_bar});
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Held in this class, unlike the card binding passed to the superclass, so its invalidation,
     * pending checks and lifecycle owner are forwarded from here.
     */
    @NonNull
    private final ProgressBarBaseBinding progressBarBase;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each callback carries a source id: ids 2 and 3 are button clicks handled by
     * _internalCallbackOnClick, and id 1 is a no-argument function handled by
     * _internalCallbackInvoke.
     */
    private final Function0 mCallback1;
    // To store the dirty bits
    private long mDirtyFlags = -1L;

    public UpdateLoggedDoseBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UpdateLoggedDoseBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching the registration ids 0 to 7 used in
        // executeBindings and the cases of onFieldChange.
        super(bindingComponent, root, 8
                , (Button) bindings[3]
                , (Button) bindings[4]
                , (LillyCustomTextInputLayout) bindings[2]
                , (TextView) bindings[1]
                , (CardIconBinding) bindings[5]
        );
        // Every full pass styles views through getViewStyler(), so a binding component without a
        // ViewStyler is rejected here.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.inputLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        progressBarBase = (ProgressBarBaseBinding) bindings[6];
        setContainedBinding(progressBarBase);
        this.subtitleText.setTag(null);
        setContainedBinding(selectableTitle);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new Function0(this, 1);
        // Starts with only bit 0x1000 set; that bit is in every group mask, so the first pass
        // reads every view-model value and applies all fixed styling.
        invalidateAll();
    }

    /**
     * Rebinds all expressions in this binding to reflect current values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        // captures member variables for thread safety
        synchronized(this) {
            // Snapshot and clear under the lock so a change that arrives mid-pass sets new bits
            // and triggers another pass.
            dirtyFlagsLocal = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // With a null view model every value below keeps its default. When the mismatch group
        // runs, safeUnbox(null) gives false, so the card is set to GONE.
        UpdateLoggedDoseVM viewModelLocal = this.mViewModel;
        Boolean dateInRangeValue = null;
        String titleValue = null;
        EditTextState timeTextStateValue = null;
        String warningCardTextValue = null;
        boolean loadingValue = false;
        String dosageId = null;
        String noteTextValue = null;
        int dateMismatchVisibility = 0;

        // Bits 0x1 to 0x80 stand for observable slots 0 to 7, 0x800 for a new view model and
        // 0x1000 for a full invalidation. This outer mask lets a pass with none of the relevant
        // bits skip every view-model read.
        if ((dirtyFlagsLocal & 0x18fbL) != 0) {
            // Date-in-range, title, dosage id and time state are read together because the single
            // bindLillyTextInput call needs all of them. Example: a date-in-range change sets 0x1,
            // which passes both this mask and 0x18fb, so all four are re-read while the other
            // groups are skipped.
            if ((dirtyFlagsLocal & 0x1843L) != 0) {
                LiveData dateInRange = viewModelLocal != null ? viewModelLocal.getDateInRange() : null;
                LiveData title = viewModelLocal != null ? viewModelLocal.getTitle() : null;
                // dosageId is a plain value with no registration, so it only refreshes when one of
                // this group's bits is set.
                dosageId = viewModelLocal != null ? viewModelLocal.getDosageId() : null;
                LiveData timeTextState = viewModelLocal != null ? viewModelLocal.getTimeTextState() : null;

                // Each call moves the observer in that slot to the current object. A null, as when
                // no view model is set, leaves the slot with no observer.
                updateLiveDataRegistration(0, dateInRange);
                updateLiveDataRegistration(1, title);
                updateLiveDataRegistration(6, timeTextState);

                dateInRangeValue = dateInRange != null ? (Boolean) dateInRange.getValue() : null;
                titleValue = title != null ? (String) title.getValue() : null;
                timeTextStateValue = timeTextState != null ? (EditTextState) timeTextState.getValue() : null;
            }
            if ((dirtyFlagsLocal & 0x1808L) != 0) {
                ObservableBoolean loading = viewModelLocal != null ? viewModelLocal.getLoading() : null;
                updateRegistration(3, loading);
                // A missing ObservableBoolean counts as not loading.
                loadingValue = loading != null ? loading.get() : false;
            }
            if ((dirtyFlagsLocal & 0x1810L) != 0) {
                LiveData dateMismatch = viewModelLocal != null ? viewModelLocal.getDateMismatch() : null;
                updateLiveDataRegistration(4, dateMismatch);
                boolean dateMismatchValue = ViewDataBinding.safeUnbox(
                        dateMismatch != null ? (Boolean) dateMismatch.getValue() : null);
                dirtyFlagsLocal |= dateMismatchValue ? 0x4000L : 0x2000L;
                // the warning card is only shown while the dates mismatch
                dateMismatchVisibility = dateMismatchValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlagsLocal & 0x1820L) != 0) {
                LiveData warningCardText = viewModelLocal != null ? viewModelLocal.getWarningCardText() : null;
                updateLiveDataRegistration(5, warningCardText);
                warningCardTextValue = warningCardText != null ? (String) warningCardText.getValue() : null;
            }
            if ((dirtyFlagsLocal & 0x1880L) != 0) {
                LiveData noteText = viewModelLocal != null ? viewModelLocal.getNoteText() : null;
                updateLiveDataRegistration(7, noteText);
                noteTextValue = noteText != null ? (String) noteText.getValue() : null;
            }
        }
        // Only a full invalidation reapplies the fixed button and subtitle styling and reattaches
        // the callbacks. Save is mCallback2 on the primary button, delete is mCallback3 on the
        // secondary button, and mCallback1 goes to selectableTitle.
        if ((dirtyFlagsLocal & 0x1000L) != 0) {
            mBindingComponent.getViewStyler().setButtonStyle(this.primaryButton, this.primaryButton.getResources().getString(R.string.saveButtonText));
            InstrumentationCallbacks.setOnClickListenerCalled(this.primaryButton, mCallback2);
            mBindingComponent.getViewStyler().setButtonContent(this.primaryButton, this.primaryButton.getResources().getString(R.string.sharedStyleText), this.primaryButton.getResources().getString(R.string.saveButtonStyleText), null, null);
            mBindingComponent.getViewStyler().setTextColor2(this.secondaryButton, ColorSheet.TYPE_ERROR_DANGER);
            InstrumentationCallbacks.setOnClickListenerCalled(this.secondaryButton, mCallback3);
            mBindingComponent.getViewStyler().setButtonContent(this.secondaryButton, this.secondaryButton.getResources().getString(R.string.sharedStyleText), this.secondaryButton.getResources().getString(R.string.deleteButtonStyleText), null, null);
            mBindingComponent.getViewStyler().setTextColor2(this.subtitleText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextImage(this.subtitleText, null, this.subtitleText.getResources().getString(R.string.sharedStyleText), null, this.subtitleText.getResources().getString(R.string.subtitleStyleText));
            mBindingComponent.getViewStyler().setTextStyle(this.subtitleText, Typography.TITLE1, Weight.LIGHT, 0.0f);
            selectableTitle.setOnClick(mCallback1);
        }

        // Each apply block uses the same mask as the block that read its values, so a view is
        // never set from a local that kept its default because its group was skipped.
        if ((dirtyFlagsLocal & 0x1843L) != 0) {
            mBindingComponent.getViewStyler().bindLillyTextInput(this.inputLayout, null, null, null
                    , timeTextStateValue, ColorSheet.BLACK, Weight.NORMAL, Typography.BODY, null
                    , ColorSheet.BLACK_38, titleValue, ColorSheet.BLACK_64, Weight.NORMAL, Typography.CAPTION1
                    , dosageId, ColorSheet.STATE_DANGER, Weight.BOLD, Typography.CAPTION1, ColorSheet.BLACK_20
                    , ColorSheet.BLACK_38, ColorSheet.PRIMARY_DEFAULT, ColorSheet.BLACK_38, ColorSheet.STATE_DANGER, null, null, null, null
                    , dateInRangeValue, Boolean.FALSE, null, null
                    , null, null, null, null);
        }
        if ((dirtyFlagsLocal & 0x1808L) != 0) {
            progressBarBase.setLoading(loadingValue);
        }
        if ((dirtyFlagsLocal & 0x1810L) != 0) {
            selectableTitle.getRoot().setVisibility(dateMismatchVisibility);
        }
        if ((dirtyFlagsLocal & 0x1820L) != 0) {
            selectableTitle.setLabel(warningCardTextValue);
        }
        if ((dirtyFlagsLocal & 0x1880L) != 0) {
            selectableTitle.setContentDescription(noteTextValue);
        }
        // The nested bindings run their own pending work at the end of every pass, so values just
        // pushed into them take effect now rather than on a later frame.
        ViewDataBinding.executeBindingsOn(selectableTitle);
        ViewDataBinding.executeBindingsOn(progressBarBase);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId tells the two button callbacks apart; a click with no view model set is
        // ignored.
        switch(sourceId) {
            case 3: {
                UpdateLoggedDoseVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDeleteClicked();
                }
                break;
            }
            case 2: {
                UpdateLoggedDoseVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.saveDosageChanges();
                }
                break;
            }
        }
    }
    /**
     * Only mCallback1 is a function callback, so sourceId needs no check. Cancel is skipped when
     * no view model is set, and the return value is always null.
     */
    @Override
    public final Unit _internalCallbackInvoke(int sourceId) {
        UpdateLoggedDoseVM viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onCancelClicked();
        }
        return null;
    }

    /**
     * Marks every binding as dirty, invalidates the included layouts and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, but 0x1000 is in every group mask, so no pending work is
            // skipped.
            mDirtyFlags = 0x1000L;
        }
        // The nested bindings are invalidated as well, since executeBindings only runs what they
        // already have pending.
        selectableTitle.invalidateAll();
        progressBarBase.invalidateAll();
        requestRebind();
    }

    /**
     * Returns whether this binding or one of its included layouts still has changes to apply.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) { return true; }
        }
        if (selectableTitle.hasPendingBindings()) { return true; }
        if (progressBarBase.hasPendingBindings()) { return true; }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets dirty bit 1 << n, regardless of the helper's name. For example, a change to
        // the date-mismatch LiveData registered in slot 4 sets 0x10, and the next pass recomputes
        // the card's visibility.
        switch (localFieldId) {
            case 0: return onValidChanged((SingleLiveEvent<Boolean>) object, fieldId);
            case 1: return onDoseTextChanged((SingleLiveEvent<String>) object, fieldId);
            case 2: return onProgressBarChanged((CardIconBinding) object, fieldId);
            case 3: return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 4: return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 5: return onTitleTextChanged((SingleLiveEvent<String>) object, fieldId);
            case 6: return onEditStateChanged((SingleLiveEvent<EditTextState>) object, fieldId);
            case 7: return onHelperTextChanged((SingleLiveEvent<String>) object, fieldId);
        }
        return false;
    }
    private boolean onValidChanged(SingleLiveEvent<Boolean> liveData, int fieldId) {
        // Only a whole-object change (BR._all) marks the slot dirty and returns true so a rebind
        // follows; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onProgressBarChanged(CardIconBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds the warning-card text; its bit 0x20 reruns the card-label group.
     */
    private boolean onTitleTextChanged(SingleLiveEvent<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the loading ObservableBoolean; its bit 0x8 reruns the progress-bar group.
     */
    private boolean onEnabledChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds the note text; its bit 0x80 reruns the content-description group.
     */
    private boolean onHelperTextChanged(SingleLiveEvent<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds the time state; its bit 0x40 is in mask 0x1843, so the whole text input is
     * rebound.
     */
    private boolean onEditStateChanged(SingleLiveEvent<EditTextState> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the date-mismatch LiveData; its bit 0x10 recomputes the card's visibility.
     */
    private boolean onLoadingChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the title LiveData; bit 0x2 rebinds the text input together with the date and
     * time values.
     */
    private boolean onDoseTextChanged(SingleLiveEvent<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Passes the same owner to both nested bindings so their LiveData observation follows the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        selectableTitle.setLifecycleOwner(lifecycleOwner);
        progressBarBase.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for any id other than the four handled, and then no setter runs.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.typography == variableId) {
            setTypography((Typography) variable);
        }
        else if (BR.weight == variableId) {
            setWeight((Weight) variable);
        }
        else if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((UpdateLoggedDoseVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the variable {@code viewModel} .
     */
    @Override
    public void setViewModel(@Nullable UpdateLoggedDoseVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x800 is in every group mask, so a new view model re-reads and re-registers every
            // observable. The fixed styling under 0x1000 is not reapplied.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * These three setters only store the value: they set no dirty bit, request no rebind, and
     * executeBindings never reads these fields.
     */
    public void setWeight(@Nullable Weight weight) {
        this.weight = weight;
    }

    public void setTypography(@Nullable Typography typography) {
        this.typography = typography;
    }

    public void setColorSheet(@Nullable ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }
}
