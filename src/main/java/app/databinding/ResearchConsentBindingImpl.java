/*
 * Binds the research consent screen's views to a ResearchConsentVM. It sets the two button labels
 * and one text from the view model, enables the accept button from the view model's consent status
 * LiveData, and passes the loading flag to an included progress bar binding. Fixed colors and
 * typography are applied through the ViewStyler held by the binding component. Setters and
 * observer callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later
 * snapshots those bits and re-reads and re-applies just the groups they mark.
 */
package app.databinding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ProgressBarBaseBinding;
import app.data.SingleLiveEvent;
import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

public class ResearchConsentBindingImpl extends ResearchConsentBinding {

    /**
     * Describes the one included layout: slot 0, the root ConstraintLayout, holds a progress_bar
     * include whose binding lands in slot 5 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids but no binding expressions; contentLayout is placed in slot 6 so the
     * constructor can pass it to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"progress_bar"}, new int[]{5}, new int[]{R.layout.progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 6);
    }
    /**
     * Child binding of the included progress bar; its lifecycle owner, invalidation, pending state
     * and execution are all driven from this binding.
     */
    private final ProgressBarBaseBinding progressBarBinding;

    public ResearchConsentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and fills a 7-slot array, indices 0 to 6,
        // using the view tags and the two static tables above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ResearchConsentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding can register, matching localFieldId
        // 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Fails early if the DataBindingComponent supplies no ViewStyler, since executeBindings
        // calls getViewStyler on every full rebind.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        // Clears the tags that mapBindings used to locate these views.
        this.mAcceptButton.setTag(null);
        this.mDeclineButton.setTag(null);
        this.mConsentLayout.setTag(null);
        this.progressBarBinding = (ProgressBarBaseBinding) bindings[5];
        // Registers the progress bar as a child binding of this one.
        setContainedBinding(this.progressBarBinding);
        this.mTitleText.setTag(null);
        this.mDetailText.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-rebind bit 0x40 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone matches every mask in executeBindings (0x63,
                // 0x60, 0x61, 0x62 and 0x40 all contain it), so any finer pending bits are
                // redundant.
                mDirtyFlags = 0x40L;
        }
        // Restarts the child's own full pass too, so a full rebind also covers the progress bar.
        progressBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration in
        // executeBindings: 0 is the consent status LiveData, 1 the loading ObservableBoolean.
        // Returning true asks the framework for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingLiveData((SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeEnabledObservable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingLiveData(SingleLiveEvent<java.lang.Boolean> LoadingLiveData, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; any other field id returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledObservable(ObservableBoolean EnabledObservable, int fieldId) {
        // ObservableBoolean notifies with field id 0, which is BR._all, so toggling loading lands
        // here and marks bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included progress bar gets the same owner so any LiveData it observes follows this
        // screen's lifecycle.
        progressBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches by the BR id declared in the layout; an unknown id changes nothing and
        // returns false, so callers can tell it was not applied.
        boolean variableSet = true;
        if (BR.weight == variableId) {
            setWeight((com.priveren.digh.ltshared.ui.design.font.Weight) variable);
        }
        else if (BR.typography == variableId) {
            setTypography((com.priveren.digh.ltshared.ui.design.font.Typography) variable);
        }
        else if (BR.colorSheet == variableId) {
            setColorSheet((com.priveren.digh.ltshared.ui.design.color.ColorSheet) variable);
        }
        else if (BR.consentViewModel == variableId) {
            setViewModel((com.priveren.vc.nonsamd.ui.onboarding.marketingconsent.ResearchConsentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.priveren.vc.nonsamd.ui.onboarding.marketingconsent.ResearchConsentVM ViewModel) {
        // Bit 0x20 makes the next pass re-read every view-model value and re-register both
        // observables; the notify lets observers of this binding react to the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.consentViewModel);
        super.requestRebind();
    }

    /**
     * This and the next two setters only store the value: no dirty bit is set, and executeBindings
     * uses ColorSheet, Typography and Weight constants directly rather than these fields.
     */
    public void setWeight(com.priveren.digh.ltshared.ui.design.font.Weight Weight) {
        this.mWeight = Weight;
    }
    public void setTypography(com.priveren.digh.ltshared.ui.design.font.Typography Typography) {
        this.mTypography = Typography;
    }
    public void setColorSheet(com.priveren.digh.ltshared.ui.design.color.ColorSheet ColorSheet) {
        this.mColorSheet = ColorSheet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock the setters use; a pending child also counts, so an
            // unapplied progress bar update keeps this binding reporting pending.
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
            // Snapshotting and clearing under the lock means a change arriving while views are
            // updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> consentStatusGetValueVal = null;
        java.lang.String viewModelSkipButtonTextVal = null;
        java.lang.String viewModelTitleTextVal = null;
        java.lang.String viewModelAgreeButtonTextVal = null;
        com.priveren.vc.nonsamd.ui.onboarding.marketingconsent.ResearchConsentVM viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxConsentStatusGetValue = false;
        boolean loadingGetValue = false;
        androidx.databinding.ObservableBoolean EnabledObservableVal = null;

        // 0x63 joins the three read groups below, so a pass with none of their bits reads nothing
        // from the view model.
        if ((dirtyFlags & 0x63L) != 0) {
            if ((dirtyFlags & 0x60L) != 0) {

                // With no view model the three texts stay null, and the setText calls below leave
                // those views without text.
                if (viewModel != null) {
                    // read viewModel.getSkipButtonText()
                    viewModelSkipButtonTextVal = viewModel.getSkipButtonText();
                    // read viewModel.getTitleText()
                    viewModelTitleTextVal = viewModel.getTitleText();
                    // read viewModel.getAgreeButtonText()
                    viewModelAgreeButtonTextVal = viewModel.getAgreeButtonText();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                // read viewModel.getConsentStatus()
                consentStatusGetValueVal = (viewModel != null) ? viewModel.getConsentStatus() : null;
                // Slot 0 is re-pointed at the current LiveData each pass, so switching view models
                // stops observing the old one; a null unregisters the slot.
                updateLiveDataRegistration(0, consentStatusGetValueVal);

                // read androidx.databinding.ViewDataBinding.safeUnbox(consentStatus.getValue())
                androidxDatabindingViewDataBindingSafeUnboxConsentStatusGetValue = ViewDataBinding.safeUnbox(consentStatusGetValueVal != null ? consentStatusGetValueVal.getValue() : null);
                if ((dirtyFlags & 0x61L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxConsentStatusGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLoading()
                    EnabledObservableVal = viewModel.getLoading();
                }
                // Slot 1 follows the loading ObservableBoolean the same way; loadingGetValue stays
                // false when either the view model or the observable is null.
                updateRegistration(1, EnabledObservableVal);

                if (EnabledObservableVal != null) {
                    // read viewModel.getLoading().get()
                    loadingGetValue = EnabledObservableVal.get();
                }
            }
        }
        // Texts are rewritten only on bit 0x20 or 0x40: the accept button gets the agree text, the
        // decline button the skip text, and mDetailText the title text.
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.mAcceptButton, viewModelAgreeButtonTextVal);
            TextViewBindingAdapter.setText(this.mDeclineButton, viewModelSkipButtonTextVal);
            TextViewBindingAdapter.setText(this.mDetailText, viewModelTitleTextVal);
        }
        // Styling uses fixed resources and constants, so it runs only on a full rebind (0x40), not
        // when the view model changes.
        if ((dirtyFlags & 0x40L) != 0) {
            mBindingComponent.getViewStyler().setButtonStyle(this.mAcceptButton, this.mAcceptButton.getResources().getString(R.string.agreeButtonText));
            mBindingComponent.getViewStyler().setButtonStyle(this.mDeclineButton, this.mDeclineButton.getResources().getString(R.string.skipButtonText));
            mBindingComponent.getViewStyler().setTextColor2(this.mTitleText, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().setTextStyle(this.mTitleText, Typography.BODY, Weight.LIGHT, 0.0f);
            mBindingComponent.getViewStyler().setTextColor2(this.mDetailText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.mDetailText, Typography.TITLE1, Weight.LIGHT, 0.0f);
        }
        // For example, a consent status change sets only 0x1: masks 0x63 and 0x61 match, so the
        // status is re-read and the enabled state updated while texts and styling are left alone.
        if ((dirtyFlags & 0x61L) != 0) {
            this.mAcceptButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxConsentStatusGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Only stores the flag on the child; it takes effect when the child executes below.
            this.progressBarBinding.setLoading(loadingGetValue);
        }
        // Runs the child's pending bindings now, so the progress bar reflects this pass rather
        // than a later frame.
        ViewDataBinding.executeBindingsOn(this.progressBarBinding);
    }
    // dirty flag bits: 0x1 consent status, 0x2 loading, 0x20 view model, 0x40 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
