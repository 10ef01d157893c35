/*
 * Concrete birthday binding that maps the inflated layout into five slots, including an embedded
 * progress-bar binding, and pushes view-model data and fixed styles into the views. setViewModel
 * and the observable callback set bits in mDirtyFlags. executeBindings then snapshots and clears
 * those bits and updates only the views whose bits are set. Bit 0x20 (full rebind) applies the
 * fixed caption and title styles, 0x2 (new view model) restyles the input layout, and 0x1
 * (isAnyRequestActive changed) updates the progress bar. The included progress bar is invalidated,
 * given the lifecycle owner and executed alongside this binding.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ProgressBarBaseBinding;
import app.design.ViewStyler;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout;
import com.priveren.vc.nonsamd.ui.onboarding.birthday.BirthdayVM;

import kotlin.jvm.functions.Function1;

public class BirthdayBindingImpl extends BirthdayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all; the included progress_bar layout sits under slot 0, the root, and its
        // binding goes into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"progress_bar"}, new int[] {4}, new int[] {R.layout.progress_bar});
        sViewsWithIds = null;
    }
    @NonNull
    private final ProgressBarBaseBinding progressBar;

    public BirthdayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the found views and the child binding
        // in slot order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BirthdayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root, 1 title, 2 caption, 3 input layout, 4 progress bar. The 1 is the
        // number of observed fields, here the isAnyRequestActive observable at local id 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (LillyCustomTextInputLayout) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
        );
        // Fails early when no binding component is given, because executeBindings calls
        // mBindingComponent.getViewStyler() without a null check.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        // Clears the tags mapBindings used to find these views.
        this.root.setTag(null);
        this.inputLayout.setTag(null);
        this.progressBar = (ProgressBarBaseBinding) bindings[4];
        // Registers the included progress-bar binding as a child of this one.
        this.setContainedBinding(this.progressBar);
        this.captionText.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        // Replaces the all-ones initial flags with the full-rebind bit and schedules the first
        // binding pass.
        invalidateAll();
    }

    // Dirty flags: 0x1 = viewModel.isAnyRequestActive, 0x2 = viewModel, 0x20 = full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Marks everything stale, including the child progress bar, so the next pass reapplies all
     * bindings in both.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        this.progressBar.invalidateAll();
        requestRebind();
    }
    /**
     * Reports pending work if this binding has any dirty bit or the progress bar still has its
     * own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Local id 0 is the ObservableBoolean registered by updateRegistration(0, ...) in
     * executeBindings; any other id is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelIsAnyRequestActive((ObservableBoolean) object, fieldId);
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true, which lets the base
     * class schedule a rebind. Other field ids return false and change nothing.
     */
    private boolean onChangeViewModelIsAnyRequestActive(ObservableBoolean viewModelIsAnyRequestActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    /**
     * Forwards the owner to the progress bar so both bindings share it.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.progressBar.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Returns false for an unknown id. Weight, typography and colour sheet are only stored: they
     * set no dirty bit, and executeBindings reads fixed constants instead.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.birthdayVM == variableId) {
            setViewModel((BirthdayVM) variable);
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
        else {
            variableSet = false;
        }
            return variableSet;
    }
    /**
     * Stores the model, sets bit 0x2, notifies listeners and schedules a pass. A null model is
     * accepted, and on that pass the bound values become null or false.
     */
    @Override
    public void setViewModel(@Nullable BirthdayVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.birthdayVM);
        super.requestRebind();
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

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change that arrives while binding sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BirthdayVM viewModel = this.viewModel;

        boolean viewModelIsAnyRequestActiveIsLoading = false;
        Function1<String, Boolean> viewModelPersonalInfoRestriction0 = null;
        java.lang.String viewModelBirthdayInputMask = null;
        ObservableBoolean viewModelIsAnyRequestActive = null;
        java.lang.String viewModelInputHintText = null;

        // Mask 0x23 covers a full rebind, a new view model or the observable changing. Example: if
        // only isAnyRequestActive flips, dirtyFlags is 0x1, so this block runs but the 0x22 blocks
        // below do not, and the input layout is not restyled.
        if ((dirtyFlags & 0x23L) != 0) {
            if (viewModel != null) {
                viewModelIsAnyRequestActive = viewModel.isAnyRequestActive();
            }
            // Re-registers local field 0 on the current observable; with a null model this passes
            // null, dropping the old subscription.
            updateRegistration(0, viewModelIsAnyRequestActive);

            if (viewModelIsAnyRequestActive != null) {
                viewModelIsAnyRequestActiveIsLoading = viewModelIsAnyRequestActive.get();
            }
        }
        // Runs for bit 0x2 or 0x20. With no model, the mask, restriction and hint stay null and
        // are passed on as null.
        if ((dirtyFlags & 0x22L) != 0) {
            if (viewModel != null) {
                viewModelBirthdayInputMask = viewModel.getBirthdayInputMask();
                viewModelPersonalInfoRestriction0 = viewModel.getPersonalInfoRestriction();
                viewModelInputHintText = viewModel.getInputHintText();
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Positional arguments to styleInputLayout; reordering them changes which colour,
            // weight or text goes where.
            mBindingComponent.getViewStyler().styleInputLayout(this.inputLayout, viewModelPersonalInfoRestriction0, null, null, null, ColorSheet.BLACK, Weight.NORMAL, Typography.BODY, viewModelBirthdayInputMask, ColorSheet.BLACK_38, viewModelInputHintText, ColorSheet.BLACK_64, Weight.NORMAL, Typography.CAPTION1, null, ColorSheet.STATE_DANGER, Weight.BOLD, Typography.CAPTION1, ColorSheet.BLACK_20, null, ColorSheet.PRIMARY_DEFAULT, ColorSheet.BLACK_38, ColorSheet.STATE_DANGER, null, null, null, null, null, Boolean.FALSE, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // Passes false whenever the model or its observable is null.
            this.progressBar.setLoading(viewModelIsAnyRequestActiveIsLoading);
        }
        // Fixed caption and title styling, applied only on a full rebind since nothing here
        // depends on the model.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewStyler viewStyler0 = mBindingComponent.getViewStyler();
            TextView textView = this.captionText;
            ColorSheet colorSheet1 = ColorSheet.BLACK_64;
            viewStyler0.setTextColor(textView, colorSheet1);
            ViewStyler viewStyler1 = mBindingComponent.getViewStyler();
            TextView textView0 = this.captionText;
            Typography typography0 = Typography.BODY;
            Weight weight0 = Weight.LIGHT;
            float val0 = 0.0f;
            viewStyler1.setTextStyle(textView0, typography0, weight0, val0);
            ViewStyler viewStyler2 = mBindingComponent.getViewStyler();
            TextView textView1 = this.titleText;
            ColorSheet colorSheet2 = ColorSheet.BLACK;
            viewStyler2.setTextColor(textView1, colorSheet2);
            ViewStyler viewStyler3 = mBindingComponent.getViewStyler();
            TextView textView2 = this.titleText;
            Typography typography1 = Typography.TITLE1;
            float val1= 0.0f;
            viewStyler3.setTextStyle(textView2, typography1, weight0, val1);
        }
        // Runs the progress bar's pending bindings in this same pass so the setLoading value above
        // takes effect now.
        ViewDataBinding.executeBindingsOn(progressBar);
    }
}
