/*
 * Binds a SharpsDisposalVM to a layout with a toolbar, a title, two icon buttons, a primary button
 * and an included progress bar. Six view-model values are observed in local field slots 0 to 5.
 * When one changes, onFieldChange() sets that slot's dirty bit, and executeBindings() re-reads
 * only the values and views whose mask contains that bit. Bit 0x40 means a new view model and
 * 0x400 a full rebind, and both bits are in every mask. Two click listeners report back through
 * _internalCallbackOnClick() by source id. The progress bar binding is invalidated, given the
 * lifecycle owner and executed along with this binding.
 */
package app.databinding2;

import com.priveren.lillytogether.generated.callback.OnClickListener;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.lillytogether.R;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalVM;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ProgressBarBaseBinding;
import app.data.SingleLiveEvent;
import app.design.ViewStyler;

public class SharpsDisposalBinding extends SharpsDisposalBaseBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static  {
        // Sized for the 10 bindings passed to mapBindings(). Slot 0, the root, includes
        // progress_bar, whose binding lands at index 6 and is cast to ProgressBarBaseBinding in
        // the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"progress_bar"},
            new int[] {6},
            new int[] {R.layout.progress_bar});
        sViewsWithIds = new android.util.SparseIntArray();
                // Indices 7 to 9 are views with ids but no expressions. The constructor passes
                // them to the base binding as layout containers.
                sViewsWithIds.put(R.id.toolbar_section, 7);
                sViewsWithIds.put(R.id.sharps_toolbar_container, 8);
                sViewsWithIds.put(R.id.address_toolbar_container, 9);
    }
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll() replaces it with 0x400.
     */
    private long mDirtyFlags = -1L;
    /**
     * The included binding keeps its own dirty flags. This class therefore forwards invalidation,
     * the lifecycle owner and execution to it.
     */
    private final ProgressBarBaseBinding progressBar;

    public SharpsDisposalBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Registered on slot 2 with the button text LiveData. Its bit 0x4 selects mask 0x444. Only
     * fieldId 0, a whole-value change, sets the bit. Returning true makes the base binding
     * schedule a rebind, and returning false leaves things as they are.
     */
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<String> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds the image id. Bit 0x2 is part of mask 0x462, so a change re-reads both the
     * image id and the module id and restyles the primary button icon.
     */
    private boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<String> viewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 holds backAllowed. Bit 0x1 drives mask 0x441, which controls the cancel button's
     * visibility.
     */
    private boolean onEnabledChanged(SingleLiveEvent<Boolean> viewModelCancelButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 holds the module id. Bit 0x20 shares mask 0x462 with 0x2, so a module id change also
     * re-reads the image id.
     */
    private boolean onLabelChanged(androidx.lifecycle.MutableLiveData<String> viewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 is an ObservableBoolean registered with updateRegistration() instead of as LiveData.
     * Bit 0x10 only updates the progress bar.
     */
    private boolean onLoadingChanged(ObservableBoolean viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds updateButtonEnabled. Bit 0x8 drives mask 0x448, the primary button's enabled
     * state.
     */
    private boolean onSubmitEnabledChanged(SingleLiveEvent<Boolean> viewModelUpdateButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included progress bar can have pending work even when this binding has none, so it
        // is checked as well.
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full rebind bit and is inside every mask in executeBindings(), so everything is
                // recomputed. The included progress bar is reset too.
                mDirtyFlags = 0x400L;
        }
        progressBar.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i maps to dirty bit 1<<i. Slot 0 is backAllowed (0x1), 1 is imageId (0x2), 2
        // is buttonText (0x4), 3 is updateButtonEnabled (0x8), 4 is loading (0x10) and 5 is
        // moduleId (0x20). The order must match the updateLiveDataRegistration/updateRegistration slots used in executeBindings().
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((SingleLiveEvent<Boolean>) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onSubmitEnabledChanged((SingleLiveEvent<Boolean>) object, fieldId);
            case 4 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onLabelChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        // Unknown slots return false, so they trigger no rebind.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData slots deliver changes only once an owner is set. The included binding gets the
        // same owner for the values it observes.
        super.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // sourceId is the number each OnClickListener was built with: 1 for backClickListener and
        // 2 for closeClickListener. With no view model set, a click does nothing.
        switch(sourceId) {
            case 1: {
                SharpsDisposalVM someHandler = this.viewModel;
                if (someHandler != null) {
                    someHandler.emitRefresh();
                }
                break;
            }
            case 2: {
                SharpsDisposalVM someHandler = this.viewModel;
                if (someHandler != null) {
                    someHandler.emitDismiss();
                }
                break;
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false. Typography, weight and color sheet are stored only, and executeBindings()
        // never reads them.
        boolean variableSet = true;
            // For example, setVariable(62, vm) calls setViewModel() and returns true. Any id other
            // than 62, 81, 87 and 19 returns false.
            if (62 == variableId) {
                setViewModel((SharpsDisposalVM) variable);
            }
            else if (81 == variableId) {
                setTypography((Typography) variable);
            }
            else if (87 == variableId) {
                setWeight((Weight) variable);
            }
            else if (19 == variableId) {
                setColorSheet((ColorSheet) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(SharpsDisposalVM viewModel) {
                this.viewModel = viewModel;
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings(), so a new view model re-reads all of its
                // values.
                mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that property 62 changed. The rebind is scheduled,
        // not run here.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes that arrive during this pass set fresh
        // bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SingleLiveEvent<Boolean> viewModelCancelButtonEnabled = null;
        boolean updateButtonEnabledValueBoolean = false;
        boolean backAllowedBoolean = false;
        int cancelButtonVisibility = 0;
        androidx.lifecycle.MutableLiveData<String> viewModelImageId = null;
        androidx.lifecycle.MutableLiveData<String> viewModelModuleId = null;
        String viewModelButtonTextValue = null;
        ObservableBoolean viewModelLoading = null;
        String viewModelTitleValue = null;
        boolean loadingGetBoolean = false;
        String viewModelImageIdValue = null;
        String viewModelModuleIdValue = null;
        androidx.lifecycle.MutableLiveData<String> viewModelButtonText = null;
        SharpsDisposalVM viewModel = this.viewModel;
        SingleLiveEvent<Boolean> viewModelUpdateButtonEnabled = null;

        // Worked case: loading changes, so onFieldChange() sets 0x10 and this pass runs with 0x10.
        // 0x10 & 0x47f is nonzero, but of the inner masks only 0x450 matches, so only loading is
        // re-read and only setLoading() runs below.
        if ((dirtyFlags & 0x47fL) != 0) {


                if ((dirtyFlags & 0x441L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getBackAllowed()
                            viewModelCancelButtonEnabled = viewModel.getBackAllowed();
                        }
                    // Slot 0 is re-registered on each pass so that it follows whichever LiveData
                    // the current view model returns.
                    updateLiveDataRegistration(0, viewModelCancelButtonEnabled);
                    Boolean viewModelCancelButtonEnabledValue = null;
                        if (viewModelCancelButtonEnabled != null) {
                            // read viewModel.getBackAllowed().getValue()
                            viewModelCancelButtonEnabledValue = viewModelCancelButtonEnabled.getValue();
                        }
                        // safeUnbox turns a null Boolean into false. A missing view model or an
                        // unset value therefore leaves the cancel button INVISIBLE.
                        backAllowedBoolean = ViewDataBinding.safeUnbox(viewModelCancelButtonEnabledValue);
                        if ((dirtyFlags & 0x441L) != 0) {
                                // read viewModel.getBackAllowed().getValue()
                                dirtyFlags |= (backAllowedBoolean) ? 0x4000L : 0x2000L;
                        }
                        // INVISIBLE, unlike GONE, keeps the cancel button's layout space.
                        cancelButtonVisibility = ((backAllowedBoolean) ? View.VISIBLE : View.INVISIBLE);
                }
                // The title comes straight from getTitle(), not through a slot. It updates only on
                // a new view model or a full rebind.
                if ((dirtyFlags & 0x440L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getTitle()
                            viewModelTitleValue = viewModel.getTitle();
                        }
                }
                // Image id and module id are read together because styleButtonIcon() needs both. A
                // change in slot 1 or slot 5 redoes both.
                if ((dirtyFlags & 0x462L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getImageId()
                            viewModelImageId = viewModel.getImageId();
                        }
                    updateLiveDataRegistration(1, viewModelImageId);


                        if (viewModelImageId != null) {
                            // read viewModel.getImageId().getValue()
                            viewModelImageIdValue = viewModelImageId.getValue();
                        }

                        if (viewModel != null) {
                            // read viewModel.getModuleId()
                            viewModelModuleId = viewModel.getModuleId();
                        }
                    updateLiveDataRegistration(5, viewModelModuleId);


                        if (viewModelModuleId != null) {
                            // read viewModel.getModuleId().getValue()
                            viewModelModuleIdValue = viewModelModuleId.getValue();
                        }
                }
                if ((dirtyFlags & 0x444L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getButtonText()
                            viewModelButtonText = viewModel.getButtonText();
                        }
                    updateLiveDataRegistration(2, viewModelButtonText);


                        if (viewModelButtonText != null) {
                            // read viewModel.getButtonText().getValue()
                            viewModelButtonTextValue = viewModelButtonText.getValue();
                        }
                }
                if ((dirtyFlags & 0x448L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getUpdateButtonEnabled()
                            viewModelUpdateButtonEnabled = viewModel.getUpdateButtonEnabled();
                        }
                    updateLiveDataRegistration(3, viewModelUpdateButtonEnabled);
                    Boolean viewModelUpdateButtonEnabledValue = null;
                        if (viewModelUpdateButtonEnabled != null) {
                            // read viewModel.getUpdateButtonEnabled().getValue()
                            viewModelUpdateButtonEnabledValue = viewModelUpdateButtonEnabled.getValue();
                        }
                        // A null LiveData or null value unboxes to false, so the primary button
                        // stays disabled until the view model supplies true.
                        updateButtonEnabledValueBoolean = ViewDataBinding.safeUnbox(viewModelUpdateButtonEnabledValue);
                        if ((dirtyFlags & 0x448L) != 0) {
                                // read viewModel.getUpdateButtonEnabled().getValue()
                                dirtyFlags |= (updateButtonEnabledValueBoolean) ? 0x1000L : 0x800L;
                        }
                }
                if ((dirtyFlags & 0x450L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getLoading()
                            viewModelLoading = viewModel.getLoading();
                        }
                    // With no view model, viewModelLoading stays null and loading stays false.
                    updateRegistration(4, viewModelLoading);


                        if (viewModelLoading != null) {
                            // read viewModel.getLoading().get()
                            loadingGetBoolean = viewModelLoading.get();
                        }
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {
                // Styling and listener setup run only under 0x400, so a new view model does not
                // reattach the listeners. The click callback reads this.viewModel at click time
                // instead.
                mBindingComponent.getViewStyler().styleButton(this.primaryButton, this.primaryButton.getResources().getString(R.string.btn_filled));
                // click listeners are registered through the AppDynamics runtime
                com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.primaryButton, closeClickListener);
                mBindingComponent.getViewStyler().styleIconButton(this.cancelButton, this.cancelButton.getResources().getString(R.string.module_global), null, this.cancelButton.getResources().getString(R.string.nav_back), ColorSheet.BLACK);
                // confirmButton gets backClickListener (source 1, emitRefresh), while
                // primaryButton above gets closeClickListener (source 2, emitDismiss).
                com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.confirmButton, backClickListener);
                mBindingComponent.getViewStyler().styleIconButton(this.confirmButton, this.confirmButton.getResources().getString(R.string.module_global), null, this.confirmButton.getResources().getString(R.string.nav_close), ColorSheet.BLACK);
                mBindingComponent.getViewStyler().styleToolbar(this.toolbar, ColorSheet.WHITE, null, null);
                mBindingComponent.getViewStyler().styleTextColor(this.titleText, ColorSheet.BLACK);
                mBindingComponent.getViewStyler().styleFont(this.titleText, Typography.TITLE1, Weight.LIGHT, 0.0F);
        }
        if ((dirtyFlags & 0x448L) != 0) {
                // Each view update below checks its own mask, so only views whose inputs changed
                // are touched.
                this.primaryButton.setEnabled(updateButtonEnabledValueBoolean);
        }
        if ((dirtyFlags & 0x444L) != 0) {
                TextViewBindingAdapter.setText(this.primaryButton, viewModelButtonTextValue);
        }
        if ((dirtyFlags & 0x462L) != 0) {
                // Either id may be null when the view model or its LiveData is missing, and the
                // styler receives it as is.
                mBindingComponent.getViewStyler().styleButtonIcon(this.primaryButton, viewModelModuleIdValue, viewModelImageIdValue, null);
        }
        if ((dirtyFlags & 0x441L) != 0) {
                this.cancelButton.setVisibility(cancelButtonVisibility);
        }
        if ((dirtyFlags & 0x450L) != 0) {
                this.progressBar.setLoading(loadingGetBoolean);
        }
        if ((dirtyFlags & 0x440L) != 0) {
                TextViewBindingAdapter.setText(this.titleText, viewModelTitleValue);
        }
        // Runs the progress bar's pending bindings in this same pass, after setLoading() above has
        // updated it.
        ViewDataBinding.executeBindingsOn(this.progressBar);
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

    /**
     * Created once in the constructor and attached during the first full rebind. Each listener
     * holds this binding and routes clicks back by its id.
     */
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener closeClickListener;

    private SharpsDisposalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, matching cases 0 to 5 in onFieldChange().
        super(bindingComponent, root, 6
        ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.primaryButton.setTag(null);
        this.actionLayout.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        // The include's binding comes from slot 6 of the mapped array. setContainedBinding()
        // registers it as part of this binding.
        this.progressBar = (ProgressBarBaseBinding) bindings[6];
        setContainedBinding(this.progressBar);
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Listeners are created after the views are tagged, and before invalidateAll() triggers the first pass
        // that attaches them.
        backClickListener = new OnClickListener(this, 1);
        closeClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }
}
