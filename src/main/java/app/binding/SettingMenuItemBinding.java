/*
 * Fills one settings row from a SettingMenuItem and forwards taps on the row. setItem stores the
 * item, marks the binding dirty and requests a rebind. executeBindings then copies the title,
 * description, icon and content description into the views, taking the ViewStyler from the binding
 * component for the icon. The listener is read only when the row is tapped, so setting it does not
 * cause a rebind. setVariable routes the layout's item and listener variables to these two
 * setters.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.design.ViewStyler;
import app.menu.SettingMenuItem;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;
import com.priveren.vc.common.ui.dashboard.settings.SettingsMenuAdapter;

/**
 * Binding of layout_setting_menu_item, one row of the settings menu: icon, title and description of
 * the item; a tap on the row reports the item's id to the listener.
 */
public class SettingMenuItemBinding extends ViewDataBinding {
    /**
     * Slot indexes for mapBindings; 0 is the root, so the three views take 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.menu_icon, 1);
        sViewsWithIds.put(R.id.menu_title, 2);
        sViewsWithIds.put(R.id.menu_description, 3);
    }

    public final ImageView menuIcon;
    public final TextView menuTitle;
    public final TextView menuDescription;
    protected SettingMenuItem item;
    protected SettingsMenuAdapter.SettingsItemListener listener;
    private long dirtyFlags = -1L;

    public SettingMenuItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SettingMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // executeBindings takes its ViewStyler from the binding component, so construction fails
        // here, rather than at the first rebind, when no component was given.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.menuIcon = (ImageView) bindings[1];
        this.menuTitle = (TextView) bindings[2];
        this.menuDescription = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        // The handler reads item and listener when the tap happens, so a row rebound to another
        // item reports the new id without registering a new handler. A tap before both are set, or
        // on an item whose id is null, does nothing.
        root.setOnClickListener(view -> {
            if (item != null && listener != null && item.getId() != null) {
                listener.onItemSelected(item.getId());
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(SettingMenuItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 is the only dirty flag; it tells executeBindings there is an item to apply.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Only stores the listener: no flag and no rebind, since no view shows anything from it.
     */
    public void setListener(SettingsMenuAdapter.SettingsItemListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for item and listener; the casts throw ClassCastException for a value
        // of another type.
        if (BR.item == variableId) {
            setItem((SettingMenuItem) variable);
        } else if (BR.listener == variableId) {
            setListener((SettingsMenuAdapter.SettingsItemListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Flags are read and cleared together under the lock, so a setItem that lands after this
        // point leaves its bit set for the next pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        SettingMenuItem item = this.item;
        // With no item the views keep whatever they showed before.
        if (flags == 0 || item == null) {
            return;
        }
        ViewStyler styler = mBindingComponent.getViewStyler();
        TextViewBindingAdapter.setText(menuTitle, item.getTitle());
        TextViewBindingAdapter.setText(menuDescription, item.getDescription());
        // A null description hides its view instead of leaving an empty line; a later item with a
        // description makes it visible again.
        menuDescription.setVisibility(item.getDescription() == null ? View.GONE : View.VISIBLE);
        // An item with a drawable icon is styled with ColorSheet.PRIMARY_DEFAULT. Otherwise the
        // styler loads the icon from the item's icon name, with null passed as the image.
        if (item.getIcon() != null) {
            styler.setIconImage(menuIcon, item.getIcon(), ColorSheet.PRIMARY_DEFAULT);
        } else {
            styler.setImageWithFallback(menuIcon, null, item.getIconName());
        }
        // Screen readers get the item's content description, or its accessibility text when that
        // is null.
        getRoot().setContentDescription(item.getContentDescription() != null
                ? item.getContentDescription() : item.getAccessibilityText());
    }
}
