/*
 * Concrete binding that locates four views and applies fixed styling to them on a full rebind. It
 * sets fading edges on the layout, a white background on the root, and colour, text style and a
 * matching underline on the communication text. No field is observed and no variable triggers a
 * rebind. Bit 0x8, set by invalidateAll, is the only bit executeBindings acts on.
 */
package app.databinding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.design.ViewStyler;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.fadingedgelayout.FadingEdgeLayout;

public class FadingEdgeBindingImpl extends FadingEdgeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts. The RecyclerView is found by its id and placed in slot 3; the other
        // views are found through binding tags, which is why only their tags are cleared below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    public FadingEdgeBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        // Four slots: 0 root ConstraintLayout, 1 communication text, 2 fading edge layout, 3 list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    private FadingEdgeBindingImpl(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
                , (FadingEdgeLayout) bindings[2]
                , (TextView) bindings[1]
                , (RecyclerView) bindings[3]
        );
        // Fails early without a binding component, since executeBindings calls getViewStyler() on
        // it unchecked.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.fadingEdgeLayout.setTag(null);
        // The root layout is kept privately as the target of the background colour.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.communicationText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    // Dirty flags: 0x8 = full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Sets the full-rebind bit 0x8 and schedules a pass; the constructor's call overwrites the
     * all-ones initial value here.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observed fields exist, so no field change can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for unknown ids; the known ones are only stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) variable);
        } else if (BR.weight == variableId) {
            setWeight((Weight) variable);
        } else if (BR.typography == variableId) {
            setTypography((Typography) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores only. No dirty bit is set, and executeBindings does not read this field.
     */
    public void setColorSheet(@Nullable ColorSheet _colorSheet) {
        this.colorSheet = _colorSheet;
    }

    public void setTypography(@Nullable Typography _typography) {
        this.typography = _typography;
    }

    public void setWeight(@Nullable Weight _weight) {
        this.weight = _weight;
    }

    @Override
    protected void executeBindings() {
        long _dirtyFlags = 0;
        synchronized (this) {
            _dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Every styling call below uses constants, so it runs only when bit 0x8 is set, that is
        // after invalidateAll.
        if ((_dirtyFlags & 0x8L) != 0) {
            ViewStyler viewStyler0 = mBindingComponent.getViewStyler();
            FadingEdgeLayout fadingEdgeLayout0 = this.fadingEdgeLayout;
            int val0 = 150;
            int val1 = 0;
            viewStyler0.setFadingEdges(fadingEdgeLayout0, val0, val1);
            ViewStyler viewStyler1 = mBindingComponent.getViewStyler();
            ConstraintLayout constraintLayout = this.rootLayout;
            ColorSheet colorSheet1 = ColorSheet.WHITE;
            viewStyler1.setViewGroupColors(constraintLayout, colorSheet1, null);
            ViewStyler viewStyler2 = mBindingComponent.getViewStyler();
            TextView textView = this.communicationText;
            ColorSheet colorSheet2 = ColorSheet.PRIMARY_DEFAULT;
            // colorSheet2 is reused for the underline below, so the text and its underline share
            // PRIMARY_DEFAULT.
            viewStyler2.setTextColor2(textView, colorSheet2);
            ViewStyler viewStyler3 = mBindingComponent.getViewStyler();
            Typography typography0 = Typography.CALLOUT;
            Weight weight0 = Weight.BOLD;
            float val2 = 0.0f;
            viewStyler3.setTextStyle(this.communicationText, typography0, weight0, val2);
            ViewStyler viewStyler4 = mBindingComponent.getViewStyler();
            View textView0 = this.communicationText;
            // getDimension returns the underline width in pixels for the current display density.
            viewStyler4.setUnderline(textView0, colorSheet2, textView0.getResources().getDimension(R.dimen.underlineWidth));
        }
    }
}
