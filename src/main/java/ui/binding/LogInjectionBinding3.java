/*
 * Binds a log injection screen to its view model. setViewModel and observable changes set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads only
 * the view model values whose bits are set, and applies them as button and icon visibility and as
 * the loading state of an included progress bar binding. Bit 0x40 from invalidateAll also applies
 * fixed styling through the ViewStyler in the binding component. The included binding is
 * invalidated, given the lifecycle owner and executed along with this one.
 */
package ui.binding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ProgressBarBaseBinding;
import app.data.SingleLiveEvent;
import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;

public class LogInjectionBinding3 extends LogInjectionBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots in all: the view in slot 1 includes the progress_bar
        // layout, whose binding lands in slot 5, and the views with ids content_layout and
        // fragment_container are located into slots 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] { "progress_bar"}, new int[] { 5}, new int[] { R.layout.progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.fragment_container, 7);
    }
    // views
    @NonNull
    private final ProgressBarBaseBinding mProgressBarBinding;

    public LogInjectionBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns an array of 8 slots, the same
        // count used for sIncludes, which the private constructor casts into typed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LogInjectionBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow the layout's binding order, and 4 is the number of observable slots
        // that onFieldChange handles.
        super(bindingComponent, root, 4
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.fragment.app.FragmentContainerView) bindings[7]
                );
        // Fails at construction if no DataBindingComponent was supplied, since executeBindings
        // calls mBindingComponent.getViewStyler().
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        // Clears the tags that mapBindings used to find these views.
        super.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        super.firstButton.setTag(null);
        super.secondButton.setTag(null);
        super.iconView.setTag(null);
        // The included binding must be assigned before invalidateAll below, which calls its
        // invalidateAll; setContainedBinding ties it to this binding as its parent.
        this.mProgressBarBinding = (ProgressBarBaseBinding) bindings[5];
        setContainedBinding(this.mProgressBarBinding);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Handler for observable slot 1: only a BR._all notification sets bit 0x2 and reports a
     * change, and any other property id is ignored and returns false.
     */
    private boolean onButtonEnabledChanged(SingleLiveEvent<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for slot 0: BR._all sets bit 0x1, so the next executeBindings reruns only the
     * branches whose mask contains 0x1.
     */
    private boolean onProgressVisibleChanged(SingleLiveEvent<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for slot 2, the ObservableBoolean registered with updateRegistration; BR._all sets
     * bit 0x4.
     */
    private boolean onEnabledChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for slot 3; BR._all sets bit 0x8.
     */
    private boolean onLoadingChanged(SingleLiveEvent<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * @return 如果本绑定或包含的绑定还有待执行的绑定则为 {@code true}.
     */
    @Override
    public boolean hasPendingBindings() {
        // This binding's own dirty bits are checked under the lock first, then the included
        // progress bar binding, so pending work in either one counts.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mProgressBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * 将所有标志置脏, 同时使包含的绑定失效, 并请求重新绑定.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x40 instead of OR-ing still reaches every branch of executeBindings,
            // because 0x40 is part of each mask there: 0x61, 0x62, 0x64, 0x68 and the styling mask
            // 0x40.
            mDirtyFlags = 0x40L;
        }
        // Invalidates the included binding as well, so its values are rebound when executeBindings
        // calls executeBindingsOn on it.
        mProgressBarBinding.invalidateAll();
        super.requestRebind();
    }
    /**
     * 设置生命周期所有者, 并传给包含的绑定.
     *
     * @param lifecycleOwner 新的生命周期所有者, 可为 {@code null}
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner as this one.
        mProgressBarBinding.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * 被观察的字段发生变化时调用.
     *
     * @return 若该字段已被标记为脏则为 {@code true}.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration in
        // executeBindings; slot N maps to dirty bit 1<<N (slot 3 gives 0x8), and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 : {
                return onProgressVisibleChanged((app.data.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            }
            case 1 : {
                return onButtonEnabledChanged((app.data.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            }
            case 2 : {
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 3 : {
                return onLoadingChanged((app.data.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            }
        }
        return false;
    }
    /**
     * 设置变量字段.
     * @param variableId ID
     * @return 变量被识别并设置时为 {@code true}, 否则为 {@code false}.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Only colorSheet and injectionViewModel are recognized; any other id, such as BR.weight,
        // leaves the binding unchanged and returns false.
        boolean variableSet = true;
        if (BR.colorSheet == variableId) {
            setColorSheet((com.priveren.digh.ltshared.ui.design.color.ColorSheet) object);
        }
        else if (BR.injectionViewModel == variableId) {
            setViewModel((com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM) object);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM ViewModel) {
        super.viewModel = ViewModel;

        // Bit 0x20 is in all four observable masks, so the next pass re-reads every observable
        // from the new view model and moves each registration slot to it; a null view model
        // registers nothing and gives false for every value.
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(BR.injectionViewModel);
        super.requestRebind();
    }

    public void setColorSheet(@Nullable ColorSheet ColorSheet) {
        // Stores the value only: no dirty bit is set and no rebind is requested.
        super.colorSheet = ColorSheet;
    }
    /**
     * 执行绑定
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set while this pass runs stay
        // in mDirtyFlags for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int cancelPresentViewModelGetCancelAllowedEventViewModelGetCancelAllowedEventAndroidDatabindingViewDataBindingModelGetCancelAllowedEventZERO = 0;

        int viewModelGetBackAllowedEventViewModelGetBackAllowedEventAndroidDatabindingViewDataBindingModelGetBackAllowedEventZERO = 0;

        boolean viewModelGetLoadingViewModelGetLoadingViewModelGetLoadingAndroidDatabindingViewDataBindingModelGetLoadingFalse = false;

        int viewModelGetShowWaitingRoomViewModelGetShowWaitingRoomAndroidDatabindingViewDataBindingModelGetShowWaitingRoomZEROViewModelGetShowWaitingRoomViewModelGetShowWaitingRoomAndroidDatabindingViewDataBindingModelGetShowWaitingRoomZERO = 0;

        LiveData<java.lang.Boolean> viewModelGetCancelAllowedEvent = null;

        LiveData<java.lang.Boolean> viewModelGetBackAllowedEvent = null;

        androidx.databinding.ObservableBoolean viewModelGetLoading = null;

        LiveData<java.lang.Boolean> viewModelGetShowWaitingRoom = null;

        // Read once into a local so that every branch below uses the same view model, even if
        // setViewModel runs in the meantime.
        com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM viewModel = this.viewModel;
        // 0x6f is the union of the four observable masks, and each mask pairs one field bit with
        // 0x20 (view model replaced) and 0x40 (invalidate all). For example, a change in slot 0
        // sets only 0x1, so only the 0x61 block runs and only secondButton's visibility is
        // updated.
        if ((dirtyFlags & 0x6fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCancelAllowedEvent()
                    viewModelGetCancelAllowedEvent = viewModel.getCancelAllowedEvent();
                }
                // Registering even a null LiveData in slot 0 drops the observer on any earlier
                // one, so a replaced view model no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelGetCancelAllowedEvent);
                // safeUnbox turns a missing LiveData or a null value into false, so the button
                // becomes INVISIBLE, which keeps its layout space, rather than GONE.
                boolean cancelAllowed = ViewDataBinding.safeUnbox(viewModelGetCancelAllowedEvent != null ? viewModelGetCancelAllowedEvent.getValue() : null);
                if ((dirtyFlags & 0x61L) != 0) {
                    if (cancelAllowed) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                cancelPresentViewModelGetCancelAllowedEventViewModelGetCancelAllowedEventAndroidDatabindingViewDataBindingModelGetCancelAllowedEventZERO = cancelAllowed ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getBackAllowedEvent()
                    viewModelGetBackAllowedEvent = viewModel.getBackAllowedEvent();
                }
                updateLiveDataRegistration(1, viewModelGetBackAllowedEvent);
                // The same rule applies to firstButton: null or false gives INVISIBLE, true gives
                // VISIBLE.
                boolean backAllowed = ViewDataBinding.safeUnbox(viewModelGetBackAllowedEvent != null ? viewModelGetBackAllowedEvent.getValue() : null);
                if ((dirtyFlags & 0x62L) != 0) {
                    if (backAllowed) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                viewModelGetBackAllowedEventViewModelGetBackAllowedEventAndroidDatabindingViewDataBindingModelGetBackAllowedEventZERO = backAllowed ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelGetLoading = viewModel.getLoading();
                }
                // The loading flag is an ObservableBoolean, so it is registered with
                // updateRegistration instead of the LiveData variant; without a view model it
                // stays false.
                updateRegistration(2, viewModelGetLoading);
                if (viewModelGetLoading != null) {
                    viewModelGetLoadingViewModelGetLoadingViewModelGetLoadingAndroidDatabindingViewDataBindingModelGetLoadingFalse = viewModelGetLoading.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getShowWaitingRoom()
                    viewModelGetShowWaitingRoom = viewModel.getShowWaitingRoom();
                }
                updateLiveDataRegistration(3, viewModelGetShowWaitingRoom);
                // Unlike the buttons, a false or missing value here maps to GONE, so the icon
                // gives up its space in the layout.
                boolean showWaitingRoom = ViewDataBinding.safeUnbox(viewModelGetShowWaitingRoom != null ? viewModelGetShowWaitingRoom.getValue() : null);
                if ((dirtyFlags & 0x68L) != 0) {
                    if (showWaitingRoom) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                viewModelGetShowWaitingRoomViewModelGetShowWaitingRoomAndroidDatabindingViewDataBindingModelGetShowWaitingRoomZEROViewModelGetShowWaitingRoomViewModelGetShowWaitingRoomAndroidDatabindingViewDataBindingModelGetShowWaitingRoomZERO = showWaitingRoom ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // This styling and these strings depend on no variable, so they are applied only after
            // invalidateAll and never on view model or field changes.
            mBindingComponent.getViewStyler().setViewGroupColors(this.contentLayout, null, ColorSheet.WHITE);
            mBindingComponent.getViewStyler().setButtonContent(this.firstButton, this.firstButton.getResources().getString(R.string.string_close), null, this.firstButton.getResources().getString(R.string.text_back_to_log_dose), ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setButtonContent(this.secondButton, this.secondButton.getResources().getString(R.string.string_close), null, this.secondButton.getResources().getString(R.string.text_back_to_dashboard), ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setImageWithFallback(this.iconView, this.iconView.getResources().getString(R.string.transfer_in_progress_content_description), this.iconView.getResources().getString(R.string.transfer_in_progress_content_description));
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.firstButton.setVisibility(viewModelGetBackAllowedEventViewModelGetBackAllowedEventAndroidDatabindingViewDataBindingModelGetBackAllowedEventZERO);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.secondButton.setVisibility(cancelPresentViewModelGetCancelAllowedEventViewModelGetCancelAllowedEventAndroidDatabindingViewDataBindingModelGetCancelAllowedEventZERO);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.iconView.setVisibility(viewModelGetShowWaitingRoomViewModelGetShowWaitingRoomAndroidDatabindingViewDataBindingModelGetShowWaitingRoomZEROViewModelGetShowWaitingRoomViewModelGetShowWaitingRoomAndroidDatabindingViewDataBindingModelGetShowWaitingRoomZERO);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // 传给包含的 progress_bar 布局
            mProgressBarBinding.setLoading(viewModelGetLoadingViewModelGetLoadingViewModelGetLoadingAndroidDatabindingViewDataBindingModelGetLoadingFalse);
        }
        // Runs any pending bindings of the included layout in this same pass, so the loading value
        // just set takes effect now; the call runs whatever the dirty bits were.
        ViewDataBinding.executeBindingsOn(mProgressBarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cancelAllowedEvent
        flag 1 (0x2L): viewModel.backAllowedEvent
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): viewModel.showWaitingRoom
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): viewModel.backAllowedEvent == false
        flag 8 (0x100L): viewModel.backAllowedEvent == true
        flag 9 (0x200L): viewModel.showWaitingRoom == false
        flag 10 (0x400L): viewModel.showWaitingRoom == true
        flag 11 (0x800L): viewModel.cancelAllowedEvent == false
        flag 12 (0x1000L): viewModel.cancelAllowedEvent == true
    flag mapping end*/
}
