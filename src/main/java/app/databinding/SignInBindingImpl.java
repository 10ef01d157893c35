/*
 * Binds the sign-in layout to a SignInVM. It observes the view model's email and password LiveData
 * and observable fields, its loading flag, remember-me value and login-enabled value, and pushes
 * them into the inputs, a toggle icon, the email button and an included progress bar through the
 * ViewStyler from the binding component. Each observed source owns one bit of mDirtyFlags; change
 * callbacks set bits, and executeBindings snapshots them and recomputes only the sections whose
 * masks they hit. setViewModel and invalidateAll set bits that every mask includes, and the
 * constructor runs invalidateAll last so the first pass applies static styling and the click
 * callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.ProgressBarBaseBinding;
import com.priveren.lillytogether.generated.callback.OnClickListener;
import app.data.SingleLiveEvent;
import app.design.ViewStyler;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.enums.EditTextState;
import com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout;
import com.priveren.vc.nonsamd.ui.signin.SignInVM;

import kotlin.jvm.functions.Function1;

public class SignInBindingImpl extends AbstractSignInBinding implements OnClickListener.Listener {
    /**
     * Twelve binding slots; slot 1 (the form layout) includes the progress_bar layout, whose
     * binding lands in slot 11.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1 to 0x800 are the twelve observed fields by local id (bit = 1 << id, so id 5 is
     * 0x20), 0x1000 is the view model and 0x10000 means everything; the -1 start is overwritten by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ProgressBarBaseBinding progressBar;
    @Nullable
    private final View.OnClickListener mCallback;

    static {
        sIncludes.setIncludes(1, new String[]{"progress_bar"}, new int[]{11}, new int[]{R.layout.progress_bar});
        // With no id map, only tagged views and the include fill the slots.
        sViewsWithIds = null;
    }

    /**
     * The source id is ignored because this is the only callback. With no view model a click does
     * nothing; otherwise it asks the view model to validate the inputs.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SignInVM vmInstance = viewModel;
        if (vmInstance != null) {
            vmInstance.validateInputs();
        }
    }

    /**
     * localFieldId is the index passed to updateRegistration or updateLiveDataRegistration in
     * executeBindings, so case 7 receives the password state field registered under 7 and case 8
     * the email state field registered under 8. Returning true tells ViewDataBinding to schedule a
     * rebind; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmIntegerValue((SingleLiveEvent<java.lang.Integer>) obj, fieldId);
            case 1:
                return onChangeVmTextValue((SingleLiveEvent<java.lang.String>) obj, fieldId);
            case 2:
                return onChangeVmIntegerTwo((SingleLiveEvent<java.lang.Integer>) obj, fieldId);
            case 3:
                return onChangeVmEnabledFlag((ObservableBoolean) obj, fieldId);
            case 4:
                return onChangeVmBooleanFlag((SingleLiveEvent<java.lang.Boolean>) obj, fieldId);
            case 5:
                return onChangeVmHintText((SingleLiveEvent<java.lang.String>) obj, fieldId);
            case 6:
                return onChangeVmErrorText((SingleLiveEvent<java.lang.String>) obj, fieldId);
            case 7:
                return onChangeEmailState((ObservableField<EditTextState>) obj, fieldId);
            case 8:
                return onChangePasswordState((ObservableField<EditTextState>) obj, fieldId);
            case 9:
                return onChangeVmBooleanLiveData((SingleLiveEvent<java.lang.Boolean>) obj, fieldId);
            case 10:
                return onChangeVmSubtitleText((SingleLiveEvent<java.lang.String>) obj, fieldId);
            case 11:
                return onChangeVmButtonText((SingleLiveEvent<java.lang.String>) obj, fieldId);
            default:
                return false;
        }
    }

    /**
     * Returns true only for the four known variable ids so the caller can tell whether this layout
     * declares the variable; an object of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((SignInVM) variable);
        } else if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) variable);
        } else if (BR.typography == variableId) {
            setTypography((Typography) variable);
        } else if (BR.weight == variableId) {
            setWeight((Weight) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Bit 0x1000 is in every section mask, so the next pass rereads all view model getters and
     * moves each observer registration to the new model's sources, or drops them when the model is
     * null.
     */
    @Override
    public void setViewModel(@Nullable SignInVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings uses
     * fixed design constants rather than this field.
     */
    public void setColorSheet(@Nullable ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }

    public void setTypography(@Nullable Typography typography) {
        this.typography = typography;
    }

    public void setWeight(@Nullable Weight weight) {
        this.weight = weight;
    }

    /**
     * mapBindings walks the root and fills a twelve-slot array with views plus the included
     * progress bar binding, which the private constructor then unpacks.
     */
    public SignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root RelativeLayout and slot 1 the form ConstraintLayout hosting the include;
     * the casts must follow the superclass parameter order.
     */
    private SignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
                , (Button) bindings[10]
                , (ConstraintLayout) bindings[1]
                , (LillyCustomTextInputLayout) bindings[4]
                , (Button) bindings[8]
                , (ImageView) bindings[9]
                , (Button) bindings[2]
                , (LillyCustomTextInputLayout) bindings[5]
                , (ImageView) bindings[6]
                , (TextView) bindings[7]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[3]
                );
        // Fails at construction when the binding component lacks a ViewStyler, which every styling
        // call in executeBindings reaches through mBindingComponent.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        // Clears the tags that mapBindings used to locate each view.
        this.emailButton.setTag(null);
        this.footerText.setTag(null);
        this.emailInputLayout.setTag(null);
        this.forgotPasswordButton.setTag(null);
        this.logoImage.setTag(null);
        this.signInButton.setTag(null);
        this.progressBar = (ProgressBarBaseBinding) bindings[11];
        // Makes the progress bar binding a child of this one.
        setContainedBinding(this.progressBar);
        this.passwordInputLayout.setTag(null);
        this.visibilityIcon.setTag(null);
        this.formLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first executeBindings has a listener to attach to
        // the email button.
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }
    /**
     * Also true while only the included progress bar has pending work, since its bindings run from
     * this binding's executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x10000L;
        }
        progressBar.invalidateAll();
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change that arrives during binding sets a fresh
        // bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works against one view model even if setViewModel runs
        // meanwhile.
        SignInVM vmInstance = viewModel;
        Function1<String, Boolean> passwordValidator;
        String passwordErrorText;
        Integer passwordMaxLength;
        boolean loading;
        Integer emailMaxLength;
        String emailHelperText;
        String emailErrorText;
        EditTextState emailState;
        String emailHintText;
        Function1<String, Boolean> emailValidation;
        EditTextState passwordState;
        boolean submitEnabled;
        String passwordHelperText;
        boolean toggleChecked;
        String toggleText;

        // 0x11fff covers every observed field, the view model bit and the full-invalidate bit.
        // When none is set all values keep defaults and nothing below is applied, because each
        // apply step tests the same mask as its compute step.
        if ((dirtyFlags & 0x11fffL) != 0) {
            // Email section. Example: the email helper text LiveData (local id 5) changes,
            // onChangeVmHintText sets 0x20, and 0x20 & 0x11561 is nonzero, so only this section
            // and the email bindLillyTextInput call run; 0x20 & 0x11886 is zero, so the password
            // input is left untouched.
            if ((dirtyFlags & 0x11561L) != 0) {
                LiveData<Integer> emailMaxLengthData;
                LiveData<String> emailHelperTextData;
                LiveData<String> emailErrorTextData;
                ObservableField<EditTextState> emailStateField;
                LiveData<String> emailHintTextData;
                if (vmInstance != null) {
                    emailMaxLengthData = vmInstance.getEmailMaxLength();
                    emailHelperTextData = vmInstance.getEmailHint();
                    emailErrorTextData = vmInstance.getEmailLabel();
                    emailStateField = vmInstance.getEmailState();
                    emailHintTextData = vmInstance.getEmailTitle();
                    emailValidation = vmInstance.getEmailValidator();
                } else {
                    emailMaxLengthData = null;
                    emailHelperTextData = null;
                    emailStateField = null;
                    emailHintTextData = null;
                    emailErrorTextData = null;
                    emailValidation = null;
                }
                // Re-registering on every pass moves the observers to whatever sources the current
                // view model returns; a null source removes the registration for that id.
                updateLiveDataRegistration(0, emailMaxLengthData);
                updateLiveDataRegistration(5, emailHelperTextData);
                updateLiveDataRegistration(6, emailErrorTextData);
                updateRegistration(8, emailStateField);
                updateLiveDataRegistration(10, emailHintTextData);
                // Values are read after registration; a missing source gives null, which is passed
                // on to the styler as is.
                emailMaxLength = emailMaxLengthData != null ? emailMaxLengthData.getValue() : null;
                emailHelperText = emailHelperTextData != null ? emailHelperTextData.getValue() : null;
                emailErrorText = emailErrorTextData != null ? emailErrorTextData.getValue() : null;
                emailState = emailStateField != null ? emailStateField.get() : null;
                emailHintText = emailHintTextData != null ? emailHintTextData.getValue() : null;
            } else {
                emailMaxLength = null;
                emailHelperText = null;
                emailErrorText = null;
                emailState = null;
                emailHintText = null;
                emailValidation = null;
            }
            // Password section, keyed to bits 0x2, 0x4, 0x80 and 0x800 (local ids 1, 2, 7, 11)
            // plus the view model and full-invalidate bits.
            if ((dirtyFlags & 0x11886L) != 0) {
                LiveData<String> passwordErrorTextData;
                LiveData<Integer> passwordMaxLengthData;
                ObservableField<EditTextState> passwordStateField;
                LiveData<String> passwordHelperTextData;
                if (vmInstance != null) {
                    passwordValidator = vmInstance.getPasswordValidator();
                    passwordErrorTextData = vmInstance.getPasswordHint();
                    passwordMaxLengthData = vmInstance.getPasswordMaxLength();
                    passwordStateField = vmInstance.getPasswordState();
                    passwordHelperTextData = vmInstance.getPasswordTitle();
                } else {
                    passwordStateField = null;
                    passwordHelperTextData = null;
                    passwordErrorTextData = null;
                    passwordMaxLengthData = null;
                    passwordValidator = null;
                }
                updateLiveDataRegistration(1, passwordErrorTextData);
                updateLiveDataRegistration(2, passwordMaxLengthData);
                updateRegistration(7, passwordStateField);
                updateLiveDataRegistration(11, passwordHelperTextData);
                passwordErrorText = passwordErrorTextData != null ? passwordErrorTextData.getValue() : null;
                passwordMaxLength = passwordMaxLengthData != null ? passwordMaxLengthData.getValue() : null;
                passwordState = passwordStateField != null ? passwordStateField.get() : null;
                passwordHelperText = passwordHelperTextData != null ? passwordHelperTextData.getValue() : null;
            } else {
                passwordState = null;
                passwordHelperText = null;
                passwordErrorText = null;
                passwordMaxLength = null;
                passwordValidator = null;
            }
            // Loading flag; with no view model or no observable it falls back to false, which is
            // what setLoading then receives.
            if ((dirtyFlags & 0x11008L) != 0) {
                ObservableBoolean vmLoading;
                if (vmInstance != null) {
                    vmLoading = vmInstance.getLoading();
                } else {
                    vmLoading = null;
                }
                updateRegistration(3, vmLoading);
                if (vmLoading != null) {
                    loading = vmLoading.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }
            // The remember-me value is unboxed with safeUnbox, so null counts as unchecked and
            // selects the unchecked description string.
            long toggleFlags = dirtyFlags & 0x11010L;
            if (toggleFlags != 0) {
                LiveData<Boolean> toggleCheckedData;
                if (vmInstance != null) {
                    toggleCheckedData = vmInstance.getRememberMe();
                } else {
                    toggleCheckedData = null;
                }
                updateLiveDataRegistration(4, toggleCheckedData);
                toggleChecked = ViewDataBinding.safeUnbox(toggleCheckedData != null ? toggleCheckedData.getValue() : null);
                if (toggleFlags != 0) {
                    dirtyFlags |= toggleChecked ? 0x40000L : 0x20000L;
                }
                toggleText = this.visibilityIcon.getResources().getString(toggleChecked ? R.string.visibilityIconChecked : R.string.visibilityIconUnchecked);
            } else {
                toggleChecked = false;
                toggleText = null;
            }
            // Login-enabled value (local id 9, bit 0x200); null unboxes to false, which leaves the
            // email button disabled.
            if ((dirtyFlags & 0x11200L) != 0) {
                LiveData<Boolean> submitEnabledData;
                if (vmInstance != null) {
                    submitEnabledData = vmInstance.getLoginEnabled();
                } else {
                    submitEnabledData = null;
                }
                updateLiveDataRegistration(9, submitEnabledData);
                submitEnabled = ViewDataBinding.safeUnbox(submitEnabledData != null ? submitEnabledData.getValue() : null);
            } else {
                submitEnabled = false;
            }
        } else {
            passwordHelperText = null;
            toggleChecked = false;
            submitEnabled = false;
            toggleText = null;
            passwordErrorText = null;
            passwordMaxLength = null;
            loading = false;
            passwordValidator = null;
            passwordState = null;
            emailValidation = null;
            emailState = null;
            emailHintText = null;
            emailHelperText = null;
            emailErrorText = null;
            emailMaxLength = null;
        }
        // Static styling, applied only on the first pass after invalidateAll()
        if ((dirtyFlags & 0x10000L) != 0) {
            // setViewModel's bit 0x1000 does not reach this block, so swapping the view model
            // keeps the listener and fixed styles already on the views.
            mBindingComponent.getViewStyler().setButtonStyle(emailButton, emailButton.getResources().getString(R.string.emailButtonText));
            // Installs mCallback through the instrumentation helper, so a tap on the email button
            // reaches _internalCallbackOnClick and then validateInputs.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(emailButton, mCallback);
            mBindingComponent.getViewStyler().setButtonContent(emailButton, emailButton.getResources().getString(R.string.commonStyle), emailButton.getResources().getString(R.string.emailButtonStyle), null, null);
            mBindingComponent.getViewStyler().setButtonStyle(forgotPasswordButton, forgotPasswordButton.getResources().getString(R.string.forgotPasswordButtonText));
            mBindingComponent.getViewStyler().setButtonContent(forgotPasswordButton, forgotPasswordButton.getResources().getString(R.string.commonStyle), forgotPasswordButton.getResources().getString(R.string.forgotPasswordButtonStyle), null, null);
            mBindingComponent.getViewStyler().setImageWithFallback(logoImage, logoImage.getResources().getString(R.string.logoImageName), logoImage.getResources().getString(R.string.logoImageDescription));
            mBindingComponent.getViewStyler().setButtonContent(signInButton, signInButton.getResources().getString(R.string.signInButtonText), null, signInButton.getResources().getString(R.string.signInButtonStyle), ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextColor2(footerText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextImage(footerText, null, footerText.getResources().getString(R.string.commonStyle), null, footerText.getResources().getString(R.string.formLayoutStyle));
            mBindingComponent.getViewStyler().setTextStyle(footerText, Typography.BODY, Weight.NORMAL, 0.0F);
            mBindingComponent.getViewStyler().setTextColor2(titleText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextImage(titleText, null, titleText.getResources().getString(R.string.commonStyle), null, titleText.getResources().getString(R.string.titleTextStyle));
            mBindingComponent.getViewStyler().setTextStyle(titleText, Typography.TITLE1, Weight.LIGHT, 0.0F);
        }
        // The email button's enabled state follows the login-enabled value, not the loading flag.
        if ((dirtyFlags & 0x11200L) != 0) {
            emailButton.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0x11561L) != 0) {
            // The email input gets the label resource, hint, helper and error texts with their
            // colors, plus its state, validator and max length; the trailing nulls leave the
            // remaining options unset.
            mBindingComponent.getViewStyler().bindLillyTextInput(emailInputLayout, emailValidation, null,
                    emailInputLayout.getResources().getString(R.string.emailInputLabel), emailState,
                    ColorSheet.BLACK, Weight.NORMAL, Typography.BODY, emailHintText, ColorSheet.BLACK_38,
                    emailHelperText, ColorSheet.BLACK_64, Weight.NORMAL, Typography.CAPTION1, emailErrorText,
                    ColorSheet.TYPE_ERROR_DANGER, Weight.BOLD, Typography.CAPTION1, ColorSheet.BLACK_20, null,
                    ColorSheet.PRIMARY_DEFAULT, ColorSheet.BLACK_38, ColorSheet.STATE_DANGER, emailMaxLength, null,
                    null, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x11008L) != 0) {
            // Only the loading value is pushed into the include here; its own bindings run at
            // executeBindingsOn below.
            progressBar.setLoading(loading);
        }
        if ((dirtyFlags & 0x11886L) != 0) {
            // Unlike the email call, the password input gets no label or hint, but passes
            // Boolean.TRUE together with the password toggle text and description resources.
            mBindingComponent.getViewStyler().bindLillyTextInput(passwordInputLayout, passwordValidator, null, null, passwordState,
                    ColorSheet.BLACK, null, null, null, null, passwordHelperText, ColorSheet.BLACK_64, Weight.NORMAL,
                    Typography.CAPTION1, passwordErrorText, ColorSheet.TYPE_ERROR_DANGER, Weight.BOLD,
                    Typography.CAPTION1, ColorSheet.BLACK_20, null, ColorSheet.PRIMARY_DEFAULT, ColorSheet.BLACK_38,
                    ColorSheet.STATE_DANGER, passwordMaxLength, null, null, null, null, null, null, Boolean.TRUE,
                    passwordInputLayout.getResources().getString(R.string.passwordToggleText),
                    passwordInputLayout.getResources().getString(R.string.passwordToggleDescription),
                    ColorSheet.PRIMARY_DEFAULT, null);
        }
        if ((dirtyFlags & 0x11010L) != 0) {
            // The icon description and the selection background both follow the remember-me value
            // computed above.
            mBindingComponent.getViewStyler().setImageFromIcon(visibilityIcon, visibilityIcon.getResources().getString(R.string.visibilityIconName), toggleText, ColorSheet.PRIMARY_DEFAULT);
            mBindingComponent.getViewStyler().setSelectionBackground(visibilityIcon, toggleChecked, ColorSheet.CLEAR);
        }
        // Runs the included progress bar's bindings last, after setLoading has updated it.
        executeBindingsOn(progressBar);
    }

    /**
     * Forwards the owner so LiveData used by the include is observed under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.progressBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local id 5, the email helper text. Like every handler below, it reacts only to fieldId
     * BR._all and sets its field's bit; any other field id returns false and schedules nothing.
     */
    private boolean onChangeVmHintText(SingleLiveEvent<java.lang.String> liveEvent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2, the password max length; sets 0x4, which of the section masks only the password
     * mask 0x11886 includes.
     */
    private boolean onChangeVmIntegerTwo(SingleLiveEvent<java.lang.Integer> liveEvent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4, remember-me; bit 0x10 is tested only by the toggle section.
     */
    private boolean onChangeVmBooleanFlag(SingleLiveEvent<java.lang.Boolean> liveEvent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called for local id 8, which executeBindings registers to the email state field; 0x100 is in
     * the email mask 0x11561.
     */
    private boolean onChangePasswordState(ObservableField<EditTextState> observableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6, the email error text LiveData from getEmailLabel.
     */
    private boolean onChangeVmErrorText(SingleLiveEvent<java.lang.String> liveEvent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 0, the email max length LiveData.
     */
    private boolean onChangeVmIntegerValue(SingleLiveEvent<java.lang.Integer> liveEvent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3, the loading ObservableBoolean; bit 0x8 drives setLoading.
     */
    private boolean onChangeVmEnabledFlag(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called for local id 7, which executeBindings registers to the password state field; 0x80 is
     * in the password mask 0x11886.
     */
    private boolean onChangeEmailState(ObservableField<EditTextState> observableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 9, login enabled; bit 0x200 enables or disables the email button.
     */
    private boolean onChangeVmBooleanLiveData(SingleLiveEvent<java.lang.Boolean> liveEvent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 10, the email hint text from getEmailTitle.
     */
    private boolean onChangeVmSubtitleText(SingleLiveEvent<java.lang.String> liveEvent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1, the password error text from getPasswordHint.
     */
    private boolean onChangeVmTextValue(SingleLiveEvent<java.lang.String> liveEvent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 11, the password helper text from getPasswordTitle.
     */
    private boolean onChangeVmButtonText(SingleLiveEvent<java.lang.String> liveEvent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
}
