/*
 * Binds a confirmation screen's views to a FirstTimeConfirmationVM: two texts, the confirm
 * button's enabled state and an included progress bar's loading state. The view model's three
 * LiveData values and one ObservableBoolean report changes through onFieldChange, and each source
 * sets its own dirty bit. setViewModel and invalidateAll also set bits, and requestRebind
 * schedules executeBindings. That pass takes and clears the bits under the lock, then re-reads and
 * re-registers only the sources whose masks match. It applies fixed ViewStyler styling only after
 * invalidateAll, pushes values to the views and runs the included progress bar binding last.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProgressBarBaseBinding;
import app.data.SingleLiveEvent;
import app.design.ViewStyler;
import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstTimeConfirmationVM;

public class FirstTimeConfirmationBindingImpl extends FirstTimeConfirmationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots in all; the include declared on slot 0 (the root layout) places the
        // progress_bar layout's binding in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"progress_bar"},
            new int[] {4},
            new int[] {R.layout.progress_bar});
        // Slots 5 and 6 are found by view id instead of by tag; their views are only handed to the
        // superclass and take part in no binding logic here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentScrollView, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ProgressBarBaseBinding progressBarBinding;

    public FirstTimeConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the seven-element array that the
        // private constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FirstTimeConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots (0 to 3) used by onFieldChange and by the
        // registration calls in executeBindings; observing another source means raising this
        // count.
        super(bindingComponent, root, 4
            , (Button) bindings[3]
            , (NestedScrollView) bindings[5]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Fails at construction when no component supplies a ViewStyler, because the styling pass
        // in executeBindings calls mBindingComponent.getViewStyler() without a null check.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.confirmButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBarBinding = (ProgressBarBaseBinding) bindings[4];
        // Registering the included binding as a child lets this binding forward invalidation,
        // pending checks and the lifecycle owner to it.
        setContainedBinding(this.progressBarBinding);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Schedules the first pass with every static and dynamic branch selected.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: bit 0x100 is part of every mask in executeBindings, so this
                // one bit selects all branches, including the one-time styling.
                mDirtyFlags = 0x100L;
        }
        progressBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts if either this binding's bits or the included progress bar's
        // bindings are outstanding.
        if (progressBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id not listed, so the caller can tell that this layout
        // does not declare it.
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
                setViewModel((com.priveren.vc.samd.ui.setupplan.firsttime.FirstTimeConfirmationVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setWeight(@Nullable com.priveren.digh.ltshared.ui.design.font.Weight Weight) {
        // Weight, typography and colorSheet are only stored: they set no dirty bit and request no
        // rebind, and executeBindings styles with fixed enum constants instead.
        this.weight = Weight;
    }
    public void setTypography(@Nullable com.priveren.digh.ltshared.ui.design.font.Typography Typography) {
        this.typography = Typography;
    }
    public void setColorSheet(@Nullable com.priveren.digh.ltshared.ui.design.color.ColorSheet ColorSheet) {
        this.colorSheet = ColorSheet;
    }
    @Override
    public void setViewModel(@Nullable com.priveren.vc.samd.ui.setupplan.firsttime.FirstTimeConfirmationVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
                // Bit 0x80 is in all four source masks, so a new view model re-reads and
                // re-registers every source but does not repeat the 0x100 styling.
                mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration or
        // updateRegistration in executeBindings; ids outside 0 to 3 fall through and report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((SingleLiveEvent<String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((SingleLiveEvent<String>) object, fieldId);
            case 2 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onLoadingChanged((SingleLiveEvent<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(SingleLiveEvent<String> ViewModelTitle, int fieldId) {
        // Only the whole-value change id BR._all marks the slot dirty; returning true tells the
        // caller that a rebind is needed, and any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(SingleLiveEvent<String> ViewModelDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(SingleLiveEvent<Boolean> ViewModelFirstTimeFlag, int fieldId) {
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
        // Forwarded so that the included binding's LiveData observers follow the same lifecycle as
        // this binding's.
        this.progressBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared inside the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FirstTimeConfirmationVM viewModel = this.viewModel;
        boolean flag = false;
        Boolean viewModelFirstTimeFlagGet = null;
        String viewModelTitleGet = null;
        String viewModelDescriptionGet = null;
        boolean viewModelLoadingGet = false;
        LiveData<Boolean> viewModelFirstTimeFlag = null;
        LiveData<String> viewModelTitle = null;
        LiveData<String> viewModelDescription = null;
        ObservableBoolean viewModelLoading = null;

        // Mask 0x181 is the title bit 0x1 plus the view-model bit 0x80 plus the invalidate bit
        // 0x100; the same pattern repeats below with 0x2, 0x4 and 0x8.
        if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
            // Called even when viewModelTitle is null, which drops any observer still on slot 0,
            // for example after setViewModel(null).
            updateLiveDataRegistration(0, viewModelTitle);


            if (viewModelTitle != null) {
                viewModelTitleGet = viewModelTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    viewModelDescription = viewModel.getDescription();
                }
            updateLiveDataRegistration(1, viewModelDescription);


            if (viewModelDescription != null) {
                viewModelDescriptionGet = viewModelDescription.getValue();
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
            updateRegistration(2, viewModelLoading);


            if (viewModelLoading != null) {
                viewModelLoadingGet = viewModelLoading.get();
            }
        }
        if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    viewModelFirstTimeFlag = viewModel.getFirstTimeFlag();
                }
            updateLiveDataRegistration(3, viewModelFirstTimeFlag);


            if (viewModelFirstTimeFlag != null) {
                viewModelFirstTimeFlagGet = viewModelFirstTimeFlag.getValue();
            }


            // safeUnbox turns a null value (no view model, or a LiveData with no value yet) into
            // false, so the button is then disabled.
            flag = ViewDataBinding.safeUnbox(viewModelFirstTimeFlagGet);
        // Bits 0x400 and 0x200 record the branch in the local copy only; no later check in this
        // method reads them.
        if((dirtyFlags & 0x188L) != 0) {
            if (flag) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        }
        // 0x100 is set only by invalidateAll and by the initial all-ones value, so a source change
        // or setViewModel never re-applies these styles.
        if ((dirtyFlags & 0x100L) != 0) {

                // static styling, applied once after invalidateAll()
                ViewStyler ViewStylergetViewStyler = mBindingComponent.getViewStyler();
                Button confirmButtonMViewViewButtonButton = this.confirmButton;
                ViewStylergetViewStyler.setButtonStyle(confirmButtonMViewViewButtonButton, confirmButtonMViewViewButtonButton.getResources().getString(R.string.confirmButtonText));

                ViewStyler ViewStylerGetButtonStyleViewStyler1 = mBindingComponent.getViewStyler();
                Button confirmButtonMViewViewButtonButton1 = this.confirmButton;
                ViewStylerGetButtonStyleViewStyler1.setButtonContent(confirmButtonMViewViewButtonButton1, confirmButtonMViewViewButtonButton1.getResources().getString(R.string.primaryButtonText), this.confirmButton.getResources().getString(R.string.secondaryButtonText), null, null);

                mBindingComponent.getViewStyler().setTextColor2(this.titleText, ColorSheet.BLACK_64);

                ViewStyler ViewStylerGetTextStyleViewStyler = mBindingComponent.getViewStyler();
                TextView titleTextMViewViewTextViewTextView1 = this.titleText;
                Typography TypographyBODY = Typography.BODY;
                Weight WeightValueLight = Weight.LIGHT;
                ViewStylerGetTextStyleViewStyler.setTextStyle(titleTextMViewViewTextViewTextView1, TypographyBODY, WeightValueLight, 0.0f);

                mBindingComponent.getViewStyler().setTextColor2(this.messageText, ColorSheet.BLACK);

                mBindingComponent.getViewStyler().setTextStyle(this.messageText, Typography.TITLE1, WeightValueLight, 0.0f);
        }
        if ((dirtyFlags & 0x188L) != 0) {

                // The enabled state follows getFirstTimeFlag() under mask 0x188, not the
                // getLoading() ObservableBoolean.
                this.confirmButton.setEnabled(flag);
        }
        if ((dirtyFlags & 0x184L) != 0) {

                // The progress bar follows getLoading(), which is false when there is no view
                // model.
                this.progressBarBinding.setLoading(viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

                // titleText receives the getDescription() value read under mask 0x182; a null
                // value is passed straight to setText.
                TextViewBindingAdapter.setText(this.titleText, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

                TextViewBindingAdapter.setText(this.messageText, viewModelTitleGet);
        }
        // Runs the included binding's pending work after setLoading has updated its variable, so
        // the new loading state is applied in this same pass.
        executeBindingsOn(progressBarBinding);
    }
    /**
     * Starts with every bit set so that a pass before invalidateAll still selects all branches.
     * The bits are 0x1 title, 0x2 description, 0x4 loading, 0x8 first-time flag, 0x80 view model
     * and 0x100 full invalidate.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
