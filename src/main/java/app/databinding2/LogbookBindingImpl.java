/*
 * Binds the logbook header layout. It maps four views into the base fields, clears the binding
 * tags and invalidates once. The first executeBindings then styles the root background and the
 * title's color, text and typography through ViewStyler. None of the four variables reaches the
 * views: their setters only store the value and raise no dirty bit, so after the first pass only
 * invalidateAll causes more work.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.design.ViewStyler;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.lillytogether.R;

import logbook.model.DosageItem;

public class LogbookBindingImpl extends LogbookBindingBase  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The two views found by id land in slots 2 and 3 of the mapped array: the sticky title at
        // index 2 and the separator at index 3.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.logbook_title_sticky, 2);
        viewsWithIds.put(R.id.logbook_seperator, 3);
    }
    // all bits set: everything is bound on the first pass
    private long mDirtyFlags = -1L;

    public LogbookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private LogbookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: index 0 is the root layout, 1 the title, 2 the sticky title and 3
        // the separator, and each cast expects that view type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        // A ViewStyler-providing component is required because every styling call goes through
        // mBindingComponent.getViewStyler().
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        // Only the root and title tags are cleared here; the other two views are located by their
        // ids through viewsWithIds.
        this.root.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including the 0x10 from construction until the
            // first pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are matched by value. An unknown id returns false, so the caller can tell this
        // layout has no such variable.
        if (19 == variableId) {
            setColorSheet((ColorSheet) variable);
        }
        else if (87 == variableId) {
            setWeight((Weight) variable);
        }
        else if (42 == variableId) {
            setItemViewModel((DosageItem) variable);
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
    public void setItemViewModel(@Nullable DosageItem ViewModel) {
        this.itemViewModel = ViewModel;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll, since 0x10 is the only bit this class ever sets. The
        // title text comes from two string resources handed to applyTitle.
        if ((dirtyFlags & 0x10L) != 0) {
            mBindingComponent.getViewStyler().applyBackgroundColor(root, ColorSheet.GRAY_REGULAR, null);
            mBindingComponent.getViewStyler().applyTextColor(title, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().applyTitle(
                title
                , null
                ,  title.getResources().getString(R.string.module_logbook)
                , null
                ,  title.getResources().getString(R.string.logbook_header)
            );
            mBindingComponent.getViewStyler().applyTextStyle(title, Typography.TITLE2, Weight.LIGHT, 0);
        }
    }
}
