/*
 * Binds the onboarding address form to a BaseAddressVM. The form has country and state
 * bottom-sheet spinners, address line, city and zip text inputs, a title and subtitle, and an
 * included progress bar. Setting the address view model, or a change in any registered observable,
 * sets a bit in the shared dirtyFlags mask and requests a rebind. executeBindings then takes and
 * clears the mask, re-reads from the view model only the values whose bits are set, re-registers
 * their observables and passes the values to the ViewStyler from the binding component. Clicks on
 * the country spinner call the view model's loadStateOptions, and LiveData is only observed once a
 * lifecycle owner has been set.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.generated.callback.OnClickListener;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ProgressBarBaseBinding;
import app.data.SingleLiveEvent;
import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.enums.EditTextState;
import com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout;
import com.priveren.vc.common.widgets.spinner.LillyBottomSheetSpinnerLayout;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.BaseAddressVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AddressFormBinding extends OnboardingAddressBinding implements OnClickListener.Listener {
    /**
     * Eleven binding slots in total; the root view, slot 0, hosts the included progress_bar
     * layout, whose binding is stored in slot 9.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views found by resource id rather than by binding tag: addressContainer goes in slot 10,
     * which the private constructor casts to LinearLayout.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES.setIncludes(0, new String[]{"progress_bar"}, new int[]{9}, new int[]{R.layout.progress_bar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.addressContainer, 10);
    }

    /**
     * Created in the constructor with callback number 1 and attached to the country spinner only
     * when the full-rebind bit is processed; its clicks come back through
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener clickListener;
    /**
     * Bits 1 to 1024 stand for local fields 0 to 10 (1 << id), 2048 marks a new address view model
     * and 65536 a full rebind. Starts with every bit set; the constructor's invalidateAll replaces
     * it with 65536. Every read and write holds the lock on this.
     */
    private long dirtyFlags = -1L;
    private final ProgressBarBaseBinding progressBarBinding;

    public AddressFormBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view tree and fills an 11-element array using INCLUDES
        // and VIEW_IDS; the private constructor then casts each slot to its view type.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, INCLUDES, VIEW_IDS));
    }

    /**
     * Local field 6 is registered in executeBindings with the view model's title LiveData; a
     * change sets bit 64 so the title is re-read and re-applied. Like every handler below, only
     * BR._all counts, and returning true tells ViewDataBinding to schedule a rebind.
     */
    private boolean onSubtitleChanged(SingleLiveEvent<String> singleLiveEvent, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Local field 5, the state-valid LiveData: bit 32 puts the state spinner block into the next
     * pass.
     */
    private boolean onErrorVisibleChanged(SingleLiveEvent<Boolean> singleLiveEvent, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Local field 8, the state-value LiveData: bit 256 re-styles the state spinner with the new
     * selection.
     */
    private boolean onHelperTextChanged(SingleLiveEvent<String> singleLiveEvent, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Local field 4, the state-error LiveData, sets bit 16 for the state spinner block.
     */
    private boolean onEnabledChanged(SingleLiveEvent<Boolean> singleLiveEvent, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Local field 0, the country-error LiveData: bit 1 re-runs the country read and style blocks.
     */
    private boolean onLoadingChanged(SingleLiveEvent<Boolean> singleLiveEvent, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Local field 10, the country-enabled ObservableField, sets bit 1024 for the country blocks.
     */
    private boolean onFieldStateChanged(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Local field 1, the view model's showProgress flag: bit 2 pushes the new value into the
     * included progress bar.
     */
    private boolean onObservableFlagChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Local field 9, the country-valid LiveData, sets bit 512.
     */
    private boolean onValidChanged(SingleLiveEvent<Boolean> singleLiveEvent, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Local field 3, the country-value LiveData, sets bit 8.
     */
    private boolean onLabelChanged(SingleLiveEvent<String> singleLiveEvent, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Local field 7, the subtitle LiveData: bit 128 re-applies the subtitle and also re-reads the
     * header prefix.
     */
    private boolean onHintChanged(SingleLiveEvent<String> singleLiveEvent, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Local field 2, the zip state field, sets bit 4, which re-styles only the zip input.
     */
    private boolean onStateChanged(ObservableField<EditTextState> observableField, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Stores the weight only. No dirty bit is set, no rebind is requested, and executeBindings
     * never reads mWeight.
     */
    public void setWeight(Weight weight) {
        mWeight = weight;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (progressBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // 65536 is the bit every binding block reacts to, so this forces a full rebind
        synchronized (this) {
            this.dirtyFlags = 65536;
        }
        // The included binding keeps its own flags, so it is invalidated separately before this
        // binding requests its rebind.
        progressBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateRegistration and
        // updateLiveDataRegistration in executeBindings. Ids 0 to 10 each map to one handler; any
        // other id returns false.
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((SingleLiveEvent) object, fieldId);
            case 1:
                return onObservableFlagChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onStateChanged((ObservableField) object, fieldId);
            case 3:
                return onLabelChanged((SingleLiveEvent) object, fieldId);
            case 4:
                return onEnabledChanged((SingleLiveEvent) object, fieldId);
            case 5:
                return onErrorVisibleChanged((SingleLiveEvent) object, fieldId);
            case 6:
                return onSubtitleChanged((SingleLiveEvent) object, fieldId);
            case 7:
                return onHintChanged((SingleLiveEvent) object, fieldId);
            case 8:
                return onHelperTextChanged((SingleLiveEvent) object, fieldId);
            case 9:
                return onValidChanged((SingleLiveEvent) object, fieldId);
            case 10:
                return onFieldStateChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding observes with the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        progressBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void _internalCallbackOnClick(final int _internalCallbackNumber, final View view) {
        // Only one listener, number 1, is ever created, so the callback number is not checked.
        // With no address view model set, the click does nothing.
        BaseAddressVM vm = mAddressViewModel;
        if (vm != null) {
            vm.loadStateOptions();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a BR variable id to its setter and returns true; an unknown id returns false. Of
        // these setters, only setAddressViewModel schedules a rebind.
        if (BR.addressViewModel == variableId) {
            setAddressViewModel((BaseAddressVM) variable);
        } else if (BR.colorSheet == variableId) {
            setColor((ColorSheet) variable);
        } else if (BR.typography == variableId) {
            setTypography((Typography) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((OnboardingActivityVM) variable);
        } else if (BR.weight != variableId) {
            return false;
        } else {
            setWeight((Weight) variable);
        }
        return true;
    }

    @Override
    public void setAddressViewModel(BaseAddressVM addressViewModel) {
        // Bit 2048 re-runs every block that reads from the view model, but not the 65536-only
        // block, so the click listener and fixed title styles are not re-applied. Registrations on
        // the previous model's observables are replaced during that pass.
        mAddressViewModel = addressViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(BR.addressViewModel);
        super.requestRebind();
    }

    @Override
    public void setViewModel(OnboardingActivityVM viewModel) {
        // Stored only: executeBindings never reads mViewModel, and no rebind is requested.
        mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change arriving during binding sets
        // a fresh bit and triggers another pass instead of being lost.
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseAddressVM vm = mAddressViewModel;
        boolean countryError;
        boolean countryValid;
        Function1<Boolean, Unit> zipFocusListener;
        String zipErrorText;
        int zipMaxLength;
        String zipLabel;
        Function1<String, Boolean> zipValidator;
        EditTextState zipState;
        int cityMaxLength;
        int addressLine2MaxLength;
        String stateValue;
        boolean showProgress;
        String titleText;
        String subtitleText;
        String countryValue;
        boolean countryEnabled;
        String stateLabel;
        boolean stateValid;
        int addressLine1MaxLength;
        String cityLabel;
        String countryLabel;
        Function1<String, Boolean> addressLine1Validator;
        String addressLine1Description;
        Function1<String, Boolean> addressLine2Validator;
        String addressLine1Label;
        Function1<String, Boolean> cityValidator;
        String addressLine2Label;
        boolean stateError;
        String headerPrefix;
        // Read phase: each sub-block runs when its mask shares a bit with dirty, and every mask
        // includes 65536 and 2048. The outer else defaults never reach a view, because every apply
        // block below is gated by a mask inside 69631 (65536 + bits 1 to 2048).
        if ((69631 & dirty) != 0) {
            // 69129 = 65536 + 2048 + 1024 + 512 + 8 + 1, the country error, value, valid and
            // enabled fields. Example: only country-valid changes, so dirty = 512; 512 & 69129 is
            // non-zero, all four values are re-read and the country spinner is re-styled.
            if ((dirty & 69129) != 0) {
                LiveData countryErrorData;
                LiveData countryValueData;
                LiveData countryValidData;
                ObservableField<Boolean> countryEnabledField;
                if (vm != null) {
                    countryErrorData = vm.getCountryError();
                    countryLabel = vm.getCountryLabel();
                    countryValueData = vm.getCountryValue();
                    countryValidData = vm.getCountryValid();
                    countryEnabledField = vm.getCountryEnabled();
                } else {
                    countryErrorData = null;
                    countryValueData = null;
                    countryValidData = null;
                    countryEnabledField = null;
                    countryLabel = null;
                }
                // Registration slots must match the onFieldChange ids; registering null when there
                // is no view model drops the earlier observer in that slot.
                updateLiveDataRegistration(0, countryErrorData);
                updateLiveDataRegistration(3, countryValueData);
                updateLiveDataRegistration(9, countryValidData);
                updateRegistration(10, countryEnabledField);
                Boolean countryErrorValue = countryErrorData != null ? (Boolean) countryErrorData.getValue() : null;
                if (countryValueData != null) {
                    countryValue = (String) countryValueData.getValue();
                } else {
                    countryValue = null;
                }
                Boolean countryValidValue = countryValidData != null ? (Boolean) countryValidData.getValue() : null;
                Boolean countryEnabledValue = countryEnabledField != null ? countryEnabledField.get() : null;
                // safeUnbox turns a null value into false, so an unset error, valid or enabled
                // state renders as false.
                countryError = ViewDataBinding.safeUnbox(countryErrorValue);
                countryValid = ViewDataBinding.safeUnbox(countryValidValue);
                countryEnabled = ViewDataBinding.safeUnbox(countryEnabledValue);
            } else {
                countryError = false;
                countryValue = null;
                countryValid = false;
                countryEnabled = false;
                countryLabel = null;
            }
            // 67588 = 65536 + 2048 + 4. Only the zip state field is observed; the validator, focus
            // listener, error text, max length and label are plain reads, refreshed when the view
            // model is set.
            if ((dirty & 67588) != 0) {
                ObservableField<EditTextState> zipStateField;
                if (vm != null) {
                    zipFocusListener = vm.getZipFocusListener();
                    zipStateField = vm.getZipState();
                    zipValidator = vm.getZipValidator();
                    zipErrorText = vm.getZipErrorText();
                    zipMaxLength = vm.getZipMaxLength();
                    zipLabel = vm.getZipLabel();
                } else {
                    zipFocusListener = null;
                    zipStateField = null;
                    zipValidator = null;
                    zipErrorText = null;
                    // With no view model, the zip input gets a null label and validator and a max
                    // length of 0.
                    zipMaxLength = 0;
                    zipLabel = null;
                }
                updateRegistration(2, zipStateField);
                zipState = zipStateField != null ? zipStateField.get() : null;
            } else {
                zipFocusListener = null;
                zipState = null;
                zipValidator = null;
                zipErrorText = null;
                zipMaxLength = 0;
                zipLabel = null;
            }
            // 67888 = 65536 + 2048 + 256 + 32 + 16, the state value, valid and error LiveData.
            if ((dirty & 67888) != 0) {
                LiveData stateErrorData;
                LiveData stateValidData;
                LiveData stateValueData;
                if (vm != null) {
                    stateLabel = vm.getStateLabel();
                    stateErrorData = vm.getStateError();
                    stateValidData = vm.getStateValid();
                    stateValueData = vm.getStateValue();
                } else {
                    stateValueData = null;
                    stateLabel = null;
                    stateErrorData = null;
                    stateValidData = null;
                }
                updateLiveDataRegistration(4, stateErrorData);
                updateLiveDataRegistration(5, stateValidData);
                updateLiveDataRegistration(8, stateValueData);
                Boolean stateErrorValue = stateErrorData != null ? (Boolean) stateErrorData.getValue() : null;
                Boolean stateValidValue = stateValidData != null ? (Boolean) stateValidData.getValue() : null;
                if (stateValueData != null) {
                    stateValue = (String) stateValueData.getValue();
                } else {
                    stateValue = null;
                }
                stateError = ViewDataBinding.safeUnbox(stateErrorValue);
                stateValid = ViewDataBinding.safeUnbox(stateValidValue);
            } else {
                stateValue = null;
                stateError = false;
                stateLabel = null;
                stateValid = false;
            }
            // 67584 = 65536 + 2048: these address line and city settings are read, never observed.
            // A later change inside the view model shows only after the model is set again or
            // everything is invalidated. A null view model gives 0 lengths and null labels and
            // validators.
            if ((dirty & 67584) != 0 && vm != null) {
                addressLine1MaxLength = vm.getAddressLine1MaxLength();
                cityLabel = vm.getCityLabel();
                addressLine1Validator = vm.getAddressLine1Validator();
                cityMaxLength = vm.getCityMaxLength();
                addressLine1Description = vm.getAddressLine1Description();
                addressLine2MaxLength = vm.getAddressLine2MaxLength();
                addressLine2Validator = vm.getAddressLine2Validator();
                addressLine1Label = vm.getAddressLine1Label();
                cityValidator = vm.getCityValidator();
                addressLine2Label = vm.getAddressLine2Label();
            } else {
                addressLine1MaxLength = 0;
                cityLabel = null;
                addressLine1Validator = null;
                cityMaxLength = 0;
                addressLine1Description = null;
                addressLine2MaxLength = 0;
                addressLine2Validator = null;
                addressLine1Label = null;
                cityValidator = null;
                addressLine2Label = null;
            }
            // 67586 adds bit 2 for the showProgress flag; a missing flag or view model means
            // false.
            if ((dirty & 67586) != 0) {
                ObservableBoolean observableBoolean;
                if (vm != null) {
                    observableBoolean = vm.getShowProgress();
                } else {
                    observableBoolean = null;
                }
                updateRegistration(1, observableBoolean);
                if (observableBoolean != null) {
                    showProgress = observableBoolean.get();
                } else {
                    showProgress = false;
                }
            } else {
                showProgress = false;
            }
            // 67776 = 65536 + 2048 + 128 + 64, the union of the title and subtitle masks, so the
            // prefix is re-read whenever either text is re-applied.
            if ((dirty & 67776) != 0 && vm != null) {
                headerPrefix = vm.getHeaderPrefix();
            } else {
                headerPrefix = null;
            }
            if ((dirty & 67648) != 0) {
                LiveData titleData;
                if (vm != null) {
                    titleData = vm.getTitleText();
                } else {
                    titleData = null;
                }
                // Slot 6 feeds bit 64, which gates the title apply block.
                updateLiveDataRegistration(6, titleData);
                if (titleData != null) {
                    titleText = (String) titleData.getValue();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            if ((dirty & 67712) != 0) {
                LiveData subtitleData;
                if (vm != null) {
                    subtitleData = vm.getSubtitleText();
                } else {
                    subtitleData = null;
                }
                // Slot 7 feeds bit 128, which gates the subtitle apply block.
                updateLiveDataRegistration(7, subtitleData);
                if (subtitleData != null) {
                    subtitleText = (String) subtitleData.getValue();
                } else {
                    subtitleText = null;
                }
            } else {
                subtitleText = null;
            }
        } else {
            subtitleText = null;
            titleText = null;
            countryError = false;
            addressLine1MaxLength = 0;
            countryValid = false;
            zipFocusListener = null;
            zipState = null;
            zipValidator = null;
            headerPrefix = null;
            showProgress = false;
            zipErrorText = null;
            zipMaxLength = 0;
            zipLabel = null;
            cityMaxLength = 0;
            addressLine2MaxLength = 0;
            stateValue = null;
            stateLabel = null;
            stateError = false;
            stateValid = false;
            countryValue = null;
            countryLabel = null;
            countryEnabled = false;
            addressLine1Validator = null;
            addressLine1Label = null;
            addressLine1Description = null;
            addressLine2Validator = null;
            addressLine2Label = null;
            cityValidator = null;
            cityLabel = null;
        }
        // Apply phase. The three address inputs share label colour, weight, typography and the
        // fieldHint string. They differ in validator, label and max length; the first line also
        // passes its description and TRUE where the others pass FALSE, and city passes BLACK in
        // one extra slot.
        if ((67584 & dirty) != 0) {
            ViewStyler styler = mBindingComponent.getViewStyler();
            LillyCustomTextInputLayout lillyCustomTextInputLayout = this.addressLine1Layout;
            Resources resources = lillyCustomTextInputLayout.getResources();
            int fieldHintId = R.string.fieldHint;
            String string = resources.getString(fieldHintId);
            ColorSheet colorSheet = ColorSheet.BLACK_64;
            Weight weight = Weight.NORMAL;
            Typography typography = Typography.CAPTION1;
            ColorSheet colorSheet2 = ColorSheet.BLACK_20;
            ColorSheet colorSheet3 = ColorSheet.PRIMARY_DEFAULT;
            ColorSheet colorSheet4 = ColorSheet.BLACK_38;
            styler.styleTextInput(lillyCustomTextInputLayout, addressLine1Validator, null, string, null, null, null, null, null, null, addressLine1Label, colorSheet, weight, typography, null, null, null, null, colorSheet2, null, colorSheet3, colorSheet4, null, addressLine1MaxLength, addressLine1Description, Boolean.TRUE, null, null, null, null, null, null, null, null, null);
            styler = mBindingComponent.getViewStyler();
            LillyCustomTextInputLayout lillyCustomTextInputLayout2 = this.addressLine2Layout;
            String string2 = lillyCustomTextInputLayout2.getResources().getString(fieldHintId);
            Boolean bl2 = Boolean.FALSE;
            styler.styleTextInput(lillyCustomTextInputLayout2, addressLine2Validator, null, string2, null, null, null, null, null, null, addressLine2Label, colorSheet, weight, typography, null, null, null, null, colorSheet2, null, colorSheet3, colorSheet4, null, addressLine2MaxLength, null, bl2, null, null, null, null, null, null, null, null, null);
            styler = mBindingComponent.getViewStyler();
            LillyCustomTextInputLayout lillyCustomTextInputLayout3 = this.cityLayout;
            String string3 = lillyCustomTextInputLayout3.getResources().getString(fieldHintId);
            styler.styleTextInput(lillyCustomTextInputLayout3, cityValidator, null, string3, null, ColorSheet.BLACK, null, null, null, null, cityLabel, colorSheet, weight, typography, null, null, null, null, colorSheet2, null, colorSheet3, colorSheet4, null, cityMaxLength, null, bl2, null, null, null, null, null, null, null, null, null);
        }
        // The state spinner passes a constant false where the country spinner passes
        // countryEnabled, and it reuses BLACK_10 and BLACK_38 for several colour slots.
        if ((67888 & dirty) != 0) {
            ViewStyler styler = mBindingComponent.getViewStyler();
            LillyBottomSheetSpinnerLayout lillyBottomSheetSpinnerLayout = this.stateSpinnerLayout;
            String string4 = lillyBottomSheetSpinnerLayout.getResources().getString(R.string.spinnerHint);
            String string5 = this.stateSpinnerLayout.getResources().getString(R.string.spinnerLabel);
            Weight weight4 = Weight.LIGHT;
            Typography typography4 = Typography.BODY;
            ColorSheet colorSheet13 = ColorSheet.BLACK_38;
            ColorSheet colorSheet14 = ColorSheet.BLACK_64;
            Weight weight5 = Weight.NORMAL;
            Typography typography5 = Typography.CAPTION1;
            ColorSheet colorSheet15 = ColorSheet.BLACK_10;
            styler.styleSpinner(lillyBottomSheetSpinnerLayout, string4, string5, stateValue, weight4, typography4, colorSheet13, stateLabel, colorSheet14, weight5, typography5, false, colorSheet15, colorSheet15, colorSheet15, colorSheet13, stateError, stateValid, colorSheet13);
        }
        // Runs only on a full rebind (constructor or invalidateAll). It attaches clickListener to
        // the country spinner through the instrumentation callback and sets the fixed colours and
        // text styles of the title and subtitle.
        if ((65536 & dirty) != 0) {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.countrySpinnerLayout, this.clickListener);
            mBindingComponent.getViewStyler().setTextColor(this.addressTitle, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().setTextStyle(this.addressTitle, Typography.BODY, Weight.LIGHT, 0.0f);
            mBindingComponent.getViewStyler().setTextColor(this.addressSubtitle, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.addressSubtitle, Typography.TITLE1, Weight.LIGHT, 0.0f);
        }
        // Same mask as the country read block, so the spinner is styled exactly when its values
        // were re-read.
        if ((69129 & dirty) != 0) {
            ViewStyler styler = mBindingComponent.getViewStyler();
            LillyBottomSheetSpinnerLayout lillyBottomSheetSpinnerLayout2 = this.countrySpinnerLayout;
            String string6 = lillyBottomSheetSpinnerLayout2.getResources().getString(R.string.spinnerHint);
            String string7 = this.countrySpinnerLayout.getResources().getString(R.string.spinnerLabel);
            Weight weight6 = Weight.LIGHT;
            Typography typography6 = Typography.BODY;
            ColorSheet colorSheet19 = ColorSheet.BLACK;
            ColorSheet colorSheet21 = ColorSheet.BLACK_64;
            Weight weight7 = Weight.NORMAL;
            Typography typography7 = Typography.CAPTION1;
            ColorSheet colorSheet22 = ColorSheet.BLACK_20;
            ColorSheet colorSheet23 = ColorSheet.PRIMARY_DEFAULT;
            ColorSheet colorSheet24 = ColorSheet.BLACK_38;
            styler.styleSpinner(lillyBottomSheetSpinnerLayout2, string6, string7, countryValue, weight6, typography6, colorSheet19, countryLabel, colorSheet21, weight7, typography7, countryEnabled, colorSheet22, colorSheet23, colorSheet24, colorSheet24, countryError, countryValid, colorSheet23);
        }
        // Only the zip input receives a focus listener, an EditTextState, and error text with its
        // danger colours and bold weight.
        if ((67588 & dirty) != 0) {
            ViewStyler styler = mBindingComponent.getViewStyler();
            LillyCustomTextInputLayout lillyCustomTextInputLayout = this.zipLayout;
            String string = lillyCustomTextInputLayout.getResources().getString(R.string.fieldHint);
            ColorSheet colorSheet25 = ColorSheet.BLACK_64;
            Weight weight8 = Weight.NORMAL;
            Typography typography8 = Typography.CAPTION1;
            Typography typography9 = typography8;
            styler.styleTextInput(lillyCustomTextInputLayout, zipValidator, zipFocusListener, string, zipState, null, null, null, null, null, zipLabel, colorSheet25, weight8, typography9, zipErrorText, ColorSheet.TYPE_ERROR_DANGER, Weight.BOLD, typography8, ColorSheet.BLACK_20, null, ColorSheet.PRIMARY_DEFAULT, ColorSheet.BLACK_38, ColorSheet.STATE_DANGER, zipMaxLength, null, null, null, null, null, null, null, null, null, null, null);
        }
        if ((67586 & dirty) != 0) {
            progressBarBinding.setLoading(showProgress);
        }
        if ((67648 & dirty) != 0) {
            // The title is the view model's title text with headerPrefix passed alongside; with no
            // view model, both are null.
            mBindingComponent.getViewStyler().setValueText(this.addressTitle, null, headerPrefix, null, titleText);
        }
        if ((dirty & 67712) != 0) {
            mBindingComponent.getViewStyler().setValueText(this.addressSubtitle, null, headerPrefix, null, subtitleText);
        }
        // Runs the included progress bar's pending bindings in this same pass, including the
        // loading value set above.
        ViewDataBinding.executeBindingsOn(progressBarBinding);
    }

    public void setColor(ColorSheet color) {
        // Like setWeight, stores the value only and requests no rebind.
        mColorSheet = color;
    }

    public void setTypography(Typography typography) {
        mTypography = typography;
    }

    private AddressFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, 9 the included progress bar and 10 the addressContainer found by id.
        // The superclass assigns the named view fields from this argument order.
        super(bindingComponent, root, 11, (ConstraintLayout) bindings[0], (LillyCustomTextInputLayout) bindings[5], (LillyBottomSheetSpinnerLayout) bindings[8], (LillyCustomTextInputLayout) bindings[4], (LillyBottomSheetSpinnerLayout) bindings[6], (LillyCustomTextInputLayout) bindings[3], (LillyCustomTextInputLayout) bindings[7], (LinearLayout) bindings[10], (TextView) bindings[2], (TextView) bindings[1]);
        // executeBindings calls mBindingComponent.getViewStyler(), so construction fails at once
        // if the binding component does not provide one.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        // Clears the tags that mapBindings used to locate each view.
        addressRoot.setTag(null);
        addressLine1Layout.setTag(null);
        stateSpinnerLayout.setTag(null);
        addressLine2Layout.setTag(null);
        countrySpinnerLayout.setTag(null);
        cityLayout.setTag(null);
        zipLayout.setTag(null);
        // Must be assigned before invalidateAll below, which also invalidates this included
        // binding.
        progressBarBinding = (ProgressBarBaseBinding) bindings[9];
        setContainedBinding(progressBarBinding);
        addressTitle.setTag(null);
        addressSubtitle.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first binding pass has a listener to attach to the
        // country spinner.
        clickListener = new OnClickListener(this, 1);
        // Sets the full-rebind bit and requests the first binding pass.
        invalidateAll();
    }
}
