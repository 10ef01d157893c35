/*
 * Binds a two-view layout, a ConstraintLayout holding one TextView, and styles that text as
 * caption type in normal weight through the ViewStyler from the binding component. The constructor
 * maps the views, clears their tags and calls invalidateAll, which sets the single dirty bit 0x4
 * and asks for a rebind. executeBindings later takes and clears the flags and applies the style.
 * Weight and typography can be set by variable id, but they are only stored and never mark or
 * change a rebind.
 */
package app.databinding;

import com.priveren.lillytogether.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

import app.design.ViewStyler;

public class CaptionTextBinding extends TitleHeaderBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CaptionTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of view slots mapBindings fills: index 0 is the root layout and
        // index 1 the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CaptionTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Construction fails at once if the binding component has no ViewStyler, the only styler
        // executeBindings calls.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the only bit executeBindings tests, so every full invalidation restyles the
            // text on the next pass.
            dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than weight and typography returns false, so the caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.weight == variableId) {
            setWeight((Weight) variable);
        }
        else if (BR.typography == variableId) {
            setTypography((Typography) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTypography(Typography typography) {
        this.typography = typography;
    }

    public void setWeight(Weight weight) {
        this.weight = weight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock and then applied outside it, so a rebind
            // request made while views are being written sets bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            mBindingComponent.getViewStyler().setTextStyle(this.titleView, Typography.CAPTION1, Weight.NORMAL, 0.0f);
        }
    }

    /**
     * The all-ones start value lasts only until the constructor calls invalidateAll, because field
     * initializers run right after the super call and before the constructor body.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
