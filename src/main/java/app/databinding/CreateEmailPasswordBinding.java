/*
 * Binds a CreateEmailPasswordVM to an onboarding screen made of two custom input layouts, three
 * text views and an included progress bar. Setting the view model, or a change in one of its three
 * observables, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the flags under the lock and reruns only the blocks whose bits are set. Bit 0x1 follows
 * the email state field, 0x2 the loading flag, 0x4 the password state field, 0x40 the view model
 * itself, and 0x100 forces a full rebind that includes the fixed styling. All styling goes through
 * the ViewStyler taken from the DataBindingComponent.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ProgressBarBaseBinding;
import app.design.ViewStyler;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.enums.EditTextState;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM;
import com.priveren.vc.nonsamd.ui.onboarding.password.CreateEmailPasswordVM;

import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.jvm.functions.Function1;

public class CreateEmailPasswordBinding extends OnboardingCreatePasswordBinding {

    // Included layouts
    private final ProgressBarBaseBinding progressBarBinding;

    // Views
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    /**
     * The binding array has nine slots: index 6 holds the included progress bar, 7 and 8 hold the
     * scroll view and button container found by id, and the other slots hold the tagged views
     * passed to the superclass constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[]{ "progress_bar" }, new int[]{ 6 }, new int[]{ R.layout.progress_bar });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.buttonContainer, 8);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x100 before
     * any binding pass runs.
     */
    private long mDirtyFlags = ~0;

    public CreateEmailPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view once and fills the nine-slot array laid out above; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through field id 0. Only a whole-object change (BR._all) marks bit 0x1; any other
     * property id returns false, so the base class schedules no rebind for it.
     */
    private boolean onChangeStateField(ObservableField<EditTextState> stateField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1;
            }
            return true;
        } return false;
    }

    /**
     * Reached through field id 2. Bit 0x4 reruns only the password getters and the
     * confirmPasswordInputLayout styling.
     */
    private boolean onChangeConfirmStateField(ObservableField<EditTextState> confirmStateField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 4;
            }
            return true;
        } return false;
    }

    /**
     * Reached through field id 1. Bit 0x2 only pushes the new loading value into the included
     * progress bar.
     */
    private boolean onChangeLoadingField(ObservableBoolean loadingField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 2;
            }
            return true;
        } return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included progress bar has some, so both levels
        // are covered by one check.
        if (progressBarBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x100 instead of OR-ing drops any finer bits, which is harmless because
            // 0x100 is part of every mask tested in executeBindings, so every block still runs.
            // The included binding is invalidated as well so it is rebuilt in the same pass.
            mDirtyFlags = 256;
        }
        progressBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int variableId) {
        // fieldId is the local slot passed to updateRegistration, not a BR id: 0 is the email
        // state, 1 the loading flag and 2 the password state. An unknown slot returns false and
        // causes no rebind.
        switch (fieldId) {
            case 0: {
                return onChangeStateField((ObservableField<EditTextState>) object, variableId);
            }
            case 1: {
                return onChangeLoadingField((ObservableBoolean) object, variableId);
            }
            case 2: {
                return onChangeConfirmStateField((ObservableField<EditTextState>) object, variableId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included progress bar gets the same owner so that any lifecycle-aware observers
        // inside it follow this screen.
        progressBarBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.typography == variableId) {
            setTypography((Typography) variable);
        }
        else if (BR.onboardingActivityVM == variableId) {
            setOnboardingActivityVM((OnboardingActivityVM) variable);
        }
        else if (BR.weight == variableId) {
            setWeight((Weight) variable);
        }
        else if (BR.createEmailPasswordVM == variableId) {
            setCreateEmailPasswordVM((CreateEmailPasswordVM) variable);
        }
        else if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) variable);
        }
        else {
            return false;
        } return true;
    }

    @Override
    public void setOnboardingActivityVM(OnboardingActivityVM onboardingActivityVM) {
        this.onboardingActivityVM = onboardingActivityVM;
    }

    @Override
    public void setCreateEmailPasswordVM(CreateEmailPasswordVM createEmailPasswordVM) {
        // Bit 0x40 is part of the 0x141, 0x140, 0x142 and 0x144 masks, so a new view model makes
        // the next pass re-read every getter and re-register all three observables against the new
        // instance.
        this.createEmailPasswordVM = createEmailPasswordVM;
        synchronized(this) {
            mDirtyFlags |= 0x40;
        }
        notifyPropertyChanged(BR.createEmailPasswordVM);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoadingValue = false;
        ObservableBoolean loadingField = null;
        String passwordLayoutHintValue = null;
        String passwordLayoutLabelValue = null;
        EditTextState confirmStateFieldValue = null;
        String passwordHelperTextValue = null;
        String passwordLayoutInfoValue = null;
        Function1<String, Boolean> passwordLayoutValidatorValue = null;
        int passwordLayoutMaxValue = 0;
        String emailLayoutInfoValue = null;
        EditTextState emailLayoutStateValue = null;
        String emailLayoutLabelValue = null;
        ObservableField<EditTextState> confirmStateField = null;
        ObservableField<EditTextState> stateField = null;
        Function1<String, Boolean> emailLayoutValidatorValue = null;
        String emailLayoutHelperValue = null;
        int emailLayoutMinValue = 0;
        // When vm is null every value below keeps its default (null, false or 0), and the views
        // are bound with those defaults rather than skipped.
        CreateEmailPasswordVM vm = createEmailPasswordVM;
        String passwordTitleValue = null;

        // 0x147 is the union of all view-model-dependent masks. Example: a loading change sets
        // only 0x2, so only the 0x142 branch reads from vm, and later only the progress bar is
        // updated.
        if ((dirtyFlags & 0x147) != 0) {
            if ((dirtyFlags & 0x141) != 0) {
                if (vm != null) {
                    emailLayoutInfoValue = vm.getEmailInfo();
                    emailLayoutMinValue = vm.getEmailMin();
                    stateField = vm.getEmailState();
                    emailLayoutLabelValue = vm.getEmailLabel();
                    emailLayoutValidatorValue = vm.getEmailValidator();
                    emailLayoutHelperValue = vm.getEmailHelper();
                }
                // Re-registers slot 0 against the field returned by the current view model, so
                // later changes to it come back through onFieldChange as field id 0.
                updateRegistration(0, stateField);

                if (stateField != null) {
                    emailLayoutStateValue = stateField.get();
                }
            }
            if ((dirtyFlags & 0x140) != 0) {
                if (vm != null) {
                    passwordTitleValue = vm.getPasswordTitle();
                    passwordHelperTextValue = vm.getPasswordHelperText();
                    passwordLayoutInfoValue = vm.getPasswordInfo();
                }
            }
            if ((dirtyFlags & 0x142) != 0) {
                if (vm != null) {
                    loadingField = vm.getLoading();
                }
                updateRegistration(1, loadingField);

                if (loadingField != null) {
                    isLoadingValue = loadingField.get();
                }
            }
            if ((dirtyFlags & 0x144) != 0) {
                if (vm != null) {
                    passwordLayoutMaxValue = vm.getPasswordMax();
                    passwordLayoutLabelValue = vm.getPasswordLabel();
                    passwordLayoutHintValue = vm.getPasswordHint();
                    passwordLayoutValidatorValue = vm.getPasswordValidator();
                    confirmStateField = vm.getPasswordState();
                }
                updateRegistration(2, confirmStateField);

                if (confirmStateField != null) {
                    confirmStateFieldValue = confirmStateField.get();
                }
            }
        }
        // Runs on an email state change, a new view model or full invalidation. The title string
        // is read from resources on every such pass.
        if ((dirtyFlags & 0x141) != 0) {
            ViewStyler styler = mBindingComponent.getViewStyler();
            styler.styleInputLayout(this.passwordInputLayout, emailLayoutValidatorValue, null, this.passwordInputLayout.getResources().getString(R.string.emailLayoutTitle), emailLayoutStateValue, ColorSheet.BLACK, Weight.NORMAL, Typography.BODY, emailLayoutInfoValue, ColorSheet.BLACK_38, emailLayoutHelperValue, ColorSheet.BLACK_64, Weight.NORMAL, Typography.CAPTION1, emailLayoutLabelValue, ColorSheet.TYPE_ERROR_DANGER, Weight.BOLD, Typography.CAPTION1, ColorSheet.BLACK_20, null, ColorSheet.PRIMARY_DEFAULT, ColorSheet.BLACK_38, ColorSheet.STATE_DANGER, emailLayoutMinValue, null, null, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x144) != 0) {
            ViewStyler styler = mBindingComponent.getViewStyler();
            // Takes the password getters and the password state field; only this layout receives
            // the true flag and the two icon description strings.
            styler.styleInputLayout(this.confirmPasswordInputLayout, passwordLayoutValidatorValue, null, null, confirmStateFieldValue, ColorSheet.BLACK, null, null, null, null, passwordLayoutHintValue, ColorSheet.BLACK_64, Weight.NORMAL, Typography.CAPTION1, passwordLayoutLabelValue, ColorSheet.TYPE_ERROR_DANGER, Weight.BOLD, Typography.CAPTION1, ColorSheet.BLACK_20, null, ColorSheet.PRIMARY_DEFAULT, ColorSheet.BLACK_38, ColorSheet.STATE_DANGER, passwordLayoutMaxValue, null, null, null, null, null, null, true, this.confirmPasswordInputLayout.getResources().getString(R.string.passwordIconDescription), this.confirmPasswordInputLayout.getResources().getString(R.string.passwordIconAltDescription), ColorSheet.PRIMARY_DEFAULT, null);
        }

        if ((dirtyFlags & 0x142) != 0) {
            progressBarBinding.setLoading(isLoadingValue);
        }
        // These colours and fonts depend on no variable, so they run only on full invalidation:
        // once after construction and after any later invalidateAll.
        if ((dirtyFlags & 0x100) != 0) {
            ViewStyler styler = mBindingComponent.getViewStyler();
            styler.setTextColor(this.titleText, ColorSheet.BLACK_64);
            styler = mBindingComponent.getViewStyler();
            styler.setTextStyle(this.titleText, Typography.BODY, Weight.LIGHT, 0);
            styler = mBindingComponent.getViewStyler();
            styler.setTextColor(this.descriptionText, ColorSheet.BLACK_64);
            styler = mBindingComponent.getViewStyler();
            styler.setTextStyle(this.descriptionText, Typography.CAPTION1, Weight.NORMAL, 0);
            styler = mBindingComponent.getViewStyler();
            styler.setTextColor(this.footerText, ColorSheet.BLACK);
            styler = mBindingComponent.getViewStyler();
            styler.setTextStyle(this.footerText, Typography.TITLE1, Weight.LIGHT, 0);
        }
        // Bit 0x40 or 0x100 is enough here; footerText gets the password title and info combined
        // through setStyledText.
        if ((dirtyFlags & 0x140) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, passwordHelperTextValue);
            mBindingComponent.getViewStyler().setStyledText(footerText, null, passwordTitleValue, null, passwordLayoutInfoValue);
        }

        // Runs the included binding's pending work in the same pass, so the loading value set
        // above is shown at once.
        ViewDataBinding.executeBindingsOn(progressBarBinding);
    }

    public void setColorSheet(ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }

    public void setTypography(Typography typography) {
        this.typography = typography;
    }

    public void setWeight(Weight weight) {
        this.weight = weight;
    }

    private CreateEmailPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable slots (0 to 2) that updateRegistration uses; the
        // slot indexes cast here must match the array mapBindings built.
        super(bindingComponent, root, 3, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout) bindings[3], (com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout) bindings[4], (android.widget.LinearLayout) bindings[8], (androidx.core.widget.NestedScrollView) bindings[7], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[1]);
        // Checks at construction that the component can supply a ViewStyler, which every styling
        // step in executeBindings needs.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        // Clears the tags mapBindings used to find these views, now that the views are held in
        // fields.
        this.rootLayout.setTag(null);
        this.passwordInputLayout.setTag(null);
        this.confirmPasswordInputLayout.setTag(null);
        this.progressBarBinding = (app.binding.ProgressBarBaseBinding) bindings[6];
        setContainedBinding(progressBarBinding);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }
}
