/*
 * Applies a fixed empty-state look to one text view inside a LinearLayout: its colour, an
 * icon-and-text label built from three string resources, a font, and a background colour on the
 * layout. No LiveData is observed, so the binding pass does its work only after invalidateAll,
 * which the constructor calls once. The variable setters store their values but do not mark
 * anything dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.design.ViewStyler;
import logbook.model.DosageItem;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.lillytogether.R;

public class LogbookEmptyBinding extends SingleTextBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * The constructor's invalidateAll call replaces the starting value of -1 with 0x10. That bit
     * is the only one executeBindings checks.
     */
    private long mDirtyFlags = -1L;
    public LogbookEmptyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private LogbookEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no LiveData observation slots, and that is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.textView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
                // Bit 0x10 is the single trigger for the fixed styling in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observation slots, so every field change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (19 == variableId) {
            setColorSheet((ColorSheet) variable);
        }
        else if (87 == variableId) {
            setWeight((Weight) variable);
        }
        else if (42 == variableId) {
            setActionHandler((DosageItem) variable);
        }
        else if (81 == variableId) {
            setTypography((Typography) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setColorSheet(@Nullable ColorSheet ColorSheet) {
        this.colorSheet = ColorSheet;
    }

    /**
     * Id 42 lands here and stores a DosageItem in the dosageItem field, which executeBindings does
     * not read.
     */
    public void setActionHandler(@Nullable logbook.model.DosageItem dosageItem) {
        this.dosageItem = dosageItem;
    }
    public void setTypography(@Nullable Typography Typography) {
        this.typography = Typography;
    }

    public void setWeight(@Nullable Weight Weight) {
        this.weight = Weight;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // All four styling calls run together only after invalidateAll. The colours, typography
        // and weight are constants, not the stored variables.
        if ((dirtyFlags & 0x10L) != 0) {
            mBindingComponent.getViewStyler().setTextColor(this.textView, ColorSheet.BLACK_64);
            // The three strings are read from textView's own resources on each pass, so they
            // follow the view's current configuration.
            mBindingComponent.getViewStyler().setIconText(this.textView, this.textView.getResources().getString(R.string.logbook_all_entries_loaded_icon), this.textView.getResources().getString(R.string.module_logbook), null, this.textView.getResources().getString(R.string.logbook_all_entries_loaded));
            mBindingComponent.getViewStyler().setFont(this.textView, Typography.CALLOUT, Weight.BOLD, 0.0F);
            mBindingComponent.getViewStyler().setBackgroundColor(this.mboundView0, ColorSheet.GRAY_REGULAR, null);
        }
    }

}
