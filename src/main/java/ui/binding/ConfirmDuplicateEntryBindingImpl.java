/*
 * Styles the confirm-duplicate-entry layout: on a full invalidation it colors the content area and
 * fills the confirm button's text through the binding component's ViewStyler. The variable setters
 * only store their values and set no dirty bits, so after the first pass only invalidateAll runs
 * the styling again.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVM;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

public class ConfirmDuplicateEntryBindingImpl extends ConfirmDuplicateEntryBindingBase {

   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The fragment container is found by its id at index 3; mapBindings is given 4 so indices
        // 0 to 3 fit.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 3);
    }
    /**
     * Only bit 0x4 (full invalidation) is used; -1 keeps hasPendingBindings true until the
     * constructor's invalidateAll runs.
     */
    private long dirtyFlags = -1;

    public ConfirmDuplicateEntryBindingImpl(DataBindingComponent component, View view) {
       this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }
    private ConfirmDuplicateEntryBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Index 0 is the root container, 1 the content layout, 2 the button, 3 the fragment
        // container, which is the one view here whose tag isn't cleared.
        super(component, root, 0
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (FragmentContainerView) bindings[3]
            , (Button) bindings[2]
            );
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.containerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type fails the cast.
        if (BR.colorSheet == variableId) {
                setColorSheet((ColorSheet) variable);
        }
        else if (BR.viewModel == variableId) {
                setViewModel((ConfirmDuplicateEntryVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ConfirmDuplicateEntryVM ViewModel) {
        this.viewModel = ViewModel;
    }
    public void setColorSheet(ColorSheet ColorSheet) {
        this.colorSheet = ColorSheet;
    }

    @Override
    protected void executeBindings() {
        // Copy and clear under the lock so a concurrent invalidateAll is kept for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Neither viewModel nor colorSheet is read here; both calls use fixed colors and string
        // resources.
        if ((dirtyFlags & 0x4L) != 0) {
                    mBindingComponent.getViewStyler().setViewGroupColors(this.contentLayout, null, ColorSheet.WHITE);
                    mBindingComponent.getViewStyler().setButtonContent(this.confirmButton, this.confirmButton.getResources().getString(R.string.commonActionText), null, this.confirmButton.getResources().getString(R.string.confirmButtonText), ColorSheet.BLACK);
        }
    }
}
