/*
 * Binds a reminder-setup view model to a title, subtitle, text input and two buttons, styling each
 * through the ViewStyler that the binding component supplies. Setters and the LiveData callback
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and reapplies only the groups whose bits are set. Fixed styling runs on a
 * full rebind (0x20), the input layout on a view-model change (0x30), and the loading-dependent
 * texts and visibilities whenever any bit of 0x31 is set. The view model's loading LiveData is
 * observed through local field 0.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.samd.ui.setupplan.reminder.InjectionSetUpReminderVM;

import app.design.ViewStyler;
import app.data.SingleLiveEvent;
import kotlin.jvm.functions.Function1;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

public class InjectionSetUpReminderBindingImpl extends InjectionSetUpReminderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the id of the button row, which has no binding expression, to slot 6 of the array that
     * mapBindings fills, so the superclass receives it without a tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_buttons, 6);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // 0x1: loading state changed, 0x10: view model set, 0x20: full rebind
    private long mDirtyFlags = -1L;

    public InjectionSetUpReminderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree into a 7-slot array; slot 0 is the root
        // ConstraintLayout and slots 1 to 6 feed the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private InjectionSetUpReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, index 0, used for the loading
        // LiveData in executeBindings and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Fails fast unless the binding component supplies a ViewStyler, since every styling call
        // goes through mBindingComponent.getViewStyler().
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        // Clearing each view's tag drops the marker mapBindings used to find it, before setRootTag
        // tags the root with this binding.
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.inputLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with the full-rebind bit, so the first pass applies every
        // group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 or 0x10 bit is dropped; nothing is lost
            // because every mask tested in executeBindings (0x31, 0x30, 0x20) includes 0x20.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable)  {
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
            setViewModel((com.priveren.vc.samd.ui.setupplan.reminder.InjectionSetUpReminderVM) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(com.priveren.vc.samd.ui.setupplan.reminder.InjectionSetUpReminderVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only stores the value: no dirty bit is set and no rebind is requested, and executeBindings
     * styles with fixed ColorSheet, Typography and Weight constants rather than these fields.
     */
    public void setColorSheet(com.priveren.digh.ltshared.ui.design.color.ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }
    public void setTypography(com.priveren.digh.ltshared.ui.design.font.Typography typography) {
        this.typography = typography;
    }
    public void setWeight(com.priveren.digh.ltshared.ui.design.font.Weight weight) {
        this.weight = weight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeLoadingState((SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            }
        }
        return false;
    }
    /**
     * A LiveData update reports BR._all, so that change marks bit 0x1; returning true tells the
     * base class a rebind is needed.
     */
    private boolean onChangeLoadingState(SingleLiveEvent<java.lang.Boolean> LoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the full-rebind bit from the constructor, means a pass is still
        // owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change that arrives while views are
        // being updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InjectionSetUpReminderVM viewModel = this.viewModel;
        // Example: a loading update alone gives dirtyFlags 0x1, so 0x1 & 0x31 is nonzero and the
        // loading texts rebind, while 0x1 & 0x30 is zero and the input layout is left untouched.
        long loadingStateDirty = dirtyFlags & 0x31L;
        int loadingVisibility;
        String negativeButtonText;
        String negativeButtonDescription;
        String subtitleTextValue;
        String subtitleDescription;
        String viewModelReminderTime;
        Function1<String, Boolean> viewModelValidator;
        String viewModelReminderHint;

        if (loadingStateDirty != 0) {
            // The reminder time, validator and hint are read only when the view model changed or a
            // full rebind is due; on a loading-only pass they stay null but are never applied,
            // since the input block below also needs 0x30.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                viewModelReminderTime = viewModel.getReminderTime();
                viewModelValidator = viewModel.getValidator();
                viewModelReminderHint = viewModel.getReminderHint();
            } else {
                viewModelReminderTime = null;
                viewModelValidator = null;
                viewModelReminderHint = null;
            }
            LiveData viewModelLoadingState;
            if (viewModel != null) {
                viewModelLoadingState = viewModel.getLoadingState();
            } else {
                viewModelLoadingState = null;
            }
            // Re-registers local field 0 on the current view model's loading LiveData; passing
            // null when there is no view model drops the earlier observer.
            updateLiveDataRegistration(0, viewModelLoadingState);
            // safeUnbox turns a missing LiveData or a null value into false, so an absent view
            // model or unset loading value takes the not-loading branch.
            boolean loading = ViewDataBinding.safeUnbox(viewModelLoadingState != null ? (Boolean) viewModelLoadingState.getValue() : null);
            if (loadingStateDirty != 0) {
                dirtyFlags |= loading ? 43648L : 21824L;
            }
            // Each string is picked by the loading flag; for example, loading true selects
            // injectionSetupReminderDescription for the subtitle description and makes
            // loadingVisibility GONE, while false gives VISIBLE.
            subtitleDescription = this.subtitleText.getResources().getString(loading ? R.string.injectionSetupReminderDescription : R.string.injectionSetupReminderDescriptionNoPicker);
            negativeButtonText = this.negativeButton.getResources().getString(loading ? R.string.overviewdashboardRegimenCancelAlertNegativeButton : R.string.overviewdashboardRegimenCancel);
            negativeButtonDescription = loading ? this.negativeButton.getResources().getString(R.string.overviewdashboardRegimenCancelAlertNegativeButtonAccessibilityText) : this.negativeButton.getResources().getString(R.string.injectionSetupReminderNegativeButtonAccessibilityText);
            subtitleTextValue = this.subtitleText.getResources().getString(loading ? R.string.overviewdashboardRegimenCancelAlertNegativeButton : R.string.overviewdashboardRegimenCancel);
            if (loading) {
                loadingVisibility = View.GONE;
            } else {
                loadingVisibility = View.VISIBLE;
            }
        } else {
            // These defaults are never applied: with no bit of 0x31 set the block below is
            // skipped, and 0x30 cannot be set without 0x31.
            negativeButtonText = null;
            negativeButtonDescription = null;
            subtitleTextValue = null;
            subtitleDescription = null;
            viewModelValidator = null;
            viewModelReminderHint = null;
            viewModelReminderTime = null;
            loadingVisibility = View.VISIBLE;
        }
        // The positive button and title share loadingVisibility, while the negative button and
        // subtitle get their text and accessibility description through the styler.
        if ((dirtyFlags & 0x31L) != 0) {
            this.positiveButton.setVisibility(loadingVisibility);
            mBindingComponent.getViewStyler().setButtonContent(this.negativeButton, negativeButtonText, negativeButtonDescription, null, null);
            this.titleText.setVisibility(loadingVisibility);
            mBindingComponent.getViewStyler().setTextImage(this.subtitleText, null, subtitleTextValue, null, subtitleDescription);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Fixed resource strings and styling that do not depend on the view model, applied
            // only on a full rebind.
            mBindingComponent.getViewStyler().setButtonStyle(this.positiveButton, this.positiveButton.getResources().getString(R.string.overviewdashboardButtonTitleOk));
            mBindingComponent.getViewStyler().setButtonContent(this.positiveButton, this.positiveButton.getResources().getString(R.string.overviewdashboardRegimenCancel), this.positiveButton.getResources().getString(R.string.overviewdashboardRegimenCancelButtonAccessibilityText), null, null);
            mBindingComponent.getViewStyler().setButtonStyle(this.negativeButton, this.negativeButton.getResources().getString(R.string.overviewdashboardButtonTitleCancel));
            mBindingComponent.getViewStyler().setTextColor2(this.titleText, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().setTextImage(this.titleText, null, this.titleText.getResources().getString(R.string.overviewdashboardRegimenCancel), null, this.titleText.getResources().getString(R.string.overviewdashboardRegimenCancelAlertTitleAccessibilityText));
            mBindingComponent.getViewStyler().setTextStyle(this.titleText, Typography.BODY, Weight.LIGHT, 0.0F);
            mBindingComponent.getViewStyler().setTextColor2(this.subtitleText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.subtitleText, Typography.TITLE1, Weight.LIGHT, 0.0F);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Passes the view model's validator, hint and reminder time to the input layout
            // together with fixed colours, weights and typographies; with no view model all three
            // values are null.
            mBindingComponent.getViewStyler().bindLillyTextInput(this.inputLayout, viewModelValidator, null, null, null, ColorSheet.BLACK,
                    Weight.NORMAL, Typography.BODY, viewModelReminderHint, ColorSheet.BLACK_38, viewModelReminderTime,
                    ColorSheet.BLACK_64, Weight.NORMAL, Typography.CAPTION1, null, ColorSheet.STATE_DANGER, Weight.BOLD,
                    Typography.CAPTION1, ColorSheet.BLACK_20, null, ColorSheet.PRIMARY_DEFAULT, ColorSheet.BLACK_38,
                    ColorSheet.STATE_DANGER, null, null, null, null, null, Boolean.FALSE, null, null, null, null, null,
                    null);
        }
    }

}
