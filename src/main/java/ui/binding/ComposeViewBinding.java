/*
 * Binds a layout whose only mapped view is a ComposeView, which the AbstractComposeBinding
 * constructor receives from slot 0 of the mapped array. No variable or observable feeds the view,
 * so the dirty flag only records whether a rebind is pending. invalidateAll sets the flag and
 * requests a rebind, and executeBindings clears it without touching the view.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ComposeViewBinding extends AbstractComposeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags;

    public ComposeViewBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a one-element array, and the private constructor casts its slot 0 to
        // ComposeView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ComposeViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ComposeView) bindings[0]);
        // The -1 lasts only until invalidateAll below replaces it with 1, so hasPendingBindings
        // reports true until the first executeBindings.
        this.dirtyFlags = -1;
        this.composeView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }
}
