/*
 * Binds a DashboardVM onto the dashboard views and onto two included child bindings, a summary
 * banner and a progress bar. Pending work lives in the bit set mDirtyFlags. View-model setters and
 * observable listeners OR bits into it, and executeBindings takes and clears them, then re-reads
 * only the view-model sources whose mask has a set bit. Bit 0x100, set by invalidateAll, drives
 * the one-off ViewStyler styling. Bit 0x40, set by setViewModel, is in every mask. The children
 * share this binding's invalidation, lifecycle owner and pending checks, and they run after their
 * values are set.
 */
package app.databinding2;

import com.priveren.lillytogether.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import app.binding.ProgressBarBaseBinding;
import app.databinding.SummaryBannerBinding;
import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.ui.dashboard.DashboardVM;

public class DashboardBindingImpl extends DashboardBinding{
    
    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // The array passed to mapBindings has 14 slots; the root in slot 0 includes the summary
        // banner and progress bar layouts, whose child bindings land in slots 7 and 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_summary_banner_bottom", "progress_bar"},
            new int[] {7, 8},
            new int[] { R.layout.layout_summary_banner_bottom,
                            R.layout.progress_bar});
        // Views found by id fill slots 9 to 13, which the constructor casts to CoordinatorLayout,
        // AppBarLayout, ConstraintLayout, ComposeView and LinearLayout respectively.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dashboard, 9);
        sViewsWithIds.put(R.id.dashboard_appbar, 10);
        sViewsWithIds.put(R.id.cl_toolbar_layout, 11);
        sViewsWithIds.put(R.id.dashboard_banner, 12);
        sViewsWithIds.put(R.id.llShadow, 13);
    }

    /**
     * Starts with every bit set, but the constructor's closing invalidateAll replaces it with
     * 0x100 before any pass runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Included progress-bar binding, kept by this class rather than the base and given the
     * isLoading value on each pass.
     */
    private final ProgressBarBaseBinding progressBar;

    public DashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * True when this binding still has unconsumed bits or either child has pending work of its
     * own; only the local flag check is taken under the lock.
     */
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
    /**
     * Sets exactly 0x100, which lies in masks 0x141, 0x142 and 0x148, so the next pass re-reads
     * every view-model source and also applies the static styling; both children are invalidated
     * before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        summaryBanner.invalidateAll();
        progressBar.invalidateAll();
        requestRebind();
    }

    /**
     * Handles local field 1, the isLoading observable: a change with field id 0 sets 0x2, part of
     * mask 0x142 only, so just the progress bar's loading state is recomputed; other field ids
     * return false.
     */
    private boolean onChangeIsLoading(androidx.databinding.ObservableBoolean IsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 0, which executeBindings registers to the view model's
     * getShowLogbookReport LiveData; bit 0x1 falls in mask 0x141 and so rebinds only the report
     * button's visibility.
     */
    private boolean onChangeEmptyState(app.data.SingleLiveEvent<java.lang.Boolean> EmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 3, registered to getEmptyState; bit 0x8 falls in mask 0x148, which
     * recomputes the banner value and the content and empty view visibilities.
     */
    private boolean onChangeRefreshing(app.data.SingleLiveEvent<java.lang.Boolean> Refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerViewModel(app.databinding.SummaryBannerBinding BannerViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes a change from a registered observable by its local slot, 0 to 3 (matching the count
     * of 4 given to the base), to the handler that sets that slot's bit; unknown slots report no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyState((app.data.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeBannerViewModel((app.databinding.SummaryBannerBinding) object, fieldId);
            case 3 :
                return onChangeRefreshing((app.data.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Forwards the owner to both child bindings so their LiveData observation follows the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        summaryBanner.setLifecycleOwner(lifecycleOwner);
        progressBar.setLifecycleOwner(lifecycleOwner);
    }
    
    /**
     * Dispatches variable ids 81, 87, 24 and 19 to their setters; any other id returns false so
     * the caller knows the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (81 == variableId) {
            setTypography(
                    (com.priveren.digh.ltshared.ui.design.font.Typography) variable);
        } else if (87 == variableId) {
            setWeight(
                    (com.priveren.digh.ltshared.ui.design.font.Weight) variable);
        } else if (24 == variableId) {
            setViewModel((com.priveren.vc.common.ui.dashboard.DashboardVM) variable);
        } else if (19 == variableId) {
            setColorSheet((com.priveren.digh.ltshared.ui.design.color.ColorSheet) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * Bit 0x40 belongs to all three masks, so swapping the view model makes the next pass re-read
     * and re-register all of its sources.
     */
    @Override
    public void setViewModel(@Nullable com.priveren.vc.common.ui.dashboard.DashboardVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    
    /**
     * Only stores the value: no bit is set and no rebind requested, and executeBindings styles
     * with fixed ColorSheet, Typography and Weight constants rather than these fields;
     * setTypography and setWeight behave the same way.
     */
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
        // Copying and clearing in one locked step keeps any bit set during this pass for the next
        // pass rather than losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardVM viewModel = this.viewModel;
        
        
        
        boolean isLoading = false;
        Boolean emptyStateGetValue = null;
        int emptyStateVISIBILITY = 0;
        int resolvedOptional0_vcCommonUiDashboardDashboardVMNestedIsEmptyStateVISIBILITY = 0;
        LiveData<Boolean> resolvedOptional0_vcCommonUiDashboardDashboardVMEmptyState = null;
        boolean resolvedOptional0_vcCommonUiDashboardDashboardVMNestedIsLoadingValue = false;
        androidx.databinding.ObservableBoolean resolvedOptional0_vcCommonUiDashboardDashboardVMIsLoading = null;
        int resolvedOptional0_vcCommonUiDashboardDashboardVMNestedIsLoadingRefreshingVISIBILITY = 0;
        LiveData<Boolean> resolvedOptional0_vcCommonUiDashboardDashboardVMRefreshing = null;
        
        
        if ((dirtyFlags & 0x141L) != 0) {
            
            
            if ((dirtyFlags & 0x141L) != 0) {
                
                // read viewModel
                resolvedOptional0_vcCommonUiDashboardDashboardVMRefreshing = viewModel != null ? viewModel.getShowLogbookReport() : null;
                // Ties local field 0 to whatever LiveData the current view model returns, or to
                // none for a null view model, so later changes arrive through onFieldChange case
                // 0.
                updateLiveDataRegistration(0, resolvedOptional0_vcCommonUiDashboardDashboardVMRefreshing);
                
                
                if ((dirtyFlags & 0x141L) != 0) {
                    // safeUnbox turns a missing LiveData or a null value into false. Example: true
                    // gives VISIBLE, while false or null gives INVISIBLE, which hides the report
                    // button but keeps its space.
                    resolvedOptional0_vcCommonUiDashboardDashboardVMNestedIsLoadingValue = ViewDataBinding.safeUnbox(resolvedOptional0_vcCommonUiDashboardDashboardVMRefreshing != null ? resolvedOptional0_vcCommonUiDashboardDashboardVMRefreshing.getValue() : null);
                    if (resolvedOptional0_vcCommonUiDashboardDashboardVMNestedIsLoadingValue) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                
                if (resolvedOptional0_vcCommonUiDashboardDashboardVMNestedIsLoadingValue) {
                    resolvedOptional0_vcCommonUiDashboardDashboardVMNestedIsLoadingRefreshingVISIBILITY = android.view.View.VISIBLE;
                } else {
                    resolvedOptional0_vcCommonUiDashboardDashboardVMNestedIsLoadingRefreshingVISIBILITY = android.view.View.INVISIBLE;
                }
            }
        }
        if ((dirtyFlags & 0x142L) != 0) {
            
            
            if ((dirtyFlags & 0x142L) != 0) {
                
                // read viewModel
                resolvedOptional0_vcCommonUiDashboardDashboardVMIsLoading = viewModel != null ? viewModel.isLoading() : null;
                // A null view model or null observable leaves isLoading false, so the progress bar
                // is told it is not loading.
                updateRegistration(1, resolvedOptional0_vcCommonUiDashboardDashboardVMIsLoading);
                
                
                // read viewModel.isLoading.get()
                isLoading = false;
                if (resolvedOptional0_vcCommonUiDashboardDashboardVMIsLoading != null) {
                    isLoading = resolvedOptional0_vcCommonUiDashboardDashboardVMIsLoading.get();
                }
            }
        }
        if ((dirtyFlags & 0x148L) != 0) {
            
            
            if ((dirtyFlags & 0x148L) != 0) {
                
                // read viewModel
                resolvedOptional0_vcCommonUiDashboardDashboardVMEmptyState = viewModel != null ? viewModel.getEmptyState() : null;
                updateLiveDataRegistration(3, resolvedOptional0_vcCommonUiDashboardDashboardVMEmptyState);
                
                
                // The raw Boolean is kept because the banner receives it as is, null included,
                // while the visibility choice below uses the null-as-false value.
                emptyStateGetValue = resolvedOptional0_vcCommonUiDashboardDashboardVMEmptyState != null ? resolvedOptional0_vcCommonUiDashboardDashboardVMEmptyState.getValue() : null;
                boolean emptyStateValue = ViewDataBinding.safeUnbox(emptyStateGetValue);
                if ((dirtyFlags & 0x148L) != 0) {
                    if (emptyStateValue) {
                        dirtyFlags |= 0x1400L;
                    } else {
                        dirtyFlags |= 0xa00L;
                    }
                }
                
                // The two visibilities are opposites: true shows the empty view and removes the
                // content view, and false or null does the reverse; GONE also frees the removed
                // view's space.
                if (emptyStateValue) {
                    emptyStateVISIBILITY = android.view.View.VISIBLE;
                } else {
                    emptyStateVISIBILITY = android.view.View.GONE;
                }
                if (!emptyStateValue) {
                    resolvedOptional0_vcCommonUiDashboardDashboardVMNestedIsEmptyStateVISIBILITY = android.view.View.VISIBLE;
                } else {
                    resolvedOptional0_vcCommonUiDashboardDashboardVMNestedIsEmptyStateVISIBILITY = android.view.View.GONE;
                }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // static styling, applied only on a full rebind
            mBindingComponent.getViewStyler().styleBottomNavigation(this.bottomNavigation, ColorSheet.PRIMARY_DEFAULT, ColorSheet.BLACK_38, Weight.BOLD, Typography.CAPTION2);
            mBindingComponent.getViewStyler().setViewColors(this.toolbar, ColorSheet.WHITE, null, null);
            mBindingComponent.getViewStyler().setButtonStyle(this.reportButton, this.reportButton.getResources().getString(R.string.module_logbook_report), null, this.reportButton.getResources().getString(R.string.logbookReportIcon), ColorSheet.PRIMARY_DEFAULT);
            mBindingComponent.getViewStyler().setTextColor2(this.titleText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.titleText, Typography.TITLE1, Weight.LIGHT, 0f);
        }
        // Applies the empty-state results; the banner's loading value is the empty-state Boolean
        // itself, so a null LiveData value reaches setLoading as null.
        if ((dirtyFlags & 0x148L) != 0) {
            
            this.summaryBanner.setLoading(emptyStateGetValue);
            this.contentView.setVisibility(resolvedOptional0_vcCommonUiDashboardDashboardVMNestedIsEmptyStateVISIBILITY);
            this.emptyView.setVisibility(emptyStateVISIBILITY);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            
            this.reportButton.setVisibility(resolvedOptional0_vcCommonUiDashboardDashboardVMNestedIsLoadingRefreshingVISIBILITY);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            
            this.progressBar.setLoading(isLoading);
        }
        // Children run last, after this pass has handed them new values, so those values take
        // effect in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(summaryBanner);
        androidx.databinding.ViewDataBinding.executeBindingsOn(progressBar);
    }

    /**
     * Casts the mapped slots in the order the base expects; slot 7 is the banner binding, and slot
     * 8 is kept here as progressBar. ensureBindingComponentIsNotNull requires a component
     * supplying ViewStyler, which every full pass calls.
     */
    private DashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (ConstraintLayout) bindings[11], (CoordinatorLayout) bindings[9],
                (AppBarLayout) bindings[10], (ComposeView) bindings[12], (BottomNavigationView) bindings[6],
                (ConstraintLayout) bindings[0], (Toolbar) bindings[1], (SummaryBannerBinding) bindings[7],
                (Button) bindings[3], (LinearLayout) bindings[13], (View) bindings[5], (View) bindings[4],
                (TextView) bindings[2]);
        ensureBindingComponentIsNotNull(ViewStyler.class);
        // Clears the tags mapBindings used to locate these views, so they do not stay on the views
        // after binding.
        this.bottomNavigation.setTag(null);
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setContainedBinding(this.summaryBanner);
        this.reportButton.setTag(null);
        this.progressBar = (ProgressBarBaseBinding) bindings[8];
        setContainedBinding(this.progressBar);
        this.contentView.setTag(null);
        this.emptyView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
