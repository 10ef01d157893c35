/*
 * Binds a symptom screen to a SymptomVerticalStackVM; the screen holds add, edit and delete
 * buttons, a title, a subtitle, a recycler view and two included layouts. The view model supplies
 * four flag sources, three LiveData values and one ObservableBoolean, which are registered as
 * observed fields. Their change callbacks and setVm set bits in one dirty-flag word, where 0x200
 * marks a full invalidate. executeBindings takes and clears the bits under the instance lock,
 * re-fetches and re-registers each source whose own bit, 0x40 or 0x200 is set, and applies
 * enablement, visibility, subtitle and progress state. The included bindings share lifecycle
 * owner, invalidation and pending state, and they run at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;
import app.binding.ContentCardBinding;
import app.binding.ProgressBarBaseBinding;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.SymptomVerticalStackVM;
import app.data.SingleLiveEvent;
import app.design.ViewStyler;

public class SymptomVerticalStackBinding2 extends SymptomVerticalStackBinding {

    /** Included layouts */
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(11);

    /** View ids */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The container at index 1 holds two includes: the header layout goes into slot 7 and the
        // progress bar into slot 8 of the mapped array.
        INCLUDED_LAYOUTS.setIncludes(1,
                new String[] {"header", "progress_bar"},
                new int[] {7, 8},
                new int[] {R.layout.header,
                        R.layout.progress_bar});

        // These two views carry ids rather than binding tags, so mapBindings finds them by id and
        // stores them at indices 9 and 10.
        VIEW_IDS.put(R.id.recyclerView, 9);

        VIEW_IDS.put(R.id.constraintLayout, 10);

    }
    /** Dirty flags */
    private long dirtyFlags = -1;
    /** View components */
    private final RelativeLayout rootLayout;

    private final ConstraintLayout containerLayout;

    /** Included binding */
    private final ProgressBarBaseBinding progressBarBinding;
    /** Mutators */
    public void setColorSheet(ColorSheet colorSheet) {

        // Only stores the value, as do the two setters below: no dirty bit or rebind follows, and
        // executeBindings styles from fixed constants.
        this.colorSheet = colorSheet;
    }
    public void setTypography(Typography typography) {

        this.typography = typography;
    }
    public void setFontWeight(Weight weight) {

        this.weight = weight;
    }
    @Override
    public void setVm(SymptomVerticalStackVM vm) {
        this.viewModel = vm;
        synchronized (this) {
            // 0x40 is part of every source mask (0x241, 0x242, 0x244, 0x250) and of 0x240. A new
            // view model therefore re-fetches and re-registers all four flag sources and is handed
            // to loadingOverlay, while the 0x200 styling is skipped.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (BR.typography == variableId) {
            setTypography((Typography) variable);
        } else if (BR.viewModel == variableId) {
            setVm((SymptomVerticalStackVM) variable);
        } else if (BR.weight == variableId) {
            setFontWeight((Weight) variable);
        } else if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Constructs a binding instance for the given component and view subtree.
     *
     * @param component           {@link DataBindingComponent}
     * @param view                Root view of the bound layout
     */
    public SymptomVerticalStackBinding2(final DataBindingComponent component, final View view) {
        this(component, view, mapBindings(component, view, 11, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    /**
     * Constructs a binding instance for the given component and view subtree.
     *
     * @param component           {@link DataBindingComponent}
     * @param view                Root view of the bound layout
     * @param bindings            Source of child binding instances
     */
    private SymptomVerticalStackBinding2(final DataBindingComponent component, final View view, final Object[] bindings) {
        // The 5 is the count of local observed-field ids, matching cases 0 to 4 in onFieldChange;
        // the casts take views out of index order to fit the parent constructor's parameters.
        super(component, view, 5, (Button) bindings[5]
            , (Button) bindings[6]
            , (Button) bindings[4]
            , (ConstraintLayout) bindings[10]
            , (ContentCardBinding) bindings[7]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
        );
        ensureBindingComponentIsNotNull(ViewStyler.class);
        addButton.setTag(null);
        editButton.setTag(null);
        deleteButton.setTag(null);
        // Links loadingOverlay, and the progress bar binding below, as contained bindings; both
        // are also driven from hasPendingBindings, invalidateAll, setLifecycleOwner and
        // executeBindings.
        setContainedBinding(loadingOverlay);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        containerLayout = (ConstraintLayout) bindings[1];
        containerLayout.setTag(null);
        progressBarBinding = (ProgressBarBaseBinding) bindings[8];
        setContainedBinding(progressBarBinding);
        titleText.setTag(null);
        subtitleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /* Flag listeners */
    private boolean onHeaderViewModelChanged(final ContentCardBinding viewModel, final int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x8; any other field id returns false and
        // requests nothing, as in the four listeners below.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onErrorFlagChanged(final SingleLiveEvent<Boolean> errorFlag, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledFlagChanged(final SingleLiveEvent<Boolean> enabledFlag, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onPrimaryFlagChanged(final SingleLiveEvent<Boolean> primaryFlag, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingFlagChanged(final ObservableBoolean loadingFlag, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id: 0 is the primary flag, 1 the loading flag, 2 the enabled
        // flag and 4 the error flag, as registered in executeBindings, and 3 is the header
        // binding. These set bits 0x1, 0x2, 0x4, 0x10 and 0x8 in turn.
        switch (localFieldId) {
            case 0: {
                return onPrimaryFlagChanged((SingleLiveEvent<Boolean>) object, fieldId);
            }
            case 1: {
                return onLoadingFlagChanged((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onEnabledFlagChanged((SingleLiveEvent<Boolean>) object, fieldId);
            }
            case 3: {
                return onHeaderViewModelChanged((ContentCardBinding) object, fieldId);
            }
            case 4: {
                return onErrorFlagChanged((SingleLiveEvent<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts too, so a clean parent still reports
        // pending while a child is dirty.
        if (loadingOverlay.hasPendingBindings()) {
            return true;
        }
        if (progressBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x200, which is part of every mask in executeBindings. The
            // next pass therefore re-fetches every source and reapplies the fixed styling, and
            // both children are invalidated as well.
            dirtyFlags = 0x200;
        }
        loadingOverlay.invalidateAll();
        progressBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both included bindings so that their LiveData-backed values are
        // observed under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        loadingOverlay.setLifecycleOwner(lifecycleOwner);
        progressBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean primaryFlag;
        boolean loadingFlag;
        boolean enabledFlag;
        boolean errorFlagGetValueIsTrue;
        String subtitle;
        int addEditVisibility;
        int deleteVisibility;

        // Get the dirty flags, then reset them, in case data changes during execution
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Live data / observable fields
        LiveData primaryFlagLiveData;
        ObservableBoolean loadingObservable;
        LiveData enabledFlagLiveData;
        LiveData errorFlagLiveData;
        SymptomVerticalStackVM vm = this.viewModel;

        // Observe the live data; the view model may not be set yet
        if ((dirtyFlags & 0x257L) != 0L) {

            // Each source is re-fetched only when its own bit, 0x40 or 0x200 is set. For example,
            // an enabled-flag change sets 0x4, which passes 0x257 and 0x244 but not 0x241, 0x242
            // or 0x250, so the other three references stay null and go unused.
            if ((dirtyFlags & 0x241L) != 0L) {
                primaryFlagLiveData = null;
                if (vm != null) {
                    primaryFlagLiveData = vm.getPrimaryFlag();
                }
                // Registering under local id 0 routes later changes of this LiveData back through
                // onFieldChange case 0; ids 1, 2 and 4 follow the same pattern below.
                updateLiveDataRegistration(0, primaryFlagLiveData);
            }
            else {
                primaryFlagLiveData = null;
            }

            if ((dirtyFlags & 0x242L) != 0L) {
                loadingObservable = null;
                if (vm != null) {
                    loadingObservable = vm.getLoadingFlag();
                }
                updateRegistration(1, loadingObservable);
            }
            else {
                loadingObservable = null;
            }

            if ((dirtyFlags & 0x244L) != 0L) {
                enabledFlagLiveData = null;
                if (vm != null) {
                    enabledFlagLiveData = vm.getEnabledFlag();
                }
                updateLiveDataRegistration(2, enabledFlagLiveData);
            }
            else {
                enabledFlagLiveData = null;
            }

            if ((dirtyFlags & 0x250L) != 0L) {
                errorFlagLiveData = null;
                if (vm != null) {
                    errorFlagLiveData = vm.getErrorFlag();
                }
                updateLiveDataRegistration(4, errorFlagLiveData);
            }
            else {
                errorFlagLiveData = null;
            }
        } else {
            primaryFlagLiveData = null;
            loadingObservable = null;
            enabledFlagLiveData = null;
            errorFlagLiveData = null;
        }

        // Live data getter calls
        if ((dirtyFlags & 0x241L) != 0L) {

                // safeUnbox turns a missing LiveData or a null value into false, so with no view
                // model the delete button ends up disabled.
                primaryFlag = ViewDataBinding.safeUnbox(primaryFlagLiveData != null ? (Boolean) primaryFlagLiveData.getValue() : (Boolean) null);
        } else {
            primaryFlag = false;
        }

        if ((dirtyFlags & 0x242L) != 0L) {

                // A missing ObservableBoolean also reads as false, which is then passed to the
                // progress bar as its loading state.
                loadingFlag = loadingObservable != null ? loadingObservable.get() : false;
        } else {
            loadingFlag = false;
        }

        if ((dirtyFlags & 0x244L) != 0L) {

                enabledFlag = ViewDataBinding.safeUnbox(enabledFlagLiveData != null ? (Boolean) enabledFlagLiveData.getValue() : (Boolean) null);
        } else {
            enabledFlag = false;
        }

        if ((dirtyFlags & 0x250L) != 0L) {

                // If true, this selects subtitleError, shows add and edit, and hides delete. If
                // false, it selects subtitleDefault, hides add and edit, and shows delete.
                errorFlagGetValueIsTrue = ViewDataBinding.safeUnbox(errorFlagLiveData != null ? (Boolean) errorFlagLiveData.getValue() : (Boolean) null);

            if((dirtyFlags & 0x250L) != 0) {
                if(errorFlagGetValueIsTrue) {
                        dirtyFlags |= 0xa800L;
                }
                else {
                        dirtyFlags |= 0x5400L;
                }
            }
                subtitle = subtitleText.getResources().getString(errorFlagGetValueIsTrue ? R.string.subtitleError : R.string.subtitleDefault);

                addEditVisibility = errorFlagGetValueIsTrue ? View.VISIBLE : View.GONE;

                deleteVisibility = errorFlagGetValueIsTrue ? View.GONE : View.VISIBLE;
        } else {
            subtitle = null;
            // These placeholders are never applied, because the visibility and subtitle step uses
            // the same 0x250 mask.
            deleteVisibility = 0;
            addEditVisibility = 0;

        }
        // Fixed styling and accessibility descriptions run only on a full invalidate, that is at
        // construction or through invalidateAll.
        if ((dirtyFlags & 0x200L) != 0L) {

                mBindingComponent.getViewStyler().applyButtonStyle(addButton, addButton.getResources().getString(R.string.buttonStylePrimary));
                mBindingComponent.getViewStyler().applyAccessibility(addButton, addButton.getResources().getString(R.string.addButtonDescription), addButton.getResources().getString(R.string.accessibilityRole), null, null);
                mBindingComponent.getViewStyler().applyColor(editButton, ColorSheet.TYPE_ERROR_DANGER);
                mBindingComponent.getViewStyler().applyButtonStyle(editButton, editButton.getResources().getString(R.string.buttonStyleDanger));
                mBindingComponent.getViewStyler().applyAccessibility(editButton, editButton.getResources().getString(R.string.editButtonDescription), editButton.getResources().getString(R.string.accessibilityRole), null, null);
                mBindingComponent.getViewStyler().applyButtonStyle(deleteButton, deleteButton.getResources().getString(R.string.buttonStylePrimary));
                mBindingComponent.getViewStyler().applyAccessibility(deleteButton, deleteButton.getResources().getString(R.string.deleteButtonDescription), deleteButton.getResources().getString(R.string.accessibilityRole), null, null);
                mBindingComponent.getViewStyler().applyColor(titleText, ColorSheet.BLACK_64);
                mBindingComponent.getViewStyler().applyFont(titleText, Typography.BODY, Weight.LIGHT, 0);
                mBindingComponent.getViewStyler().applyColor(subtitleText, ColorSheet.BLACK);
                mBindingComponent.getViewStyler().applyFont(subtitleText, Typography.TITLE1, Weight.LIGHT, 0);
        }
        if ((dirtyFlags & 0x244L) != 0L) {

                addButton.setEnabled(enabledFlag);
        }
        if ((dirtyFlags & 0x250L) != 0L) {

                addButton.setVisibility(addEditVisibility);

                editButton.setVisibility(addEditVisibility);

                deleteButton.setVisibility(deleteVisibility);
                // The subtitle string goes in the last argument, and the accessibility role string
                // in the third.
                mBindingComponent.getViewStyler().applyTextAccessibility(subtitleText, null, subtitleText.getResources().getString(R.string.accessibilityRole), null, subtitle);
        }
        if ((dirtyFlags & 0x241L) != 0L) {

                deleteButton.setEnabled(primaryFlag);
        }
        if ((dirtyFlags & 0x240L) != 0L) {

                // loadingOverlay receives the view model on any pass carrying 0x40 or 0x200.
                loadingOverlay.setViewModel(vm);
        }
        if ((dirtyFlags & 0x242L) != 0L) {

                progressBarBinding.setLoading(loadingFlag);
        }

        // The children run after the parent's assignments, so values set above, such as the view
        // model and the loading state, take effect in this same pass.
        executeBindingsOn(loadingOverlay);
        executeBindingsOn(progressBarBinding);
    }
}
