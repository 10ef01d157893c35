/*
 * Binds an AddressItem to a row with an icon and a text. The item's selection drives the row
 * background and which icon string is loaded. The text is styled bold and black with the item's
 * highlight list. All of this goes through the ViewStyler from the DataBindingComponent. Tapping
 * the row passes the current item to the AddressListener via _internalCallbackOnClick. Setters set
 * dirty bits and request a rebind; executeBindings clears them under the lock and redoes only what
 * they select.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

import java.util.List;

import model.AddressItem;
import app.address.AddressSuggestionAdapter;
import app.design.ViewStyler;

public class ItemInfoBinding extends IconTextBindingBase implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final View.OnClickListener clickListener;

    /**
     * Bit 2 marks the listener, 4 the address item and 32 a full invalidation; -1 starts with
     * every bit set.
     */
    private long dirtyFlags = -1L;

    public ItemInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int i, final View view) {
        // Both fields are read when the tap arrives, so a new item or listener takes effect
        // without reattaching. The position argument is the literal 0, and a null listener makes
        // the tap do nothing.
        AddressSuggestionAdapter.AddressListener listener = this.listener;
        AddressItem viewModel = this.viewModel;
        if (listener != null) {
            listener.onItemSelected(viewModel, 0);
        }
    }

    @Override
    public boolean setVariable(int index, @Nullable Object variable) {
        boolean set = true;
        if (BR.weight == index) {
            setWeight((Weight) variable);
        } else if (BR.listener == index) {
            setListener((AddressSuggestionAdapter.AddressListener) variable);
        } else if (BR.addressItem == index) {
            setViewModel((AddressItem) variable);
        } else if (BR.typography == index) {
            setTypography((Typography) variable);
        } else if (BR.colorSheet == index) {
            this.setColorSheet((ColorSheet) variable);
        } else {
            set = false;
        }
        return set;
    }

    public void setViewModel(@Nullable AddressItem viewModel) {
        this.viewModel = viewModel;
        // Bit 4 is part of 36, so a new item makes the next pass re-read its fields and redo the
        // row, icon and text styling.
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.addressItem);
        super.requestRebind();
    }

    public void setColorSheet(@Nullable ColorSheet value) {
        this.colorSheet = value;
    }

    public void setListener(@Nullable AddressSuggestionAdapter.AddressListener viewModel) {
        this.listener = viewModel;
        synchronized (this) {
            // Bit 2 selects no work in executeBindings; the listener is only read when a tap
            // arrives.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setTypography(@Nullable Typography value) {
        this.typography = value;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        List<String> iconViewContentDescription = null;
        AddressItem viewModel = this.viewModel;
        boolean selected = false;
        boolean rowSelected = false;
        String iconViewImageDrawable = null;
        String textViewText = null;

        // 36 is 32|4. Example: a selected item loads the R.string.iconSelected string and passes
        // true to setSelectedBackground. A null item keeps selected false, so it gets the
        // unselected icon string, false for the background, a null text and a null highlight list.
        if ((dirtyFlags & 36L) != 0L) {
            if (viewModel != null) {
                selected = viewModel.isSelected();
                textViewText = viewModel.getText();
                rowSelected = viewModel.isSelected();
                iconViewContentDescription = viewModel.getHighlights();
            }

            if ((dirtyFlags & 36L) != 0L) {
                dirtyFlags = selected ? dirtyFlags | 128L : dirtyFlags | 64L;
            }

            // The icon is named by a string resource read through the icon view's resources, so it
            // follows that view's current configuration.
            iconViewImageDrawable = super.iconView.getResources().getString(selected ? R.string.iconSelected : R.string.iconUnselected);
        }

        // The click listener and the fixed black text colour do not depend on the item, so they
        // are applied only on a full invalidation.
        if ((dirtyFlags & 32L) != 0L) {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(super.rootLayout, clickListener);
            mBindingComponent.getViewStyler().setTextColor(super.textView, ColorSheet.BLACK);
        }

        if ((dirtyFlags & 36L) != 0L) {
            mBindingComponent.getViewStyler().setSelectedBackground(rootLayout, rowSelected, ColorSheet.PRIMARY_LIGHT);
            mBindingComponent.getViewStyler().setIcon(super.iconView, super.iconView.getResources().getString(R.string.iconDescription), iconViewImageDrawable, ColorSheet.PRIMARY_DEFAULT);
            mBindingComponent.getViewStyler().setStyledText(super.textView, textViewText, ColorSheet.BLACK, Weight.BOLD, Typography.BODY, iconViewContentDescription);
        }

    }


    public void setWeight(@Nullable Weight value) {
        this.weight = value;
    }

    private ItemInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        // Fails at once if the DataBindingComponent is null, because executeBindings needs its
        // ViewStyler.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.rootLayout.setTag(null);
        this.iconView.setTag((Object) null);
        this.textView.setTag((Object) null);
        this.setRootTag(root);
        // _internalCallbackOnClick does not read id 1. The listener exists before invalidateAll so
        // the first pass can attach it to the row.
        this.clickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }
}
