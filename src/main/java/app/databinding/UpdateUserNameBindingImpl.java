/*
 * Binds the update-name screen to an UpdateUserNameVM. Two custom text input layouts, for first
 * and last name, are configured from the view model's validators, hints, maximum lengths and error
 * texts. The footer shows the last-name info text, and the loading ObservableBoolean drives an
 * included progress bar binding. Header and footer styling come from fixed resources and constants
 * applied through the component's ViewStyler. Setting the view model or a change in loading sets a
 * bit in mDirtyFlags and requests a rebind; executeBindings snapshots and clears those bits and
 * redoes only the groups they mark.
 */
package app.databinding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ProgressBarBaseBinding;
import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout;

import kotlin.jvm.functions.Function1;

public class UpdateUserNameBindingImpl extends UpdateUserNameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The progress_bar include lives inside slot 1, the top ConstraintLayout, and its binding
        // goes to slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"progress_bar"}, new int[]{6}, new int[]{R.layout.progress_bar});
        sViewsWithIds = new SparseIntArray();
        // scrollView has an id but no expressions; it occupies slot 7 so it can be passed to the
        // superclass.
        sViewsWithIds.put(R.id.scrollView, 7);
    }
    private final ProgressBarBaseBinding progressBarBinding;

    public UpdateUserNameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fills an 8-slot array, indices 0 to 7, in one pass over the inflated views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UpdateUserNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observable slot, used for loading at localFieldId 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout) bindings[4]
            , (com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Every styling step calls getViewStyler, so a missing ViewStyler fails at construction
        // rather than mid-bind.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.mTopLayout.setTag(null);
        this.mBottomLayout.setTag(null);
        this.mFirstNameInput.setTag(null);
        this.mLastNameInput.setTag(null);
        this.progressBarBinding = (ProgressBarBaseBinding) bindings[6];
        // Registers the included progress bar as a child of this binding.
        setContainedBinding(this.progressBarBinding);
        this.mHeaderText.setTag(null);
        this.mFooterText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-rebind bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 matches every mask executeBindings tests (0x30, 0x31, 0x20), so assigning
                // it alone forces a full pass.
                mDirtyFlags = 0x20L;
        }
        // Also restarts the child's full pass.
        progressBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading ObservableBoolean registered in executeBindings; other ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabledObservable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabledObservable(androidx.databinding.ObservableBoolean EnabledObservable, int fieldId) {
        // Only BR._all marks bit 0x1; returning true requests a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on, so the child's observers share this screen's lifecycle.
        progressBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown BR ids return false and change nothing.
        boolean variableSet = true;
        if (BR.typography == variableId) {
            setTypography((com.priveren.digh.ltshared.ui.design.font.Typography) variable);
        }
        else if (BR.weight == variableId) {
            setWeight((com.priveren.digh.ltshared.ui.design.font.Weight) variable);
        }
        else if (BR.colorSheet == variableId) {
            setColorSheet((com.priveren.digh.ltshared.ui.design.color.ColorSheet) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.priveren.vc.nonsamd.ui.onboarding.userinformation.UpdateUserNameVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.priveren.vc.nonsamd.ui.onboarding.userinformation.UpdateUserNameVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in both read masks, so the next pass re-reads every view-model value and
            // re-registers loading.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * This and the next two setters only store the value: no dirty bit is set, and executeBindings
     * uses ColorSheet, Typography and Weight constants directly.
     */
    public void setWeight(com.priveren.digh.ltshared.ui.design.font.Weight Weight) {
        this.mWeight = Weight;
    }
    public void setColorSheet(com.priveren.digh.ltshared.ui.design.color.ColorSheet ColorSheet) {
        this.mColorSheet = ColorSheet;
    }
    public void setTypography(com.priveren.digh.ltshared.ui.design.font.Typography Typography) {
        this.mTypography = Typography;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if own bits are set or the child has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change during the pass sets new bits for the
            // next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFirstNameErrorTextVal = null;
        java.lang.String viewModelLastNameInfoTextVal = null;
        java.lang.String viewModelFirstNameHintVal = null;
        java.lang.String viewModelLastNameErrorTextVal = null;
        kotlin.jvm.functions.Function1<java.lang.String, java.lang.Boolean> viewModelFirstNameValidatorVal = null;
        int viewModelLastNameMaxLengthVal = 0;
        kotlin.jvm.functions.Function1<java.lang.String, java.lang.Boolean> viewModelLastNameValidatorVal = null;
        int viewModelFirstNameMaxLengthVal = 0;
        java.lang.String viewModelLastNameHintVal = null;
        androidx.databinding.ObservableBoolean EnabledObservableVal = null;
        com.priveren.vc.nonsamd.ui.onboarding.userinformation.UpdateUserNameVM viewModel = mViewModel;
        boolean EnabledObservableGetVal = false;

        // All nine values are plain getters, not observed; they refresh only when the view model
        // is set (0x10) or on a full rebind (0x20). With a null view model, strings and validators
        // stay null and both maximum lengths stay 0.
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getFirstNameValidator()
                    viewModelFirstNameValidatorVal = viewModel.getFirstNameValidator();
                    // read viewModel.getLastNameErrorText()
                    viewModelLastNameErrorTextVal = viewModel.getLastNameErrorText();
                    // read viewModel.getFirstNameMaxLength()
                    viewModelFirstNameMaxLengthVal = viewModel.getFirstNameMaxLength();
                    // read viewModel.getLastNameValidator()
                    viewModelLastNameValidatorVal = viewModel.getLastNameValidator();
                    // read viewModel.getLastNameInfoText()
                    viewModelLastNameInfoTextVal = viewModel.getLastNameInfoText();
                    // read viewModel.getLastNameMaxLength()
                    viewModelLastNameMaxLengthVal = viewModel.getLastNameMaxLength();
                    // read viewModel.getLastNameHint()
                    viewModelLastNameHintVal = viewModel.getLastNameHint();
                    // read viewModel.getFirstNameHint()
                    viewModelFirstNameHintVal = viewModel.getFirstNameHint();
                    // read viewModel.getFirstNameErrorText()
                    viewModelFirstNameErrorTextVal = viewModel.getFirstNameErrorText();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLoading()
                    EnabledObservableVal = viewModel.getLoading();
                }
                // Re-points slot 0 at the current loading observable; a null unregisters it, and
                // loading then reads as false.
                updateRegistration(0, EnabledObservableVal);


                if (EnabledObservableVal != null) {
                    // read viewModel.getLoading().get()
                    EnabledObservableGetVal = EnabledObservableVal.get();
                }
        }
        // For example, setting the view model sets 0x10: masks 0x30 and 0x31 match, so both
        // inputs, the footer text and the loading flag are refreshed, but the 0x20 styling block
        // is skipped.
        if ((dirtyFlags & 0x30L) != 0) {
            // Both inputs take the same nameLabel resource and the same fixed colors, weights,
            // typography and Boolean.TRUE; only validator, hint, maximum length and error text
            // differ, and those come from the view model.
            mBindingComponent.getViewStyler().bindLillyTextInput(this.mFirstNameInput, viewModelFirstNameValidatorVal, null, this.mFirstNameInput.getResources().getString(R.string.nameLabel), null, ColorSheet.BLACK, Weight.NORMAL, Typography.BODY, null, null, viewModelFirstNameHintVal, ColorSheet.BLACK_64, Weight.NORMAL, Typography.CAPTION1, null, ColorSheet.STATE_DANGER, Weight.BOLD, Typography.CAPTION1, ColorSheet.BLACK_20, null, ColorSheet.PRIMARY_DEFAULT, ColorSheet.BLACK_38, ColorSheet.STATE_DANGER, viewModelFirstNameMaxLengthVal, viewModelFirstNameErrorTextVal, null, java.lang.Boolean.TRUE, null, null, null, null, null, null, null, null);
            mBindingComponent.getViewStyler().bindLillyTextInput(this.mLastNameInput, viewModelLastNameValidatorVal, null, this.mLastNameInput.getResources().getString(R.string.nameLabel), null, ColorSheet.BLACK, Weight.NORMAL, Typography.BODY, null, null, viewModelLastNameHintVal, ColorSheet.BLACK_64, Weight.NORMAL, Typography.CAPTION1, null, ColorSheet.STATE_DANGER, Weight.BOLD, Typography.CAPTION1, ColorSheet.BLACK_20, null, ColorSheet.PRIMARY_DEFAULT, ColorSheet.BLACK_38, ColorSheet.STATE_DANGER, viewModelLastNameMaxLengthVal, viewModelLastNameErrorTextVal, null, java.lang.Boolean.TRUE, null, null, null, null, null, null, null, null);
            // Footer text comes from the view model; its color and style are applied separately in
            // the full-rebind block.
            TextViewBindingAdapter.setText(this.mFooterText, viewModelLastNameInfoTextVal);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Only stores loading on the child; the child's execute call at the end applies it.
            this.progressBarBinding.setLoading(EnabledObservableGetVal);
        }
        // Header and footer styling uses only resources and constants, so it runs on full rebinds
        // alone.
        if ((dirtyFlags & 0x20L) != 0) {
            mBindingComponent.getViewStyler().setTextColor2(this.mHeaderText, ColorSheet.BLACK_64);
            // The header receives the headerText string and the footerText string as the first and
            // last of its text arguments; the nulls are passed as they stand.
            mBindingComponent.getViewStyler().setTextImage(this.mHeaderText, null, this.mHeaderText.getResources().getString(R.string.headerText), null, this.mHeaderText.getResources().getString(R.string.footerText));
            mBindingComponent.getViewStyler().setTextStyle(this.mHeaderText, Typography.BODY, Weight.LIGHT, 0.0f);
            mBindingComponent.getViewStyler().setTextColor2(this.mFooterText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.mFooterText, Typography.TITLE1, Weight.LIGHT, 0.0f);
        }
        // Executes the child now, so the loading state appears in this pass.
        ViewDataBinding.executeBindingsOn(this.progressBarBinding);
    }
    // dirty flag bits: 0x1 loading, 0x10 view model, 0x20 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
