/*
 * Concrete logbook binding that maps the inflated view tree to its root layout, progress bar,
 * included progress-bar layout and recycler view, and keeps the included layout's loading state in
 * step with the view model. A bit mask records what changed: 1 for the loading observable, 4 for a
 * new view model, 8 for a full invalidation. Setters and observable callbacks raise bits and
 * request a rebind; executeBindings clears the mask and redoes only the affected work, styling
 * views only on full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProgressBarBaseBinding;
import app.design.ViewStyler;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.lillytogether.R;
import com.priveren.vc.common.base.BaseViewModel;
import com.priveren.vc.ui.dashboard.progress.LogbookVM;

public class LogbookBindingImpl2 extends LogbookBinding {
    private static final IncludedLayouts viewIndexMap = new IncludedLayouts(4);
    private static final SparseIntArray includedViewIds;
    private final ConstraintLayout rootLayout;
    private final ProgressBarBaseBinding progressBarBinding;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 8.
     */
    private long dirtyFlags = -1L;

    static {
        // Index 0, the root, contains the included progress_bar layout whose binding lands at
        // index 2; the recycler view is found by id at index 3, giving four slots in all.
        viewIndexMap.setIncludes(0, new String[]{"progress_bar"}, new int[]{2}, new int[]{R.layout.progress_bar});
        includedViewIds = new SparseIntArray();
        includedViewIds.put(R.id.logbook_recycler_view, 3);
    }

    public LogbookBindingImpl2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, viewIndexMap, includedViewIds));
    }

    private LogbookBindingImpl2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (ProgressBar) bindings[1], (RecyclerView) bindings[3]);
        // executeBindings styles views through the component's ViewStyler, so the component must
        // provide one.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.progressBar.setTag(null);
        this.progressBarBinding = (app.binding.ProgressBarBaseBinding) bindings[2];
        setContainedBinding(this.progressBarBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only a change reported with id 0 sets bit 1 and returns true so a rebind follows; any other
     * id is ignored.
     */
    private boolean onLoadingChanged(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.progressBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        // The included binding is invalidated too, so a full rebind also refreshes it.
        this.progressBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onLoadingChanged((ObservableBoolean) obj, i2);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.progressBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Variable 19 sets the color sheet and 43 the view model; any other id is rejected with
        // false.
        if (19 == i) {
            setColorSheet((ColorSheet) obj);
        } else if (43 != i) {
            return false;
        } else {
            setViewModel((LogbookVM) obj);
        }
        return true;
    }

    @Override
    public void setViewModel(LogbookVM logbookVM) {
        this.viewModel = logbookVM;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setColorSheet(ColorSheet colorSheet) {
        // Stores the value only: no dirty bit is set and no rebind is requested.
        this.colorSheet = colorSheet;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseViewModel baseViewModel = this.viewModel;
        // loading flag, view model or full invalidation
        long loadingDirty = flags & 13;
        boolean loading = false;
        if (loadingDirty != 0) {
            ObservableBoolean loadingObservable;
            if (baseViewModel != null) {
                loadingObservable = baseViewModel.getLoading();
            } else {
                loadingObservable = null;
            }
            // Re-registers the listener on local field 0 so later changes to this observable reach
            // onFieldChange; with a null model the registration is cleared and loading stays
            // false.
            updateRegistration(0, loadingObservable);
            if (loadingObservable != null) {
                loading = loadingObservable.get();
            }
        }
        if ((flags & 8) != 0) {
            mBindingComponent.getViewStyler().setProgressTint(this.progressBar, ColorSheet.PRIMARY_DEFAULT);
            mBindingComponent.getViewStyler().setBackgroundColor(this.rootLayout, ColorSheet.GRAY_REGULAR, null);
        }
        // Pushes the freshly read value into the included binding, false when there is no model.
        if (loadingDirty != 0) {
            this.progressBarBinding.setLoading(loading);
        }
        // Runs the included binding's pending bindings right after its loading value is set.
        ViewDataBinding.executeBindingsOn(this.progressBarBinding);
    }
}
