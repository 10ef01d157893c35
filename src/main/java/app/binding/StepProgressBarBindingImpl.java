/*
 * Concrete binding for the step progress bar layout. It maps six views and, at construction,
 * checks that the binding component supplies a ViewStyler. On a full pass it uses that ViewStyler
 * to set the icon image and the check mark colour. It observes no fields, and its single dirty bit
 * 0x2 is set by invalidateAll and taken and cleared by executeBindings under the lock.
 */
package app.binding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.vc.common.widgets.stepprogressbar.CheckMark;
import com.priveren.vc.common.widgets.stepprogressbar.StepProgressBarInternal;

public class StepProgressBarBindingImpl extends StepProgressBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3, 4 and 5 are found by resource id; slots 0 to 2 are the root and two tagged
        // views.
        sViewsWithIds.put(R.id.progress_frame, 3);
        sViewsWithIds.put(R.id.step_progress, 4);
        sViewsWithIds.put(R.id.body_layout, 5);
    }

    public StepProgressBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StepProgressBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root of the layout, becomes the header layout.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[3]
            , (StepProgressBarInternal) bindings[4]
            , (CheckMark) bindings[1]
            );
        // Construction fails here unless the component supplies a ViewStyler, which every styling
        // call below depends on.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        // Only the root and the two tagged views carry binding tags to clear.
        this.headerLayout.setTag(null);
        this.iconView.setTag(null);
        this.checkMark.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only; the pass below uses the fixed ColorSheet.PRIMARY_DEFAULT rather than
     * this field.
     */
    public void setColorSheet(ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the all-ones starting value, so the first pass sees only 0x2 and runs
            // the styling block.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag: 0x2L everything is invalid
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the first pass the bits stay 0 until invalidateAll is called again, because no
        // setter here sets any bit.
        if ((dirtyFlags & 0x2L) != 0) {
            // The same string resource is given as both the image and the fallback argument.
            mBindingComponent.getViewStyler().setImageWithFallback(this.iconView,this.iconView.getResources().getString(R.string.step_progress_icon),this.iconView.getResources().getString(R.string.step_progress_icon));
            mBindingComponent.getViewStyler().setCheckMarkColor(this.checkMark,ColorSheet.PRIMARY_DEFAULT);
        }
    }


}
