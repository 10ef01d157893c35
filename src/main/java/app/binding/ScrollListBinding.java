/*
 * Binds a title string above a list inside a NestedScrollView. setText sets dirty bit 8 and
 * requests a rebind, and invalidateAll sets bit 16. executeBindings reads and clears those bits
 * under the lock: bit 16 applies the fixed black CALLOUT styling, and either bit sets the text
 * again. Filling the list happens elsewhere; the recyclerView field is exposed for callers.
 */
package app.binding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.design.ViewStyler;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

public class ScrollListBinding
    extends
    ListBaseBinding {

    private static final IncludedLayouts sIncludes  = null;
    /**
     * Only the list is found by its id, into slot 2; the scroll view (slot 0) and the title (slot
     * 1) are found by tag.
     */
    private static final SparseIntArray  sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.itemsList, 2);
    }
    private final NestedScrollView        scrollView;
    private long                         mDirtyFlags = -1;

    public ScrollListBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ScrollListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (TextView) bindings[1]);
        // executeBindings styles the title through the component's ViewStyler, so a component must
        // be supplied.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.titleView.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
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
            // Bit 16 alone passes both the 0x10 and 0x18 checks, so a full invalidation restyles
            // the title and sets the text again.
            this.mDirtyFlags = 16;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing observable is registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (BR.colorSheet == variableId) {
            this.setColorSheet((ColorSheet) variable);
        } else if (BR.weight == variableId) {
            this.setWeight((Weight) variable);
        } else if (BR.typography == variableId) {
            this.setTypography((Typography) variable);
        } else if (BR.text == variableId) {
            this.setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * colorSheet, typography and weight are only stored, with no dirty bit or rebind; the styling
     * uses fixed constants.
     */
    public void setColorSheet(final ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }

    public void setText(final String text) {
        this.text = text;
        synchronized (this) {
            // Example: after setText("Inbox") the next pass sees 8. Since 0x18 & 8 is nonzero, the
            // text is set; since 0x10 & 8 is zero, the styling is not repeated.
            this.mDirtyFlags |= 8;
        }
        this.notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    public void setTypography(final Typography typography) {
        this.typography = typography;
    }

    public void setWeight(final Weight weight) {
        this.weight = weight;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setText during this pass is kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String stringValueOfText = null;
        final String text = this.text;
        if ((0x18L & dirtyFlags) != 0) {
            stringValueOfText = text;
        }
        if ((0x10L & dirtyFlags) != 0) {
            this.mBindingComponent.getViewStyler().setTextColor2(this.titleView, ColorSheet.BLACK);
            this.mBindingComponent.getViewStyler().setTextStyle(this.titleView, Typography.CALLOUT, Weight.NORMAL, 0);
        }
        if ((0x18L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, stringValueOfText);
        }
    }
}
