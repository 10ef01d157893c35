/*
 * Binds one CardItem to a card row and sends taps on the row to a CardActions.CardClickHandler.
 * Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views tied to them. Bit 16
 * marks a new item, 2 a new click handler and 32 a full invalidation; only the full invalidation
 * applies the fixed styling and attaches the click callback. All styling goes through the
 * ViewStyler from the binding component.
 */
package app.binding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.card.CardItem;
import app.card.ImageIcons;
import bottomsheet.CardActions;
import app.design.ViewStyler;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

public class CardBinding
    extends
    CardBaseBinding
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
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 32.
     */
    private long                           mDirtyFlags = -1;

    public CardBinding(final DataBindingComponent bindingComponent, final View root) {
        // Five slots, as the private constructor casts them: 0 root layout, 1 overlay, 2 label, 3
        // card, 4 icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[3], (View) bindings[1], (ImageView) bindings[4],
            (TextView) bindings[2]);
        // Fails early without a binding component, since executeBindings styles every view through
        // mBindingComponent.getViewStyler().
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        // Clears the tags mapBindings used to find each view.
        this.card.setTag(null);
        this.overlay.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        this.setRootTag(root);
        this.callback = new OnClickListener(this, 1);
        // Marks everything dirty, so the first pass sets the fixed styling and the click listener.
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
            // Overwrites rather than ORs: 32 alone makes executeBindings enter both the item block
            // (0x30) and the one-time block (0x20).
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
        // Reads the current handler and item at tap time, so a handler set after binding is still
        // used. The item is passed even when it is null, and a tap with no handler does nothing.
        final CardActions.CardClickHandler clickHandler = this.clickHandler;
        final CardItem item = this.item;
        final boolean clickHandlerJavaLangObjectNull = (clickHandler != null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onItemClick(item);
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Returns false for an id not handled below; colorSheet, typography and weight are only
        // stored.
        boolean variableSet = true;
        if (BR.weight == variableId) {
            this.setWeight((Weight) variable);
        } else if (BR.clickHandler == variableId) {
            this.setClickHandler((CardActions.CardClickHandler) variable);
        } else if (BR.typography == variableId) {
            this.setTypography((Typography) variable);
        } else if (BR.colorSheet == variableId) {
            this.setColorSheet((ColorSheet) variable);
        } else if (BR.item == variableId) {
            this.setItem((CardItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(final CardItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 16 lies inside the 0x30 mask, so the next pass re-reads every item-dependent
            // value.
            this.mDirtyFlags |= 16;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Only stored: there is no dirty bit or rebind, and executeBindings uses fixed ColorSheet
     * constants instead.
     */
    public void setColorSheet(final ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }

    public void setClickHandler(final CardActions.CardClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Bit 2 is in no mask that executeBindings tests; the new handler takes effect because
            // the click callback reads the field on each tap.
            this.mDirtyFlags |= 2L;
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
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets bits
            // for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ColorSheet itemIsDisabled64GRAYREGULARPRIMARYLIGHT = null;
        final CardItem item = this.item;
        ColorSheet itemIsDisabled32BLACK38PRIMARYDEFAULT = null;

        boolean itemIsActive = false;
        String itemImageLightIcon = null;
        String itemTitle = null;
        boolean itemIsDisabled = false;
        com.priveren.digh.ltshared.ui.design.color.ColorSheet itemColor = null;
        // Example: setItem alone gives dirtyFlags 16. Because 0x30 & 16 is nonzero, this block and
        // the view updates run; because 0x20 & 16 is zero, the fixed styling is skipped. A null
        // item leaves the title, image and color null and both flags false.
        if ((0x30L & dirtyFlags) != 0) {
            ImageIcons ItemImage = null;
            if (item != null) {
                ItemImage = item.getImage();
                itemIsActive = item.isActive();
                itemTitle = item.getTitle();
                itemIsDisabled = item.isDisabled();
                itemColor = item.getColor();
            }

            if ((0x30L & dirtyFlags) != 0) {
                if (itemIsDisabled) {
                    dirtyFlags |= 640;
                } else {
                    dirtyFlags |= 320;
                }
            }
            if (ItemImage != null) {
                itemImageLightIcon = ItemImage.getLightIcon();
            }
            // A disabled item gets a GRAY_REGULAR card with a BLACK_38 icon tint; an enabled one
            // gets PRIMARY_LIGHT and PRIMARY_DEFAULT.
            itemIsDisabled32BLACK38PRIMARYDEFAULT = (itemIsDisabled) ? ColorSheet.BLACK_38 : ColorSheet.PRIMARY_DEFAULT;
            itemIsDisabled64GRAYREGULARPRIMARYLIGHT = (itemIsDisabled) ? ColorSheet.GRAY_REGULAR : ColorSheet.PRIMARY_LIGHT;
        }
        if ((0x30L & dirtyFlags) != 0) {
            this.mBindingComponent.getViewStyler().setCardColor(this.card, itemIsDisabled64GRAYREGULARPRIMARYLIGHT);
            this.mBindingComponent.getViewStyler().loadImageIntoView(this.icon, itemImageLightIcon, itemIsDisabled32BLACK38PRIMARYDEFAULT);
            this.mBindingComponent.getViewStyler().setSelectionBackground(this.rootLayout, itemIsActive, ColorSheet.PRIMARY_DEFAULT);
            this.mBindingComponent.getViewStyler().setTextColor2(this.label, itemColor);
            TextViewBindingAdapter.setText(this.label, itemTitle);
        }
        // Runs only after invalidateAll, because the overlay tint, the root click listener and the
        // label's BODY/BOLD style never depend on the item.
        if ((0x20L & dirtyFlags) != 0) {
            this.mBindingComponent.getViewStyler().setViewColors(this.overlay, ColorSheet.BLACK_10, null, null);
            // click listener set through the AppDynamics runtime
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.rootLayout, this.callback);
            this.mBindingComponent.getViewStyler().setTextStyle(this.label, Typography.BODY, Weight.BOLD, 0.0f);
        }
    }

    public void setWeight(final Weight weight) {
        this.weight = weight;
    }
}
