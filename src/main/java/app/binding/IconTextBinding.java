/*
 * Binds a fixed-style icon with a text label; the text from setText() is the only value that
 * changes. setText() sets bit 0x8 and requests a rebind, and invalidateAll() sets the full-rebind
 * bit 0x10. Under 0x10, executeBindings() applies the icon glyph, colors and label style; either
 * bit updates the label text. The color, weight and typography setters only store their fields.
 */
package app.binding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.design.ViewStyler;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

public class IconTextBinding extends StyledBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayout container;
    private final ImageView icon;
    private final TextView labelView;
    /**
     * All bits are marked dirty until the constructor's invalidateAll() replaces the value with
     * 0x10.
     */
    private long dirtyFlags = -1L;

    public IconTextBinding(DataBindingComponent bindingComponent, View view) {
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
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // The local field count is 0, so there are no observable fields to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) value);
        } else if (BR.weight == variableId) {
            setWeight((Weight) value);
        } else if (BR.typography == variableId) {
            setTypography((Typography) value);
        } else if (BR.text == variableId) {
            setText((String) value);
        } else {
            return false;
        }
        return true;
    }

    public void setColorSheet(ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }

    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            // 0x8 is in mask 0x18, so only the label text is rewritten and the 0x10 styling is
            // skipped.
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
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
            // Taken and cleared under the lock, so a setText during the pass is kept for the next
            // one.
            this.dirtyFlags = 0;
        }
        String text = this.text;
        // Example: a setText after the first pass gives 0x8. Here 0x18 & 0x8 is non-zero but 0x10
        // & 0x8 is 0, so only the text changes.
        long textFlags = 0x18L & dirtyFlags;
        if ((dirtyFlags & 0x10L) != 0) {
            {
                ViewStyler styler = mBindingComponent.getViewStyler();
                ImageView imageView = icon;
                // The icon glyph comes from R.string.item_icon in the icon font, with PRIMARY_DARK
                // and PRIMARY_LIGHT as its two colors.
                styler.setImageViewContent(imageView, imageView.getResources().getString(R.string.icon_font),
                        icon.getResources().getString(R.string.item_icon), ColorSheet.PRIMARY_DARK, ColorSheet.PRIMARY_LIGHT);
            }
            {
                ViewStyler styler = mBindingComponent.getViewStyler();
                TextView textView = labelView;
                styler.setTextColor2(textView, ColorSheet.BLACK);
            }
            {
                ViewStyler styler = mBindingComponent.getViewStyler();
                TextView textView = labelView;
                styler.setTextStyle(textView, Typography.BODY, Weight.BOLD, 0.0F);
            }
        }
        if (textFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(labelView, text);
        }
    }
    private IconTextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The local field count is 0. The three views map as 0 container, 1 icon and 2 label.
        super(bindingComponent, view, 0);
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        setRootTag(view);
        // Runs last, so the first pass sees all three views. It leaves 0x10, so both the styling
        // and the current text, possibly null, are applied.
        invalidateAll();
    }
}
