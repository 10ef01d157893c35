/*
 * Binds a one-text layout. The constructor maps the root ConstraintLayout and the text view, then
 * invalidateAll schedules a first pass. On a full invalidation, executeBindings applies fixed
 * ViewStyler styling; whenever setText or an invalidation has marked the text dirty, it copies the
 * text variable into the TextView. Only setText raises a dirty bit. The color sheet, typography
 * and weight setters just store their value, and executeBindings reads none of them.
 */
package app.databinding2;


import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.design.ViewStyler;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class BodyTextBindingImpl extends BodyTextBindingBase  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // all bits set: everything is bound on the first pass
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public BodyTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns two slots: index 0 for the root layout and index
        // 1 for the text view, which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private BodyTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
        );
        // Construction fails without a DataBindingComponent, because every styling call in
        // executeBindings goes through mBindingComponent.getViewStyler().
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x10, the bit for the fixed styling. The text
                // mask 0x11 in executeBindings also includes this bit, so a full pass both
                // restyles the view and resets the text.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (19 == variableId) {
            setColorSheet((ColorSheet) variable);
        }
        else if (87 == variableId) {
            setWeight((Weight) variable);
        }
        else if (81 == variableId) {
            setTypography((Typography) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setColorSheet(@Nullable ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }
    public void setText(@Nullable java.lang.String text) {
        this.text = text;
        synchronized(this) {
            // Example: setText("Hi") leaves the flags at 0x1. The next pass then skips the styling
            // block (0x1 & 0x10 is 0) and only sets the text (0x1 & 0x11 is 0x1).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setTypography(@Nullable Typography typography) {
        this.typography = typography;
    }
    public void setWeight(@Nullable Weight weight) {
        this.weight = weight;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A setter that runs during this pass
            // therefore sets its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;
        if ((dirtyFlags & 0x10L) != 0) {
            mBindingComponent.getViewStyler().setViewGroupColors(rootLayout, ColorSheet.GRAY_REGULAR, null);
            mBindingComponent.getViewStyler().setTextColor2(bodyText, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().setTextStyle(bodyText, Typography.BODY, Weight.BOLD, 0);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.bodyText, text);
        }
    }
}
