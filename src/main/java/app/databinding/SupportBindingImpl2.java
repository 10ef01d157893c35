/*
 * Binds a support dashboard card to a SupportVM. The card title shows the view model's button
 * label LiveData and switches to an error color while its expired flag LiveData is true; the
 * subtitle shows the support screen name. The loading ObservableBoolean drives an included
 * progress bar binding, and a click on the card calls the view model's onCardClick. Observer
 * callbacks and setViewModel set bits in mDirtyFlags and request a rebind; executeBindings
 * snapshots those bits and re-reads only the matching groups, while fixed styling and the click
 * hook are applied only on a full rebind (0x100).
 */
package app.databinding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;
import com.priveren.lillytogether.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ProgressBarBaseBinding;
import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

public class SupportBindingImpl2 extends SupportBinding2  implements OnClickListener.Listener    {

    /**
     * The progress_bar include sits inside slot 2, the inner ConstraintLayout, and its binding is
     * stored in slot 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * recyclerView has an id but no expressions; it takes slot 7 so the constructor can hand it to
     * the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, new String[]{"progress_bar"}, new int[]{6}, new int[]{R.layout.progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    /**
     * Root FrameLayout; it and the inner ConstraintLayout below are held only so their tags can be
     * cleared.
     */
    private final FrameLayout mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Single click handler for the card, built with this binding as listener and source id 1.
     */
    private final android.view.View.OnClickListener mCallback1;

    public SupportBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // Fills an 8-slot array, indices 0 to 7, in one walk of the view tree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SupportBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observable slots, matching localFieldId 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (CardView) bindings[1]
            , (ProgressBarBaseBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // executeBindings calls getViewStyler in every styling step, so a component without a
        // ViewStyler fails here at construction instead.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.mCard.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        // The included progress bar binding is mToolbarView; registering it as contained ties it
        // to this binding.
        setContainedBinding(mToolbarView);
        this.mIconImage.setTag(null);
        this.mTitleText.setTag(null);
        this.mSubtitleText.setTag(null);
        setRootTag(root);
        // Created after the views are mapped and before invalidateAll, so the first full pass has
        // a listener to attach to the card.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is in every mask executeBindings tests (0x18e, 0x182, 0x184, 0x188, 0x180,
                // 0x100), so assigning it alone forces a complete pass.
                mDirtyFlags = 0x100L;
        }
        // Also restarts the progress bar binding's own full pass.
        mToolbarView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the registration calls in executeBindings: 1 is the button label, 2 loading,
        // 3 the expired flag; slot 0 is typed as the progress bar binding. Returning true means a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBarBinding((ProgressBarBaseBinding) object, fieldId);
            case 1 :
                return onChangeTitleLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeEnabledObservable((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeErrorLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBarBinding(ProgressBarBaseBinding ProgressBarBinding, int fieldId) {
        // Each handler reacts only to BR._all and sets its own bit; any other field id returns
        // false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> TitleLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledObservable(ObservableBoolean EnabledObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ErrorLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps observers in the progress bar tied to the same lifecycle as this screen.
        mToolbarView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
            // The view model is read at click time, so a click while it is null does nothing;
            // sourceId is not checked because mCallback1 is the only callback.
            com.priveren.vc.nonsamd.ui.dashboard.support.SupportVM viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onCardClick();

        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown variable ids return false without side effects.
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
        else if (BR.viewModel == variableId) {
            setViewModel((com.priveren.vc.nonsamd.ui.dashboard.support.SupportVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.priveren.vc.nonsamd.ui.dashboard.support.SupportVM ViewModel) {
        // Bit 0x80 is in every view-model read mask, so the next pass re-reads all four values and
        // re-registers the three observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Like setTypography and setWeight, this only stores the value: no dirty bit is set, and
     * executeBindings uses the constants directly.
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
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any own bit is set or the progress bar child still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mToolbarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets changes that arrive mid-pass set
            // new bits for a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSupportScreenNameVal = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ErrorLiveData = null;
        com.priveren.vc.nonsamd.ui.dashboard.support.SupportVM viewModel = mViewModel;
        com.priveren.digh.ltshared.ui.design.color.ColorSheet mTitleTextAndroidColorBlack38 = null;
        boolean enabledObservableGetValue = false;
        java.lang.String titleLiveDataGetValue = null;
        androidx.databinding.ObservableBoolean EnabledObservable = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> TitleLiveData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxErrorLiveDataGetValue = false;

        // 0x18e merges the four read masks below; bit 0x1 is not part of it, so a change flagged
        // on slot 0 alone reads nothing from the view model.
        if ((dirtyFlags & 0x18eL) != 0) {
            if ((dirtyFlags & 0x182L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getButtonLabel()
                        TitleLiveData = viewModel.getButtonLabel();
                    }
                    // Re-pointing slot 1 each pass drops the old LiveData when the view model
                    // changes; titleLiveDataGetValue stays null if the view model, the LiveData or
                    // its value is null.
                    updateLiveDataRegistration(1, TitleLiveData);


                    if (TitleLiveData != null) {
                        // read viewModel.getButtonLabel().getValue()
                        titleLiveDataGetValue = TitleLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLoading()
                        EnabledObservable = viewModel.getLoading();
                    }
                    // Slot 2 tracks the loading observable; with no view model it is unregistered
                    // and loading reads as false.
                    updateRegistration(2, EnabledObservable);


                    if (EnabledObservable != null) {
                        // read viewModel.getLoading().get()
                        enabledObservableGetValue = EnabledObservable.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getExpiredFlag()
                        ErrorLiveData = viewModel.getExpiredFlag();
                    }
                    updateLiveDataRegistration(3, ErrorLiveData);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getExpiredFlag().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxErrorLiveDataGetValue = ViewDataBinding.safeUnbox(ErrorLiveData != null ? ErrorLiveData.getValue() : null);
                if ((dirtyFlags & 0x188L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxErrorLiveDataGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getExpiredFlag().getValue()) ? ColorSheet.TYPE_ERROR_DANGER : ColorSheet.BLACK_38
                        mTitleTextAndroidColorBlack38 = androidxDatabindingViewDataBindingSafeUnboxErrorLiveDataGetValue ? ColorSheet.TYPE_ERROR_DANGER : ColorSheet.BLACK_38;
            }
            // The screen name is a plain getter, not observed, so it refreshes only on a view
            // model change (0x80) or a full rebind (0x100).
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSupportScreenName()
                        viewModelSupportScreenNameVal = viewModel.getSupportScreenName();
                    }
            }
        }
        // Card color, icon, text styles and the click hook do not depend on the view model, so
        // they are set only on a full rebind.
        if ((dirtyFlags & 0x100L) != 0) {
            mBindingComponent.getViewStyler().setCardColor(this.mCard, ColorSheet.WHITE);
            // Hands the card and mCallback1 to an instrumentation helper's
            // setOnClickListenerCalled; mCallback1 was built to call back into this binding's
            // _internalCallbackOnClick with source id 1.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.mCard, mCallback1);
            mBindingComponent.getViewStyler().setImageFromIcon(this.mIconImage, this.mIconImage.getResources().getString(R.string.imageTitle), this.mIconImage.getResources().getString(R.string.imageDescription), ColorSheet.PRIMARY_DEFAULT);
            mBindingComponent.getViewStyler().setTextStyle(this.mTitleText, Typography.CAPTION1, Weight.NORMAL, 0.0f);
            mBindingComponent.getViewStyler().setTextColor2(this.mSubtitleText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.mSubtitleText, Typography.BODY, Weight.NORMAL, 0.0f);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // Only stores loading on the child; it is applied when the child executes at the end.
            this.mToolbarView.setLoading(enabledObservableGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The title's color is set only in this step, so it is rewritten whenever 0x8, 0x80 or
            // 0x100 is set.
            mBindingComponent.getViewStyler().setTextColor2(this.mTitleText, mTitleTextAndroidColorBlack38);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The button label text goes into mTitleText; a null label leaves it without text.
            TextViewBindingAdapter.setText(this.mTitleText, titleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The subtitle gets the screen name, with the defaultSubtitle string as the last
            // argument; the two nulls are passed as they stand.
            mBindingComponent.getViewStyler().setTextImage(this.mSubtitleText, null, viewModelSupportScreenNameVal, null, this.mSubtitleText.getResources().getString(R.string.defaultSubtitle));
        }
        // Executes the child's pending work now, so its setLoading value shows in this same pass.
        ViewDataBinding.executeBindingsOn(this.mToolbarView);
    }
    // dirty flag bits: 0x1 progress bar binding, 0x2 button label, 0x4 loading, 0x8 expired flag, 0x80 view model, 0x100 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
