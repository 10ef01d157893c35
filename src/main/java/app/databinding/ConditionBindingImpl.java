/*
 * Turns a ConditionVM into the condition screen's views and routes spinner taps back to it.
 * Setters and observable callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose mask matches. Observers on showSpinner, selectedItem and continueEnabled are re-registered
 * on each such pass, so their changes come back through onFieldChange as new bits. The title and
 * the fixed styling are touched only when the view model is replaced or everything is invalidated.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.data.SingleLiveEvent;
import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.spinner.LillyBottomSheetSpinnerLayout;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM;
import com.priveren.vc.nonsamd.ui.onboarding.condition.ConditionVM;

/**
 * Binds the condition screen and receives spinner clicks through OnClickListener with source id 1,
 * forwarding them to the view model.
 */
public class ConditionBindingImpl extends ConditionBindingBase implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        // These views are found by id rather than by binding tag, and are mapped to their slots in
        // the bindings array: the scroll view to 3 and the linear layout to 4.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.conditionScrollView, 3);
        VIEWS_WITH_IDS.put(R.id.conditionLinearLayout, 4);
    }

    @Nullable
    private final View.OnClickListener clickListener;
    // 0x1 showSpinner, 0x2 selectedItem, 0x4 continueEnabled, 0x80 conditionViewModel, 0x100 initial binding
    private long dirtyFlags = -1L;

    public ConditionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 slots from the layout tags and VIEWS_WITH_IDS. The
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private ConditionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order from mapBindings is 0 root ConstraintLayout, 1 title TextView, 2 spinner, 3
        // scroll view, 4 linear layout. The count 3 matches the observer slots registered in
        // executeBindings.
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[0]
                , (LillyBottomSheetSpinnerLayout) bindings[2]
                , (LinearLayout) bindings[4]
                , (NestedScrollView) bindings[3]
                , (TextView) bindings[1]
        );
        // Fails at construction when no binding component is given, because every pass calls
        // mBindingComponent.getViewStyler().
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        // Clears the tags of the root, spinner and title, which mapBindings located by tag. The
        // scroll view and linear layout came from VIEWS_WITH_IDS.
        this.rootLayout.setTag(null);
        this.spinner.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // One listener serves the single click source, and id 1 comes back as sourceId in
        // _internalCallbackOnClick.
        this.clickListener = new OnClickListener(this, 1);
        // Replaces the all-ones starting value with just the initial-binding bit. Every mask in
        // executeBindings includes that bit, so the first pass binds everything.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x100 alone is enough: 0x100 lies inside 0x187, 0x180 and 0x100, so all
            // three update blocks run.
            dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 showSpinner, 1 selectedItem, 2
        // continueEnabled. Returning true tells ViewDataBinding that a rebind is needed.
        switch (localFieldId) {
        case 0:
            return onChangeFlag((SingleLiveEvent<Boolean>) object, fieldId);
        case 1:
            return onChangeFieldText((ObservableField<String>) object, fieldId);
        case 2:
            return onChangeFieldFlag((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlag(SingleLiveEvent<Boolean> Flag, int fieldId) {
        // Only a whole-object change (BR.all) marks the view dirty. Any other fieldId returns
        // false and causes no rebind.
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFieldText(ObservableField<String> FieldText, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFieldFlag(ObservableField<Boolean> FieldFlag, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // Reads the view model at tap time, so a later setConditionViewModel takes effect without
        // re-registering the listener. With no view model the tap is dropped. sourceId and the
        // view are not checked because only source 1 exists.
        final ConditionVM viewModel = conditionViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onSpinnerClick();
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id not listed, telling the caller this binding did not
        // take it.
        boolean variableSet = true;
        if (BR.onboardingViewModel == variableId) {
            setOnboardingViewModel((OnboardingActivityVM) variable);
        }
        else if (BR.weight == variableId) {
            setWeight((Weight) variable);
        }
        else if (BR.typography == variableId) {
            setTypography((Typography) variable);
        }
        else if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) variable);
        }
        else if (BR.conditionViewModel == variableId) {
            setConditionViewModel((ConditionVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setConditionViewModel(@Nullable ConditionVM ConditionViewModel) {
        // Marks bit 0x80, which lies in both 0x187 and 0x180. The next pass therefore re-reads
        // every property and also the title.
        this.conditionViewModel = ConditionViewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(BR.conditionViewModel);
        super.requestRebind();
    }
    @Override
    public void setOnboardingViewModel(@Nullable OnboardingActivityVM OnboardingViewModel) {
        this.onboardingViewModel = OnboardingViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits together under the lock. A change that lands during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData viewModelShowSpinner = null;
        String viewModelLabel = null;
        ObservableField<String> viewModelSelectedItem = null;
        java.lang.Boolean viewModelShowSpinnerGetValueJavaLangObjectNull = null;
        ObservableField<Boolean> viewModelContinueEnabled = null;
        ConditionVM viewModel = this.conditionViewModel;
        boolean viewModelContinueEnabledDefaultBooleanFalse = false;
        java.lang.Boolean viewModelContinueEnabledGetValueJavaLangObjectNull = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowSpinnerGetValue = false;
        String viewModelSelectedItemDefaultString = null;
        String viewModelTitleDefaultString = null;

        // Entered for any of 0x1, 0x2, 0x4, 0x80 or 0x100. With a null view model all four reads
        // stay null.
        if ((dirtyFlags & 0x187L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSpinner
                        viewModelShowSpinner = viewModel.getShowSpinner();
                        // read viewModel.label
                        viewModelLabel = viewModel.getLabel();
                        // read viewModel.selectedItem
                        viewModelSelectedItem = viewModel.getSelectedItem();
                        // read viewModel.continueEnabled
                        viewModelContinueEnabled = viewModel.getContinueEnabled();
                    }
                    // Registration runs even with nulls, so each slot tracks the current object. A
                    // new view model's observables replace the old ones in slots 0 to 2.
                    updateLiveDataRegistration(0, viewModelShowSpinner);
                    updateRegistration(1, viewModelSelectedItem);
                    updateRegistration(2, viewModelContinueEnabled);


                    if (viewModelShowSpinner != null) {
                        // read viewModel.showSpinner.getValue()
                        viewModelShowSpinnerGetValueJavaLangObjectNull = (Boolean) viewModelShowSpinner.getValue();
                    }
                    if (viewModelSelectedItem != null) {
                        // read viewModel.selectedItem.get()
                        viewModelSelectedItemDefaultString = viewModelSelectedItem.get();
                    }
                    if (viewModelContinueEnabled != null) {
                        // read viewModel.continueEnabled.get()
                        viewModelContinueEnabledGetValueJavaLangObjectNull = viewModelContinueEnabled.get();
                    }


                    // safeUnbox maps a null Boolean to false. If showSpinner has no value yet, or
                    // continueEnabled holds null, that flag binds as false.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowSpinnerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowSpinnerGetValueJavaLangObjectNull);
                    viewModelContinueEnabledDefaultBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContinueEnabledGetValueJavaLangObjectNull);
                    // The title is read only when the view model is replaced or everything is
                    // invalidated. A selectedItem change (0x2) skips this block, so title changes
                    // are not observed.
                    if ((dirtyFlags & 0x180L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitleDefaultString = viewModel.getTitle();
                        }
                    }
        }
        // Static setup that runs only on the initial-binding bit. It hands the spinner and
        // clickListener to InstrumentationCallbacks.setOnClickListenerCalled and gives the title
        // fixed color and text styles.
        if ((dirtyFlags & 0x100L) != 0) {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.spinner, this.clickListener);
            mBindingComponent.getViewStyler().setTextColor(this.titleView, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.titleView, null, null, Weight.BOLD, Typography.TITLE1);
            mBindingComponent.getViewStyler().setTypographyStyle(this.titleView, Typography.TITLE2, Weight.LIGHT, 0.0f);
        }
        if ((dirtyFlags & 0x187L) != 0) {
            // Rebuilt on every pass that touched the view model or its observables. The selected
            // item, label, continueEnabled and showSpinner values read above are the only
            // arguments that vary; the hint and colors are constants.
            mBindingComponent.getViewStyler().styleSpinner(this.spinner, this.spinner.getResources().getString(R.string.spinnerHint), null, viewModelSelectedItemDefaultString, Weight.LIGHT, Typography.BODY, ColorSheet.BLACK, viewModelLabel, ColorSheet.BLACK_64, Weight.NORMAL, Typography.CAPTION1, viewModelContinueEnabledDefaultBooleanFalse, ColorSheet.BLACK_20, ColorSheet.BLACK_20, ColorSheet.BLACK_20, ColorSheet.BLACK_64, androidxDatabindingViewDataBindingSafeUnboxViewModelShowSpinnerGetValue, false, ColorSheet.PRIMARY_DEFAULT);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            mBindingComponent.getViewStyler().setTextValue(this.titleView, null, viewModelTitleDefaultString, null, null);
        }
    }

    public void setColorSheet(@Nullable ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }

    public void setTypography(@Nullable Typography typography) {
        this.typography = typography;
    }

    public void setWeight(@Nullable Weight weight) {
        this.weight = weight;
    }
}
