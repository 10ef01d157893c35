/*
 * Keeps the minimal data-binding state for a layout that binds nothing. Invalidation sets one
 * dirty bit and requests a rebind, and executeBindings only clears it again. The constructor
 * invalidates once, so hasPendingBindings is true until the first rebind runs.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of list_item_settings. The layout declares no variables and no views with ids
 * (nothing in the app looks up its views or sets a variable on it), so the binding only holds the
 * root view and has nothing to bind.
 */
public class ListItemSettingsBinding extends ViewDataBinding {

    /**
     * Starts as all bits set (-1), so the binding reports pending work from construction on.
     */
    private long mDirtyFlags = -1L;

    public ListItemSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // One slot is mapped, the root at index 0; no ids or included layouts are looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ListItemSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no views to update, so clearing the bit under the lock is the whole rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
