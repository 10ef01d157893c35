/*
 * Binds a first dose selection screen to its view model by tracking what changed in a bit mask and
 * applying only the affected view updates on the next binding pass. Setting the view model or
 * invalidating marks bits and requests a rebind. The two LiveData values taken from the view model
 * report changes through onFieldChange, which marks their own bits. executeBindings then snapshots
 * and clears the mask, reads only the view-model values whose bits are set, derives further bits
 * from the first-time value, and writes button state, texts, visibility and input styling, with
 * every mask access guarded by the object's monitor.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.data.SingleLiveEvent;
import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout;
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstDoseSelectionVM;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;
import androidx.lifecycle.MutableLiveData;

public class FirstDoseSelectionBindingImpl extends FirstDoseSelectionBinding  {

    /**
     * Both are null: the layout has no included layouts and no extra id lookups for mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    /**
     * Bits are 0x1 for the date-selected LiveData, 0x2 for the first-time LiveData, 0x20 for a new
     * view model and 0x40 for full invalidation. 0x80, 0x100, 0x800 and 0x1000 choose which title
     * and subtitle getters run, and 0x200/0x400 record whether the first-time value is null. It
     * starts at -1, but the constructor's invalidateAll replaces it with 0x40.
     */
    private long dirtyFlags = -1L;

    public FirstDoseSelectionBindingImpl(DataBindingComponent fvr, View root) {
        // Collects the six tagged views of the inflated layout into an array: index 0 is the root,
        // and indexes 1 to 5 become the title, subtitle, input layout and the two buttons.
        this(fvr, root, ViewDataBinding.mapBindings(fvr, root, 6, sIncludes, sViewsWithIds));
    }

    private FirstDoseSelectionBindingImpl(DataBindingComponent fvr, View root, Object[] listExpBind) {
        // The 2 reserves local observable slots 0 and 1, which executeBindings uses for the two
        // LiveData registrations.
        super(fvr, root, 2, 
                (Button) listExpBind[4], (Button) listExpBind[5], (LillyCustomTextInputLayout) listExpBind[3], (TextView) listExpBind[2], (TextView) listExpBind[1]
        );
        // executeBindings styles every view through mBindingComponent.getViewStyler(), so the
        // component must be present at construction.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        // Lookup tags are cleared once the views are found, setRootTag ties the root view back to
        // this binding, and invalidateAll schedules the first full pass.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.inputLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) listExpBind[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough because every condition in executeBindings tests a mask
            // containing 0x40 or a bit derived inside such a branch, so all values are re-read and
            // all fixed styles reapplied.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the slots passed to updateLiveDataRegistration: 0 for the date-selected
        // LiveData and 1 for the first-time LiveData. Any other id is ignored.
        switch (localFieldId) {
        case 0 :
            return onChangeEnabledLiveData((SingleLiveEvent<Boolean>) object, fieldId);
        case 1 :
            return onChangeHintLiveData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabledLiveData(SingleLiveEvent<Boolean> EnabledLiveData, int fieldId) {
        // Only a BR._all notification marks bit 0x1, which re-runs just the enabled-state step,
        // and returning true asks the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHintLiveData(MutableLiveData<Boolean> HintLiveData, int fieldId) {
        // Bit 0x2 drives the whole 0x62 branch, so a first-time change re-picks the title, the
        // subtitle and the secondary button's visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id this layout does not bind, so the caller can tell the variable
        // was not consumed.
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
        else if (BR.firstDoseViewModel == variableId) {
            setViewModel((FirstDoseSelectionVM) variable);
        } 
        else {
            variableSet = false;
        }
        return variableSet;
    }
    /**
     * The three style setters only store their value: they raise no dirty bit and request no
     * rebind, and executeBindings uses the ColorSheet, Typography and Weight constants instead of
     * these fields.
     */
    public void setTypography(Typography Typography) {
        this.typography = Typography;
    }
    public void setWeight(Weight Weight) {
        this.weight = Weight;
    }
    public void setColorSheet(ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }
    @Override
    public void setViewModel( FirstDoseSelectionVM ViewModel) {
        this.viewModel = ViewModel;
        // 0x20 is in the 0x60, 0x61 and 0x62 masks, so a new view model re-reads all its getters
        // and re-registers both LiveData slots, while the fixed styling under 0x40 is left alone.
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        // Observers of the variable itself are notified now, and the views change only when the
        // scheduled pass runs executeBindings.
        notifyPropertyChanged(BR.firstDoseViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so that bits set by a change arriving mid-pass stay
        // in the field and lead to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<Boolean> viewModelEnabledLiveData = null;
        String viewModelTitleText = null;
        String viewModelGetInputLabel = null;
        String viewModelGetInputHint = null;
        boolean androidxDatabindingViewDataBindingGetFromOptionalLiveDataViewModelEnabledLiveData = false;
        Boolean hintLiveData = null;
        boolean hintLiveDataNotNull = false;
        boolean androidxDatabindingViewDataBindingGetFromOptionalLiveDataHintLiveData = false;
        String viewModelGetSecondaryButtonDescription = null;
        String viewModelAlternateSubtitleText = null;
        String viewModelGetPrimaryButtonDescription = null;
        String viewModelSubtitleText = null;
        String viewModelAlternateTitleText = null;
        boolean notHintLiveData = false;
        String titleTextValue = null;
        String subtitleTextValue = null;
        boolean secondaryButtonVisible = false;
        // Read once so that every step of this pass works from the same view model reference.
        FirstDoseSelectionVM ViewModel = this.viewModel;
        LiveData<Boolean> hintLiveData1 = null;

        // Fixed-per-model strings are read only for a new view model (0x20) or a full invalidation
        // (0x40), and a null view model leaves them null.
        if ((0x60L & dirtyFlags) != 0) {
            if (ViewModel != null) {
                viewModelGetInputHint = ViewModel.getInputHint();
                viewModelGetSecondaryButtonDescription = ViewModel.getSecondaryButtonDescription();
                viewModelGetPrimaryButtonDescription = ViewModel.getPrimaryButtonDescription();
                viewModelGetInputLabel = ViewModel.getInputLabel();
            }
        }
        if ((0x61L & dirtyFlags) != 0) {
            if (ViewModel != null) {
                viewModelEnabledLiveData = ViewModel.getDateSelected();
            }
            // Re-points slot 0 at the current LiveData, or at null when there is no view model, so
            // later value changes arrive through onFieldChange. A null value unboxes to false and
            // leaves the primary button disabled.
            updateLiveDataRegistration(0, viewModelEnabledLiveData);
            androidxDatabindingViewDataBindingGetFromOptionalLiveDataViewModelEnabledLiveData = ViewDataBinding.safeUnbox(viewModelEnabledLiveData != null ? viewModelEnabledLiveData.getValue() : null);
        }
        if ((0x62L & dirtyFlags) != 0) {
            if (ViewModel != null) {
                hintLiveData1 = ViewModel.isFirstTime();
            }
            // Re-points slot 1 the same way for the first-time LiveData.
            updateLiveDataRegistration(1, hintLiveData1);
            hintLiveData = hintLiveData1 != null ? hintLiveData1.getValue() : null;
            hintLiveDataNotNull = hintLiveData != null;
            // safeUnbox turns null into false, so a missing value picks the regular texts below.
            androidxDatabindingViewDataBindingGetFromOptionalLiveDataHintLiveData = ViewDataBinding.safeUnbox(hintLiveData);
            if ((0x62L & dirtyFlags) != 0) {
                // 0x400 marks a present value so that notHintLiveData gets computed, and 0x200
                // marks it absent.
                if (hintLiveDataNotNull) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            // the hint value selects between the regular and the alternate title and subtitle
            if ((0x62L & dirtyFlags) != 0) {
                if (androidxDatabindingViewDataBindingGetFromOptionalLiveDataHintLiveData) {
                    // 0x1100 sets 0x100 and 0x1000 so the alternate getters run, and 0x880 sets
                    // 0x80 and 0x800 so the regular ones run.
                    dirtyFlags |= 0x1100L;
                }
                else {
                    dirtyFlags |= 0x880L;
                }
            }
        }
        // These four reads run only when their bit was derived in this pass's 0x62 branch, so the
        // pair not chosen stays null.
        if ((0x80L & dirtyFlags) != 0) {
            if (ViewModel != null) {
                viewModelTitleText = ViewModel.getTitleText();
            }
        }
        if ((0x800L & dirtyFlags) != 0) {
            if (ViewModel != null) {
                viewModelSubtitleText = ViewModel.getSubtitleText();
            }
        }
        if ((0x100L & dirtyFlags) != 0) {
            if (ViewModel != null) {
                viewModelAlternateTitleText = ViewModel.getAlternateTitleText();
            }
        }
        if ((0x1000L & dirtyFlags) != 0) {
            if (ViewModel != null) {
                viewModelAlternateSubtitleText = ViewModel.getAlternateSubtitleText();
            }
        }
        if ((0x400L & dirtyFlags) != 0) {
            // Computed only for a present value; otherwise it stays false.
            notHintLiveData = !androidxDatabindingViewDataBindingGetFromOptionalLiveDataHintLiveData;
        }
        if ((0x62L & dirtyFlags) != 0) {
            // For example, a first-time value of true picks the alternate title and subtitle,
            // while false or null picks the regular ones.
            titleTextValue = androidxDatabindingViewDataBindingGetFromOptionalLiveDataHintLiveData ? viewModelAlternateTitleText : viewModelTitleText;
            subtitleTextValue = androidxDatabindingViewDataBindingGetFromOptionalLiveDataHintLiveData ? viewModelAlternateSubtitleText : viewModelSubtitleText;
            // the secondary button is shown only when the hint value is present and false
            secondaryButtonVisible = ViewDataBinding.safeUnbox(hintLiveDataNotNull ? notHintLiveData : false);
        }
        // Fixed button, color and text styles are applied only on full invalidation, not on a
        // view-model or LiveData change.
        if ((0x40L & dirtyFlags) != 0) {
            mBindingComponent.getViewStyler().setButtonStyle(this.primaryButton, this.primaryButton.getResources().getString(R.string.primaryButtonLabel));
            mBindingComponent.getViewStyler().setButtonStyle(this.secondaryButton, this.secondaryButton.getResources().getString(R.string.secondaryButtonLabel));
            mBindingComponent.getViewStyler().setTextColor2(this.subtitleText, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().setTextStyle(this.subtitleText, Typography.BODY, Weight.LIGHT, 0f);
            mBindingComponent.getViewStyler().setTextColor2(this.titleText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.titleText, Typography.TITLE1, Weight.LIGHT, 0f);
        }

        if ((0x61L & dirtyFlags) != 0) {
            this.primaryButton.setEnabled(androidxDatabindingViewDataBindingGetFromOptionalLiveDataViewModelEnabledLiveData);
        }
        if ((0x60L & dirtyFlags) != 0) {
            // Both buttons get the shared common label string together with their view-model
            // description. The input label and hint are the input layout's only view-model values;
            // the other arguments are fixed colors, weights and typography, or null.
            mBindingComponent.getViewStyler().setButtonContent(this.primaryButton, this.primaryButton.getResources().getString(R.string.commonLabel), viewModelGetPrimaryButtonDescription, null, null);
            mBindingComponent.getViewStyler().setButtonContent(this.secondaryButton, this.secondaryButton.getResources().getString(R.string.commonLabel), viewModelGetSecondaryButtonDescription, null, null);
            mBindingComponent.getViewStyler().bindLillyTextInput(this.inputLayout, null, null, null,
                    null, ColorSheet.BLACK, Weight.NORMAL, Typography.BODY,viewModelGetInputLabel, ColorSheet.BLACK_38, viewModelGetInputHint,
                    ColorSheet.BLACK_64, Weight.NORMAL, Typography.CAPTION1, null, ColorSheet.STATE_DANGER, Weight.BOLD,
                    Typography.CAPTION1, ColorSheet.BLACK_20, null, ColorSheet.PRIMARY_DEFAULT,
                    ColorSheet.BLACK_38, ColorSheet.STATE_DANGER, null, null, null, null, null, (Boolean) false, null, null, null, null, null, null
            );
        }
        if ((0x62L & dirtyFlags) != 0) {
            // Applied on any first-time or view-model change: the title and subtitle views receive
            // the text chosen above, alongside the common label string.
            mBindingComponent.getViewStyler().setVisibility(this.secondaryButton, secondaryButtonVisible);
            mBindingComponent.getViewStyler().setTextImage(this.subtitleText, null, this.subtitleText.getResources().getString(R.string.commonLabel), null, subtitleTextValue);
            mBindingComponent.getViewStyler().setTextImage(this.titleText, null, this.titleText.getResources().getString(R.string.commonLabel), null, titleTextValue);
        }
    }
}
