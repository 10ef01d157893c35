/*
 * Binds one BottomSheetItem to a text row and reports taps to an ItemSelectionListener. setItem
 * sets dirty bit 4 and setClickHandler sets bit 8, each requesting a rebind, and invalidateAll
 * sets 32. executeBindings takes and clears the bits under the lock. Bit 32 applies the black
 * label color and attaches the click callback once. Bit 4 or 32 applies the name, selection
 * background and text weight from the item again.
 */
package app.binding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.design.ViewStyler;
import app.itemselection.BottomSheetItemAdapter;
import app.picker.BottomSheetItem;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

public class TextItemBinding
    extends
    TextBaseBinding
    implements
    OnClickListener.Listener {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray  sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final View.OnClickListener     callback;
    private final ConstraintLayout          rootLayout;
    private long                           mDirtyFlags = -1;

    public TextItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // Two slots: 0 is the root layout and 1 is the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TextItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        // Every view update goes through mBindingComponent.getViewStyler(), so a component must be
        // supplied.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        this.setRootTag(root);
        this.callback = new OnClickListener(this, 1);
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
            this.mDirtyFlags = 32;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int id, final View viewId) {
        final BottomSheetItemAdapter.ItemSelectionListener clickHandler = this.clickHandler;
        final BottomSheetItem item = this.item;
        // The tap is reported only when both the listener and the item are set, and the item's
        // unique identifier is passed alongside it.
        final boolean clickHandlerJavaLangObjectNull = (clickHandler != null) && (item != null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onItemSelected(item, item.getUniqueIdentifier());
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (BR.colorSheet == variableId) {
            this.setColorSheet((ColorSheet) variable);
        } else if (BR.weight == variableId) {
            this.setWeight((Weight) variable);
        } else if (BR.item == variableId) {
            this.setItem((BottomSheetItem) variable);
        } else if (BR.clickHandler == variableId) {
            this.setClickHandler((BottomSheetItemAdapter.ItemSelectionListener) variable);
        } else if (BR.typography == variableId) {
            this.setTypography((Typography) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(final BottomSheetItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 4 lies in the 0x24 mask, so the next pass re-reads the name and selection state.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * colorSheet, typography and weight are only stored, with no dirty bit; the styling uses
     * constants.
     */
    public void setColorSheet(final ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }

    public void setClickHandler(final BottomSheetItemAdapter.ItemSelectionListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Bit 8 is tested by no mask in executeBindings; a new listener works because the
            // click callback reads the field on each tap.
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    public void setTypography(final Typography typography) {
        this.typography = typography;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the bits under the lock, so a setItem during this pass is kept for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean itemIsSelected = false;
        final BottomSheetItem item = this.item;
        Weight item128BOLD64LIGHTLIGHT = null;
        String itemName = null;
        // A null item counts as unselected with no name, so the label gets null text and a light
        // weight.
        if ((0x24L & dirtyFlags) != 0) {
            if (item != null) {
                itemIsSelected = item.isSelected();
                itemName = item.getName();
            }
            if ((0x24L & dirtyFlags) != 0) {
                if (itemIsSelected) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // Example: a selected item named "Red" gets the label "Red" in bold BODY over a
            // PRIMARY_LIGHT selection background. When it is unselected, the weight is LIGHT and
            // setSelectionBackground receives false.
            item128BOLD64LIGHTLIGHT = itemIsSelected ? Weight.BOLD : Weight.LIGHT;
        }
        // Only after invalidateAll, because the fixed black label color and the root click
        // listener do not depend on the item.
        if ((0x20L & dirtyFlags) != 0) {
            this.mBindingComponent.getViewStyler().setTextColor2(this.label, ColorSheet.BLACK);
            // click listener set through the AppDynamics runtime
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.rootLayout, this.callback);
        }
        if ((0x24L & dirtyFlags) != 0) {
            this.mBindingComponent.getViewStyler().setSelectionBackground(this.rootLayout, itemIsSelected, ColorSheet.PRIMARY_LIGHT);
            TextViewBindingAdapter.setText(this.label, itemName);
            this.mBindingComponent.getViewStyler().setTextStyle(this.label, Typography.BODY, item128BOLD64LIGHTLIGHT, 0);
        }
    }

    public void setWeight(final Weight weight) {
        this.weight = weight;
    }
}
