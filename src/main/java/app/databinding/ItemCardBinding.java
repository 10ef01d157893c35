/*
 * Binds an ItemState to a single TextView. The text is shown upper-cased, in white bold when the
 * item is selected and in black light otherwise, styled through the ViewStyler from the
 * DataBindingComponent. A tap on the text goes through the callback OnClickListener to
 * _internalCallbackOnClick, which hands the current position to the OnItemCenteredListener.
 * Setters record bits in dirtyFlags and request a rebind; executeBindings takes and clears them
 * under the lock and redoes only the selected work.
 */
package app.databinding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.CenterLinearLayoutManager;

import symptoms.ItemState;
import app.design.ViewStyler;

public class ItemCardBinding extends TextBindingBase implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Created once in the constructor. It calls back into this binding, which reads position and
     * listener only when a tap arrives, so later changes to them need no reattachment.
     */
    @NonNull
    private final View.OnClickListener clickListener;

    /**
     * Bit 1 marks position, 8 the item, 16 the listener and 64 a full invalidation; -1 starts with
     * every bit set.
     */
    private long dirtyFlags = -1L;

    public ItemCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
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
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int i, final View view) {
        Integer viewModel = this.position;
        CenterLinearLayoutManager.OnItemCenteredListener listener = this.listener;
        if (listener != null) {
            listener.onItemCentered(viewModel);
        }
    }

    @Override
    public boolean setVariable(int index, @Nullable Object variable) {
        boolean handledSelf = true;
        if (BR.position == index) {
            setPosition((Integer) variable);
        } else if (BR.colorSheet == index) {
            this.setColorSheet((ColorSheet) variable);
        } else if (BR.weight == index) {
            setWeight((Weight) variable);
        } else if (BR.item == index) {
            setItem((ItemState) variable);
        } else if (BR.listener == index) {
            setListener((CenterLinearLayoutManager.OnItemCenteredListener) variable);
        } else if (BR.typography == index) {
            this.setTypography((Typography) variable);
        } else {
            handledSelf = false;
        }
        return handledSelf;
    }

    public void setColorSheet(@Nullable ColorSheet value) {
        this.colorSheet = value;
    }

    /**
     * Bit 16 selects no work in executeBindings; the new listener is simply read at the next tap.
     */
    public void setListener(@Nullable CenterLinearLayoutManager.OnItemCenteredListener viewModel) {
        this.listener = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /**
     * Bit 1 selects no work in executeBindings either; the new position is only read when a tap
     * arrives.
     */
    public void setPosition(@Nullable Integer viewModel) {
        this.position = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    /**
     * Bit 8 is part of 72, so a new item makes the next pass re-read its text and selection and
     * restyle the text.
     */
    public void setItem(@Nullable ItemState viewModel) {
        this.item = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the setters' lock, so bits set while this pass runs survive for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ItemState viewModel = this.item;

        String textViewText = null;
        ColorSheet textViewTextColor = null;
        Weight textViewFontWeight = null;
        boolean selected = false;

        // 72 is 64|8. Example: an item with text "fever" and isSelected true yields "FEVER" in
        // white bold. A null item leaves the text null and selected false, giving black light.
        if ((dirtyFlags & 72L) != 0) {
            if (viewModel != null) {
                textViewText = viewModel.getText();
                selected = viewModel.isSelected();
            }
            if ((dirtyFlags & 72L) != 0) {
                dirtyFlags |= selected ? 1280 : 640;
            }
            textViewText = textViewText != null ? textViewText.toUpperCase() : null;
            textViewTextColor = selected ? ColorSheet.WHITE : ColorSheet.BLACK;
            textViewFontWeight = selected ? Weight.BOLD : Weight.LIGHT;
        }

        if ((dirtyFlags & 72L) != 0L) {
            mBindingComponent.getViewStyler().setTextColor2(super.textView, textViewTextColor);
            mBindingComponent.getViewStyler().setTextStyle(super.textView, Typography.CALLOUT, textViewFontWeight, 0f);
            mBindingComponent.getViewStyler().setTextImage(super.textView, null, null, null, textViewText);
        }

        // The click listener is a fixed object, so it is attached only on a full invalidation.
        if ((dirtyFlags & 64L) != 0L) {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(super.textView, clickListener);
        }

    }

    public void setTypography(@Nullable Typography value) {
        this.typography = value;
    }

    public void setWeight(@Nullable Weight value) {
        this.weight = value;
    }

    private ItemCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        // Fails at once if the DataBindingComponent is null, because executeBindings needs its
        // ViewStyler.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        this.setRootTag(root);
        // Id 1 is what the callback passes back to _internalCallbackOnClick. The listener is
        // created before invalidateAll so the first pass has it ready to attach.
        this.clickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }
}
