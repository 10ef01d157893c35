/*
 * Binds a phone-entry layout. It styles three TextViews, drives the country spinner and phone
 * input layout through ViewStyler, puts getPhoneNumberValidText() into errorText, and forwards the
 * loading flag to an included progress_bar binding. Seven view-model observables are registered as
 * local fields 0–6, and a change to field n sets bit 1 << n in mDirtyFlags. setViewModel sets
 * 0x400 and invalidateAll sets 0x800. executeBindings reads and clears the bits, re-reads only the
 * groups whose masks match, updates the matching views, and finally runs the included binding's
 * pending work.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ProgressBarBaseBinding;
import app.data.SingleLiveEvent;
import app.design.ViewStyler;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.enums.EditTextState;
import com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberVM;

import kotlin.jvm.functions.Function1;

/**
 * Binding for the phone number screen; it also acts as the click listener for the country spinner
 * through OnClickListener id 1.
 */
public class PhoneNumberBinding2 extends PhoneNumberBinding implements OnClickListener.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the 7 bindings; entry 0 (the root) includes the progress_bar layout, whose
        // binding mapBindings places at index 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"progress_bar"},
            new int[] {6},
            new int[] {R.layout.progress_bar});
        sViewsWithIds = null;
    }
    /**
     * Binding of the included progress_bar layout; it keeps its own dirty state, so invalidation,
     * pending checks, lifecycle owner and execution are all forwarded to it.
     */
    private final ProgressBarBaseBinding mboundView6;
    /**
     * Routes clicks to _internalCallbackOnClick; it is handed to countrySpinner only in the 0x800
     * pass of executeBindings.
     */
    private final android.view.View.OnClickListener mListener;

    /**
     * Bits 0x1–0x40 follow local fields 0–6, 0x400 a new view model and 0x800 a full invalidation;
     * starts as all ones until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public PhoneNumberBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PhoneNumberBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 local fields match cases 0–6 in onFieldChange and the registration indices used in
        // executeBindings.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout) bindings[3]
            , (com.priveren.vc.common.widgets.spinner.LillyBottomSheetSpinnerLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Every view update in executeBindings goes through getViewStyler(), so a missing binding
        // component fails here rather than during a bind.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        // Clears the tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.phoneInputLayout.setTag(null);
        this.countrySpinner.setTag(null);
        // Must be assigned before invalidateAll, which calls mboundView6.invalidateAll() and would
        // throw a NullPointerException on a null field.
        this.mboundView6 = (ProgressBarBaseBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.labelText.setTag(null);
        this.hintText.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first bind has a listener to hand to the spinner.
        mListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is part of every mask in executeBindings, so it replaces pending bits
                // rather than ORing them.
                mDirtyFlags = 0x800L;
        }
        // Also invalidates the included binding so its own views are redone on the next pass.
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included progress bar also counts, so this reports true until both
        // bindings are up to date.
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
        else if (BR.phoneNumberVM == variableId) {
            setViewModel((com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 is in every data mask, so a new view model re-reads and re-registers all
            // groups, while the fixed styles and listener (0x800 only) are not redone.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.phoneNumberVM);
        super.requestRebind();
    }
    /**
     * Stored only; the styling uses fixed ColorSheet, Typography and Weight constants and these
     * setters set no dirty bit, so they do not change the views.
     */
    public void setColorSheet(com.priveren.digh.ltshared.ui.design.color.ColorSheet ColorSheet) {
        this.mColorSheet = ColorSheet;
    }
    public void setTypography(com.priveren.digh.ltshared.ui.design.font.Typography Typography) {
        this.mTypography = Typography;
    }
    public void setWeight(com.priveren.digh.ltshared.ui.design.font.Weight Weight) {
        this.mWeight = Weight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each id is the index used in updateRegistration or updateLiveDataRegistration in
        // executeBindings, and its handler ORs bit 1 << id; for example, field 3 (loading) sets
        // 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneNumberLength((SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneNumberValidText((SingleLiveEvent<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelSelectedPhoneTypeName((SingleLiveEvent<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPhoneTypeSelected((SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelPhoneEditState((androidx.databinding.ObservableField<com.priveren.vc.common.enums.EditTextState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShown(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShown, int fieldId) {
        // ObservableField, ObservableBoolean and LiveData changes are reported with BR._all;
        // returning true makes ViewDataBinding request a rebind, and every handler below follows
        // the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumberLength(SingleLiveEvent<java.lang.Boolean> ViewModelPhoneNumberLength, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumberValidText(SingleLiveEvent<java.lang.String> ViewModelPhoneNumberValidText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPhoneTypeName(SingleLiveEvent<java.lang.String> ViewModelSelectedPhoneTypeName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneTypeSelected(SingleLiveEvent<java.lang.Boolean> ViewModelPhoneTypeSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneEditState(androidx.databinding.ObservableField<com.priveren.vc.common.enums.EditTextState> ViewModelPhoneEditState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding observes any LiveData under the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means bits set while this pass runs schedule
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.Boolean> viewModelShown = null;
        LiveData<java.lang.String> viewModelPhoneNumberValidText = null;
        java.lang.String viewModelPhoneNumberValidTextGetValue = null;
        java.lang.String viewModelSelectedPhoneTypeNameGetValue = null;
        java.lang.String viewModelPhoneNumberLabel = null;
        ObservableBoolean viewModelLoading = null;
        ObservableField<EditTextState> viewModelPhoneEditState = null;
        EditTextState viewModelPhoneEditStateGet = null;
        java.lang.Boolean viewModelShownGet = null;
        LiveData<java.lang.Boolean> viewModelPhoneNumberLength = null;
        java.lang.Boolean viewModelPhoneNumberLengthGetValue = null;
        boolean safeUnboxViewModelShownGet = false;
        boolean safeUnboxViewModelPhoneNumberLengthGetValue = false;
        boolean safeUnboxViewModelPhoneTypeSelectedGetValue = false;
        // Stays 0 without a view model and is passed to setInputStyle after the error and focus
        // colors.
        int viewModelCountrySymbolNumberOfDigits = 0;
        java.lang.String viewModelCountryName = null;
        java.lang.String viewModelCountrySymbol = null;
        java.lang.String viewModelCountrySymbolUnparsedWithPlus = null;
        java.lang.Boolean viewModelPhoneTypeSelectedGetValue = null;
        LiveData<java.lang.Boolean> viewModelPhoneTypeSelected = null;
        boolean viewModelLoadingGet = false;
        // Function from the entered String to Boolean, handed to setInputStyle; null without a
        // view model.
        Function1<java.lang.String, java.lang.Boolean> viewModelValidator = null;
        PhoneNumberVM viewModel = mViewModel;
        LiveData<java.lang.String> viewModelSelectedPhoneTypeName = null;
        // 0xc7f combines all seven field bits with 0x400 and 0x800, so this outer check passes on
        // any tracked change.
        if ((dirtyFlags & 0xc7fL) != 0) {
            // 0xc33 = 0x800 | 0x400 | 0x20 | 0x10 | 0x2 | 0x1, the spinner inputs. A change to any
            // one of fields 0, 1, 4 or 5 re-reads all four values and the label.
            if ((dirtyFlags & 0xc33L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPhoneNumberLabel()
                        viewModelPhoneNumberLabel = viewModel.getPhoneNumberLabel();
                        // read viewModel.getShown()
                        viewModelShown = viewModel.getShown();
                        // read viewModel.getPhoneNumberLength()
                        viewModelPhoneNumberLength = viewModel.getDialogDismissed();
                        // read viewModel.getSelectedPhoneTypeName()
                        viewModelSelectedPhoneTypeName = viewModel.getSelectedPhoneTypeName();
                        // read viewModel.getPhoneTypeSelected()
                        viewModelPhoneTypeSelected = viewModel.getPhoneTypeSelected();
                    }
                    // Re-registering moves each observer to the current view model's objects; a
                    // null argument just drops the old registration.
                    updateRegistration(0, viewModelShown);
                    updateLiveDataRegistration(1, viewModelPhoneNumberLength);
                    updateLiveDataRegistration(4, viewModelSelectedPhoneTypeName);
                    updateLiveDataRegistration(5, viewModelPhoneTypeSelected);

                    if (viewModelShown != null) {
                        viewModelShownGet = viewModelShown.get();
                    }
                    if (viewModelPhoneNumberLength != null) {
                        viewModelPhoneNumberLengthGetValue = viewModelPhoneNumberLength.getValue();
                    }
                    if (viewModelSelectedPhoneTypeName != null) {
                        viewModelSelectedPhoneTypeNameGetValue = viewModelSelectedPhoneTypeName.getValue();
                    }
                    if (viewModelPhoneTypeSelected != null) {
                        viewModelPhoneTypeSelectedGetValue = viewModelPhoneTypeSelected.getValue();
                    }

                    // safeUnbox turns a null Boolean (no view model or no value yet) into false,
                    // so setSpinnerStyle always gets primitives.
                    safeUnboxViewModelShownGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShownGet);
                    safeUnboxViewModelPhoneNumberLengthGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhoneNumberLengthGetValue);
                    safeUnboxViewModelPhoneTypeSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhoneTypeSelectedGetValue);
            }
            // 0xc40 = 0xc00 | 0x40. Country values and the validator are plain getters that are
            // not observed, so they are re-read only on an edit-state change, a new view model or
            // a full invalidation.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCountrySymbolNumberOfDigits()
                        viewModelCountrySymbolNumberOfDigits = viewModel.getCountrySymbolNumberOfDigits();
                        // read viewModel.getValidator()
                        viewModelValidator = viewModel.getValidator();
                        // read viewModel.getCountryName()
                        viewModelCountryName = viewModel.getCountryName();
                        // read viewModel.getCountrySymbolUnparsedWithPlus()
                        viewModelCountrySymbolUnparsedWithPlus = viewModel.getCountrySymbolUnparsedWithPlus();
                        // read viewModel.getCountrySymbol()
                        viewModelCountrySymbol = viewModel.getCountrySymbol();
                        // read viewModel.getPhoneEditState()
                        viewModelPhoneEditState = viewModel.getPhoneEditState();
                    }
                    updateRegistration(6, viewModelPhoneEditState);

                    if (viewModelPhoneEditState != null) {
                        viewModelPhoneEditStateGet = viewModelPhoneEditState.get();
                    }
            }
            // 0xc04 covers field 2, whose String value ends up in errorText.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPhoneNumberValidText()
                        viewModelPhoneNumberValidText = viewModel.getPhoneNumberValidText();
                    }
                    updateLiveDataRegistration(2, viewModelPhoneNumberValidText);

                    if (viewModelPhoneNumberValidText != null) {
                        viewModelPhoneNumberValidTextGetValue = viewModelPhoneNumberValidText.getValue();
                    }
            }
            // 0xc08 covers the loading flag. For example, a loading change alone gives dirtyFlags
            // 0x8, which skips the 0xc33, 0xc40 and 0xc04 groups and reaches only setLoading
            // below.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLoading()
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateRegistration(3, viewModelLoading);

                    if (viewModelLoading != null) {
                        viewModelLoadingGet = viewModelLoading.get();
                    }
            }
        }
        // Fixed styles and the spinner's click wiring run only on a full invalidation, not on
        // every rebind.
        if ((dirtyFlags & 0x800L) != 0) {
                com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.countrySpinner, mListener);
                this.mBindingComponent.getViewStyler().setTextColor(this.labelText, ColorSheet.BLACK_64);
                this.mBindingComponent.getViewStyler().setTypography(this.labelText, Typography.BODY, Weight.LIGHT, 0.0f);
                this.mBindingComponent.getViewStyler().setTextColor(this.hintText, ColorSheet.BLACK_64);
                this.mBindingComponent.getViewStyler().setTypography(this.hintText, Typography.CAPTION1, Weight.NORMAL, 0.0f);
                this.mBindingComponent.getViewStyler().setTextColor(this.errorText, ColorSheet.BLACK);
                this.mBindingComponent.getViewStyler().setTypography(this.errorText, Typography.TITLE1, Weight.LIGHT, 0.0f);
        }
        if ((dirtyFlags & 0xc33L) != 0) {
                // Title and hint come from string resources; the observed type name, shown,
                // type-selected and dialog-dismissed values are passed with fixed colors, weights
                // and typography.
                this.mBindingComponent.getViewStyler().setSpinnerStyle(this.countrySpinner, this.countrySpinner.getResources().getString(R.string.phoneTypeTitle), this.countrySpinner.getResources().getString(R.string.phoneTypeHint), viewModelSelectedPhoneTypeNameGetValue, Weight.LIGHT, Typography.BODY, ColorSheet.BLACK, viewModelPhoneNumberLabel, ColorSheet.BLACK_64, Weight.NORMAL, Typography.CAPTION1, safeUnboxViewModelShownGet, ColorSheet.BLACK_20, ColorSheet.PRIMARY_DEFAULT, ColorSheet.BLACK_38, ColorSheet.BLACK_38, safeUnboxViewModelPhoneTypeSelectedGetValue, safeUnboxViewModelPhoneNumberLengthGetValue, ColorSheet.PRIMARY_DEFAULT);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
                // Passes the validator, edit state, country symbol forms, country name and digit
                // count to the input layout, with R.string.phoneNumberHint as the hint.
                this.mBindingComponent.getViewStyler().setInputStyle(this.phoneInputLayout, viewModelValidator, null, this.phoneInputLayout.getResources().getString(R.string.phoneNumberHint), viewModelPhoneEditStateGet, ColorSheet.BLACK, null, null, viewModelCountrySymbolUnparsedWithPlus, ColorSheet.BLACK_38, viewModelCountrySymbol, ColorSheet.BLACK_64, Weight.NORMAL, Typography.CAPTION1, viewModelCountryName, ColorSheet.TYPE_ERROR_DANGER, Weight.BOLD, Typography.CAPTION1, ColorSheet.BLACK_20, null, ColorSheet.PRIMARY_DEFAULT, ColorSheet.BLACK_38, ColorSheet.STATE_DANGER, viewModelCountrySymbolNumberOfDigits, null, null, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // Forwards false when there is no view model or no loading observable.
            this.mboundView6.setLoading(viewModelLoadingGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // Null text when the view model or its LiveData value is missing.
            TextViewBindingAdapter.setText(this.errorText, viewModelPhoneNumberValidTextGetValue);
        }

        // Runs the included progress bar's pending updates in the same pass, after setLoading has
        // been called.
        executeBindingsOn(mboundView6);
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg) {
        // Read once so the null check and the call use the same view model.
        com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberVM viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        // sourceId is not examined; with no view model a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.loadPhoneTypes();
        }
    }

}
