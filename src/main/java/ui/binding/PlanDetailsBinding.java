/*
 * Binds the plan-details layout from a two-slot array, with a RelativeLayout root in slot 0 and a
 * TextView in slot 1. The two view references are private to this class. The colorSheet,
 * typography, viewModel and weight fields it assigns are inherited from
 * AbstractPlanDetailsBinding. invalidateAll sets bit 16 and requests a rebind; executeBindings
 * then clears the flags and, if bit 16 was set, gives the TextView a fixed color and text style
 * through the ViewStyler.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.samd.ui.dashboard.plandetails.PlanDetailsVM;
import com.priveren.lillytogether.BR;

public class PlanDetailsBinding extends AbstractPlanDetailsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags;

    private final RelativeLayout rootLayout;
    private final TextView textView;

    public PlanDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PlanDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing in this layout is observed, which is also why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Runs before any view is touched, so a missing binding component fails at construction
        // rather than inside executeBindings.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The setters only store their argument. A value of the wrong type fails the cast with
        // ClassCastException, and an unknown id returns false.
        if (BR.colorSheet == variableId) {
            this.setColorSheet((ColorSheet) variable);
        } else if (BR.weight == variableId) {
            this.setWeight((Weight) variable);
        } else if (BR.viewModel == variableId) {
            this.setViewModel((PlanDetailsVM) variable);
        } else {
            if (BR.typography != variableId) {
                return false;
            }

            this.setTypography((Typography) variable);
        }

        return true;
    }

    public void setColorSheet(ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }

    public void setTypography(Typography typography) {
        this.typography = typography;
    }

    public void setViewModel(PlanDetailsVM viewModel) {
        this.viewModel = viewModel;
    }

    public void setWeight(Weight weight) {
        this.weight = weight;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed together under the lock, so an invalidateAll on another
        // thread is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Example: right after construction the flags are 16, 16 & 16 is nonzero, and the text is
        // styled. A later pass with flags 0 skips both calls.
        if ((dirtyFlags & 16) != 0) {
            mBindingComponent.getViewStyler().setTextColor2(this.textView, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.textView, Typography.TITLE1, Weight.LIGHT, 0.0F);
        }

    }
}
