/*
 * Binds the review-entry screen's toolbar layout, with the fragment container, toolbar and title
 * view held in inherited fields. The constructor maps four slots, clears binding tags and
 * invalidates. The first executeBindings then paints the root white and the toolbar gray and
 * styles the title through ViewStyler. The setters store the view model, color sheet, typography
 * and weight without raising any dirty bit, and executeBindings reads none of them, so later
 * passes come only from invalidateAll.
 */
package app.databinding2;

import com.priveren.lillytogether.R;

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

public class ReviewEntryBindingImpl extends ToolbarFragmentBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The fragment container is located by its id and lands in slot 3 of the mapped array.
        viewsWithIds.put(R.id.review_entry_nav_fragment, 3);
    }
    // all bits set: everything is bound on the first pass
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ReviewEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private ReviewEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 1 and 2 go, in that order, to the inherited fragment container, toolbar and
        // title fields; slot 0, the root layout, is kept in this class.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        // executeBindings calls mBindingComponent.getViewStyler(), so construction needs a component that
        // provides a ViewStyler.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets bit 0x10 and requests a rebind, so the styling block runs once after construction.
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
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setColorSheet((ColorSheet) variable);
        }
        else if (87 == variableId) {
            setWeight((Weight) variable);
        }
        else if (84 == variableId) {
            setViewModel((com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationVM) variable);
        }
        else if (81 == variableId) {
            setTypography((Typography) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model only. With no dirty bit and no rebind request, a new view model
     * changes nothing on screen.
     */
    @Override
    public void setViewModel(@Nullable com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationVM ViewModel) {
        this.viewModel = ViewModel;
    }
    public void setColorSheet(@Nullable ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }
    public void setTypography(@Nullable Typography typography) {
        // The typography and weight setters write the inherited themedTypography and themedWeight
        // fields, which executeBindings does not read.
        this.themedTypography = typography;
    }
    public void setWeight(@Nullable Weight weight) {
        this.themedWeight = weight;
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
            // Copying and clearing the flags under the lock lets a concurrent invalidateAll set
            // its bit for the following pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            mBindingComponent.getViewStyler().setViewColors(rootLayout, ColorSheet.WHITE, null, null);
            mBindingComponent.getViewStyler().setViewColors(toolbar, ColorSheet.GRAY_REGULAR, null, null);
            mBindingComponent.getViewStyler().setTextColor2(titleText, ColorSheet.BLACK);
            // Receives the title view plus two resource strings, with nulls in the other two
            // positions. The fixed TITLE1 light style is applied after this call.
            mBindingComponent.getViewStyler().setTextImage(
                titleText
                , null
                ,  titleText.getResources().getString(R.string.module_medication_log)
                , null
                ,  titleText.getResources().getString(R.string.review_entry_title)
            );
            mBindingComponent.getViewStyler().setTextStyle(titleText, Typography.TITLE1, Weight.LIGHT, 0);
        }
    }
}
