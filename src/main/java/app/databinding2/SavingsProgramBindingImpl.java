/*
 * Binds the savings program screen and drives two included layouts. The constructor maps five
 * slots, registers both included bindings as children and invalidates. Observable values from the
 * view model report through onFieldChange as dirty bits (0x2 web URL, 0x4 processing flag, 0x8
 * loading); setViewModel raises 0x80 and invalidateAll raises 0x100. For each group whose bits are
 * set, executeBindings reads the view model again and re-registers that observable. It pushes
 * loading into one included binding and the web URL into the title, and always finishes by running
 * both included bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ProgressBarBaseBinding;
import app.data.SingleLiveEvent;
import app.databinding.SummaryBannerBinding;
import app.design.ViewStyler;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.lillytogether.R;
import com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVM;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SavingsProgramBindingImpl extends SavingsProgramBindingBase  {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Root slot 0 includes two layouts: progress_bar lands in slot 3 and
        // layout_summary_banner_bottom in slot 4.
        includes = new IncludedLayouts(5);
        includes.setIncludes(0
            , new String[] {"progress_bar", "layout_summary_banner_bottom"}
            , new int[] {3, 4}
            , new int[] { R.layout.progress_bar
                , R.layout.layout_summary_banner_bottom});
        viewsWithIds = null;
    }
    // all bits set: everything is bound on the first pass
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ProgressBarBaseBinding summaryBanner;

    public SavingsProgramBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private SavingsProgramBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 4 as the local field count reserves observable slots 0 to 3, the ids
        // onFieldChange switches on. Slot 4, the layout_summary_banner_bottom binding, becomes the
        // base's progressBar.
        super(bindingComponent, root, 4
            , (SummaryBannerBinding) bindings[4]
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
        );
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        setContainedBinding(this.progressBar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 3, the included progress_bar binding, is held here as summaryBanner and registered
        // as a child, like progressBar.
        this.summaryBanner = (ProgressBarBaseBinding) bindings[3];
        setContainedBinding(this.summaryBanner);
        this.toolbar.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Both included bindings are invalidated too, so a full refresh reaches them;
        // hasPendingBindings likewise reports their pending work.
        summaryBanner.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (summaryBanner.hasPendingBindings()) {
            return true;
        }
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((SummaryBannerBinding) object, fieldId);
            case 1 :
                return onChangeTitle((SingleLiveEvent<String>) object, fieldId);
            case 2 :
                return onChangeExpanded((SingleLiveEvent<Boolean>) object, fieldId);
            case 3 :
                return onChangeShowBanner((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBar(SummaryBannerBinding ProgressBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 belongs to none of the masks executeBindings tests, so it only
                    // affects hasPendingBindings until the next pass clears it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(SingleLiveEvent<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpanded(SingleLiveEvent<Boolean> Expanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowBanner(ObservableBoolean ShowBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed to both included bindings as well, since LiveData values
        // such as SingleLiveEvent are observed only while a lifecycle owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        summaryBanner.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (87 == variableId) {
            setWeight((Weight) variable);
        }
        else if (81 == variableId) {
            setTypography((Typography) variable);
        }
        else if (19 == variableId) {
            setColorSheet((ColorSheet) variable);
        }
        else if (84 == variableId) {
            setViewModel((SavingsProgramVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SavingsProgramVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every view-model mask (0x182, 0x184, 0x188), so a new view model
            // re-reads all three observables and moves their registrations. The fixed styling
            // under 0x100 is skipped.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(84);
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelProcessingFlagValue = null;
        SavingsProgramVM viewModel = this.viewModel;
        ObservableBoolean viewModelLoading = null;
        SingleLiveEvent<java.lang.Boolean> viewModelProcessingFlag = null;
        java.lang.String viewModelWebUrlValue = null;
        SingleLiveEvent<java.lang.String> viewModelWebUrl = null;
        boolean viewModelLoadingGet = false;
        // 0x18e is the union of the group masks, so this block is entered whenever any of them has
        // work.
        if ((dirtyFlags & 0x18eL) != 0) {


            if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        viewModelWebUrl = viewModel.getWebUrl();
                    }
                // Registering slot 1 with the current LiveData drops the previous one; a null from
                // a missing view model leaves the slot unobserved.
                updateLiveDataRegistration(1, viewModelWebUrl);

                if (viewModelWebUrl != null) {
                        viewModelWebUrlValue = viewModelWebUrl.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {


                    if (viewModel != null) {
                        viewModelProcessingFlag = viewModel.getProcessingFlag();
                    }
                // Slot 2 feeds onChangeExpanded, setting bit 0x4, so a new processing-flag value
                // re-runs only this section; the progress bar follows the loading state alone.
                updateLiveDataRegistration(2, viewModelProcessingFlag);

                if (viewModelProcessingFlag != null) {
                        viewModelProcessingFlagValue = viewModelProcessingFlag.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {


                    if (viewModel != null) {
                        viewModelLoading = viewModel.getLoading();
                    }
                // Example: when loading flips, onChangeShowBanner sets 0x8. Then 0x8 & 0x18e
                // enters the block and 0x8 & 0x188 re-reads loading and calls setLoading, while
                // 0x8 & 0x182 is 0, so the title is left alone.
                updateRegistration(3, viewModelLoading);


                // With no view model or no loading observable, viewModelLoadingGet stays false and
                // the included binding is told it is not loading.
                if (viewModelLoading != null) {
                        viewModelLoadingGet = viewModelLoading.get();
                }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            mBindingComponent.getViewStyler().setViewColors(rootLayout, ColorSheet.WHITE, null, null);
            mBindingComponent.getViewStyler().setViewColors(toolbar, ColorSheet.WHITE, null, null);
            mBindingComponent.getViewStyler().setTextColor2(title, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(title, Typography.TITLE1, Weight.LIGHT, 0);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            summaryBanner.setLoading(viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The title shows the web URL's current value; it receives null when the view model,
            // the LiveData or its value is null.
            TextViewBindingAdapter.setText(this.title, viewModelWebUrlValue);
        }
        // Included bindings run on every pass, whatever the dirty bits, so their own pending
        // changes are flushed together with this one.
        ViewDataBinding.executeBindingsOn(summaryBanner);
        ViewDataBinding.executeBindingsOn(progressBar);
    }
}
