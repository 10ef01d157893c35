/*
 * Binds a clickable card with an icon and a label. The label text and the card's content
 * description come from setters, while the colors, icon glyph and label style are fixed and
 * applied once per full rebind. Setters set dirty bits and request a rebind, and executeBindings()
 * takes and clears the bits and updates only the matching views. Clicks on the card and on the
 * icon both run the same onClick function, and no LiveData or observable fields are watched.
 */
package app.binding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;
import com.priveren.lillytogether.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.design.ViewStyler;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CardActionBinding extends CardIconBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    private final View.OnClickListener cardClickListener;
    private final View.OnClickListener iconClickListener;
    /**
     * Bits: 0x2 content description, 0x8 onClick, 0x20 label, 0x40 full rebind. The value -1 marks
     * everything dirty until invalidateAll() narrows it.
     */
    private long dirtyFlags = -1L;

    public CardActionBinding(DataBindingComponent bindingComponent, View view) {
        // Maps four views. The private constructor's casts depend on the order of this array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewsWithIds));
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
            // 64 is 0x40, the full-rebind bit. Every block in executeBindings() also checks this bit.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // There are no observable fields (the local field count is 0), so no field change ever
        // triggers a rebind here.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // Source ids 1 (card) and 2 (icon) take identical paths. The function is read at click
        // time, so a null onClick makes the click do nothing.
        Function0<Unit> action = null;
        if (sourceId == 1) {
            action = this.onClick;
            if (action != null) {
                Unit unit = action.invoke();
            }
        } else {
            if (sourceId == 2) {
                action = this.onClick;
                if (action != null) {
                    Unit unit = action.invoke();
                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Weight, typography and colorSheet are stored without a dirty bit, while label,
        // contentDescription and onClick also set one. Unknown ids return false.
        if (BR.weight == variableId) {
            setWeight((Weight) value);
        } else if (BR.contentDescription == variableId) {
            setContentDescription((String) value);
        } else if (BR.typography == variableId) {
            setTypography((Typography) value);
        } else if (BR.onClick == variableId) {
            setOnClick((Function0<Unit>) value);
        } else if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) value);
        } else if (BR.label == variableId) {
            setLabel((String) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setOnClick(Function0<Unit> onClick) {
        this.onClick = onClick;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onClick);
        // The 0x8 bit is never read in executeBindings(): the listeners call this.onClick when a click happens,
        // so a new function takes effect without rebinding.
        super.requestRebind();
    }

    @Override
    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
        synchronized (this) {
            // 0x2 pairs with the full-rebind bit in mask 0x42.
            this.dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.contentDescription);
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
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            // 0x20 pairs with 0x40 in mask 0x60.
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared under the lock, so bits set during the pass wait for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String contentDescription = this.contentDescription;
        String label = this.label;
        // Example: setContentDescription alone leaves 0x2. Here 0x42 & 0x2 is non-zero while 0x60
        // & 0x2 and 0x40 & 0x2 are zero, so only the card's description is updated.
        long contentDescriptionFlags = 0x42L & dirtyFlags;

        long labelFlags = 0x60L & dirtyFlags;
        if ((dirtyFlags & 0x40L) != 0) {
            {
                // Runs on the first pass and after invalidateAll(). It applies the container
                // colors, click listeners, icon glyph and label style, all of which are constants.
                mBindingComponent.getViewStyler().setViewColors(container, ColorSheet.PRIMARY_LIGHT, null, null);
            }
            // The card and the icon get separate listener objects, with source ids 1 and 2, that
            // end in the same onClick.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.card, cardClickListener);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.icon, iconClickListener);
            {
                ViewStyler styler = mBindingComponent.getViewStyler();
                ImageView imageView = icon;
                styler.setImageFromIcon(imageView, imageView.getResources().getString(R.string.icon_font),
                        icon.getResources().getString(R.string.card_icon), ColorSheet.PRIMARY_DEFAULT);
            }
            {
                ViewStyler styler = mBindingComponent.getViewStyler();
                TextView textView = labelView;
                styler.setTextColor2(textView, ColorSheet.BLACK);
            }
            {
                ViewStyler styler = mBindingComponent.getViewStyler();
                TextView textView = labelView;
                styler.setTextStyle(textView, Typography.CALLOUT, Weight.NORMAL, 0.0F);
            }
        }
        if (contentDescriptionFlags != 0) {
            // The content description is applied only when ViewDataBinding.getBuildSdkInt() reports at least 4.
            // Below that it is skipped.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                card.setContentDescription(contentDescription);
            }
        }
        if (labelFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(labelView, label);
        }
    }

    private CardActionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Indices: 1 is the container, 0 the card, 2 the icon and 3 the label. A local field count
        // of 0 matches onFieldChange never handling a field.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[1], (CardView) bindings[0], (ImageView) bindings[2],
                (TextView) bindings[3]);
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.container.setTag(null);
        this.card.setTag(null);
        this.icon.setTag(null);
        this.labelView.setTag(null);
        setRootTag(view);
        this.cardClickListener = new OnClickListener(this, 1);
        this.iconClickListener = new OnClickListener(this, 2);
        // Called last, after both listeners exist. It sets 0x40, so the first pass applies all
        // styling and both text values.
        invalidateAll();
    }
}
