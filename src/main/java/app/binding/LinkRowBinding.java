/*
 * Binds one row for an ItemModel: the item's label and image URL fill the text view and the icon,
 * and a click on the row passes the item to an ItemClickListener. setItem() and setListener() set
 * dirty bits and request a rebind. executeBindings() reads the item again only when bit 0x1 or the
 * full-rebind bit 0x20 is set. The fixed text style and the row's click listener are applied only
 * on a full rebind.
 */
package app.binding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.design.ViewStyler;
import app.events2.ItemModel;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.ui.common.ItemClickListener;

public class LinkRowBinding extends IconLabelBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayout container;
    private final View.OnClickListener clickListener;
    /**
     * Bits: 0x1 item, 0x10 listener, 0x20 full rebind. The value -1 lasts until invalidateAll()
     * sets 0x20.
     */
    private long dirtyFlags = -1L;
    public LinkRowBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // There are no observable fields, so changes inside an ItemModel after setItem() are not
        // shown until setItem() or invalidateAll() runs again.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // The source id is not checked, because there is only one listener. The item and listener
        // are read at click time, so the current item, possibly null, is passed; with no listener
        // the click is dropped.
        ItemModel item = this.item;
        ItemClickListener listener = this.listener;
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.item == variableId) {
            setItem((ItemModel) value);
        } else if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) value);
        } else if (BR.weight == variableId) {
            setWeight((Weight) value);
        } else if (BR.typography == variableId) {
            setTypography((Typography) value);
        } else if (BR.listener == variableId) {
            setListener((ItemClickListener) value);
        } else {
            return false;
        }
        return true;
    }

    public void setItem(ItemModel item) {
        this.item = item;
        synchronized (this) {
            // 0x1 is in mask 0x21, so the label and image are redone from the new item.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            // 0x10 is never read in executeBindings(), because onClick reads the listener directly.
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setColorSheet(ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }

    public void setTypography(Typography typography) {
        this.typography = typography;
    }

    public void setWeight(Weight weight) {
        this.weight = weight;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemModel item = this.item;
        // Example: setItem(newItem) after the first pass gives 0x1. Then 0x21 & 0x1 is non-zero,
        // so the label and image are refreshed while the 0x20 styling block is skipped.
        long itemFlags = 0x21L & dirtyFlags;
        String text;
        String imageUrl;
        // A null item still sends null text and a null URL below, so the row is cleared rather
        // than left showing the previous item.
        if (itemFlags != 0 && item != null) {
            text = item.getLabel();
            imageUrl = item.getImageUrl();
        } else {
            imageUrl = null;
            text = null;
        }
        if (itemFlags != 0) {
            {
                mBindingComponent.getViewStyler().loadImageIntoView(icon, imageUrl, null);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(label, text);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            {
                mBindingComponent.getViewStyler().setTextColor2(label, ColorSheet.BLACK);
            }
            {
                mBindingComponent.getViewStyler().setTextStyle(label, Typography.BODY, Weight.NORMAL, 0.0F);
            }
            // The row's listener is attached only on a full rebind. Its callback reads the item
            // and listener afresh on each click, so neither needs the listener to be attached
            // again.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(container, clickListener);
        }
    }

    private LinkRowBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Indices: 1 is the icon, 2 the label and 0 the container. A count of 0 matches the empty
        // onFieldChange.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.icon.setTag(null);
        this.label.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(view);
        this.clickListener = new OnClickListener(this, 1);
        // Runs after the listener exists and leaves 0x20, so the first pass styles the row,
        // attaches the listener and applies the item.
        invalidateAll();
    }
}
