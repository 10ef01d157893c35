/*
 * Finds the popup's title, description and button in an inflated layout and keeps the plain state
 * of a binding with no variables. The static id table tells mapBindings which slot each found view
 * goes into. The constructor then casts the slots to their view types, tags the root and
 * invalidates once. After that a rebind only clears the dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priveren.lillytogether.R;

/**
 * Binding of the popup dialog layout (popup_dialog), as the data-binding compiler generates it for a layout
 * without variables: it only holds the title, the description and the button, found by their ids.
 */
public class PopupDialogBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
     * take 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.popupTitle, 1);
        sViewsWithIds.put(R.id.popupDescription, 2);
        sViewsWithIds.put(R.id.popupBtn, 3);
    }

    public final TextView popupTitle;
    public final TextView popupDescription;
    public final Button popupBtn;

    private long mDirtyFlags = -1;

    public PopupDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PopupDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts follow the slot numbers in sViewsWithIds; a view of another type under one of
        // these ids would throw ClassCastException here.
        this.popupTitle = (TextView) bindings[1];
        this.popupDescription = (TextView) bindings[2];
        this.popupBtn = (Button) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from the layout, so a rebind only clears the dirty bit.
            mDirtyFlags = 0;
        }
    }
}
