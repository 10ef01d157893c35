/*
 * Shows or hides a progress bar container based on a nullable Boolean loading flag. setLoading
 * sets dirty bit 1 and requests a rebind. invalidateAll sets bit 4, which also tints the progress
 * bar with PRIMARY_DEFAULT. executeBindings takes and clears the bits under the lock and updates
 * the container only when one of them is set.
 */
package app.binding;

import com.priveren.lillytogether.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.design.ViewStyler;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;

public class ProgressBarBinding
    extends
    ProgressBarBaseBinding {

    private static final IncludedLayouts sIncludes  = null;
    private static final SparseIntArray  sViewsWithIds = null;
    private final ProgressBar            progressBar;
    private long                         mDirtyFlags = -1;

    public ProgressBarBinding(final DataBindingComponent bindingComponent, final View root) {
        // Two slots: 0 is the container and 1 is the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ProgressBarBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
        // Requires a binding component, because the tint is applied through its ViewStyler.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone still matches the 0x5 mask, so a full invalidation also applies
            // visibility from the current flag.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (BR.loading == variableId) {
            this.setLoading((Boolean) variable);
        } else if (BR.colorSheet == variableId) {
            this.setColorSheet((ColorSheet) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(final Boolean loading) {
        // Called directly by a parent binding, as well as through setVariable with BR.loading.
        this.loading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    /**
     * Only stored; the tint uses a fixed constant.
     */
    public void setColorSheet(final ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final Boolean loading = this.loading;
        int LoadingProgressBarVISIBILITYLoadingGONE = 0;
        boolean container_mipmap = false;
        if ((0x5L & dirtyFlags) != 0) {
            // safeUnbox turns null into false, so an unset flag hides the container.
            container_mipmap = ViewDataBinding.safeUnbox(loading);
            if ((0x5L & dirtyFlags) != 0) {
                if (container_mipmap) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // Example: loading true gives VISIBLE, with the container clickable and focusable;
            // null or false gives GONE, with neither.
            LoadingProgressBarVISIBILITYLoadingGONE = (container_mipmap) ? ProgressBar.VISIBLE : ProgressBar.GONE;
        }
        if ((0x4L & dirtyFlags) != 0) {
            this.mBindingComponent.getViewStyler().setProgressTint(this.progressBar, ColorSheet.PRIMARY_DEFAULT);
        }
        if ((0x5L & dirtyFlags) != 0) {
            // While it is visible and clickable, the container consumes taps that land on it.
            this.container.setClickable(container_mipmap);
            this.container.setFocusable(container_mipmap);
            this.container.setVisibility(LoadingProgressBarVISIBILITYLoadingGONE);
        }
    }
}
