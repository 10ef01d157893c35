/*
 * Builds the unable-to-set-up binding from a four-slot array: slot 0 holds the ConstraintLayout
 * root, slot 1 the title, slot 2 the body and slot 3 the button. It styles these views once per
 * full invalidation. invalidateAll sets bit 16 and requests a rebind. executeBindings swaps the
 * flags for 0 under the lock and, when bit 16 is present, sets the button style and content and
 * the color, text and style of both text views through the ViewStyler. The variables accepted by
 * setVariable are stored but never read while binding.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.samd.ui.setupplan.medicationAvailable.unableToSetUp.UnableToSetUpPlanVM;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

public class UnableToSetUpPlanBindingImpl extends UnableToSetUpPlanBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags;

    private final ConstraintLayout rootLayout;

    public UnableToSetUpPlanBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UnableToSetUpPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view is cast straight from its slot, so a layout that has a different view type in
        // a slot fails here with ClassCastException.
        super(bindingComponent, root, 0, (Button) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        // Checked early because every styling call in executeBindings goes through
        // mBindingComponent.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.actionButton.setTag((Object) null);

        // The root is kept in a private field because the parent type has no field for it, and its
        // tag is cleared like the others.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);

        this.bodyText.setTag((Object) null);
        this.titleText.setTag((Object) null);

        setRootTag(root);
        // Replaces the temporary -1 with 16 and schedules the first binding pass.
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
        // Dispatches by BR id in the order weight, typography, colorSheet, viewModel. Any other id
        // returns false and stores nothing.
        if (BR.weight == variableId) {
            this.setWeight((Weight) variable);
        } else if (BR.typography == variableId) {
            this.setTypography((Typography) variable);
        } else if (BR.colorSheet == variableId) {
            this.setColorSheet((ColorSheet) variable);
        } else {
            if (BR.viewModel != variableId) {
                return false;
            }

            this.setViewModel((UnableToSetUpPlanVM) variable);
        }

        return true;
    }

    @Override
    public void setViewModel(UnableToSetUpPlanVM viewModel) {
        this.viewModel = viewModel;
    }

    public void setColorSheet(ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }

    public void setTypography(Typography typography) {
        this.typography = typography;
    }

    public void setWeight(Weight weight) {
        this.weight = weight;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // No step here depends on the variables, so only bit 16 matters: flags 16 run all eight
        // styling calls and flags 0 run none.
        if ((dirtyFlags & 16) != 0) {
            mBindingComponent.getViewStyler().setButtonStyle(this.actionButton, this.actionButton.getResources().getString(R.string.buttonLabel));
            mBindingComponent.getViewStyler().setButtonContent(this.actionButton, this.actionButton.getResources().getString(R.string.commonLabel), this.actionButton.getResources().getString(R.string.unableToSetUpButtonLabel), null, null);
            mBindingComponent.getViewStyler().setTextColor2(this.bodyText, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().setTextImage(this.bodyText, null, this.bodyText.getResources().getString(R.string.commonLabel), null, this.bodyText.getResources().getString(R.string.unableToSetUpBodyLabel));
            mBindingComponent.getViewStyler().setTextStyle(this.bodyText, Typography.BODY, Weight.LIGHT, 0.0F);
            mBindingComponent.getViewStyler().setTextColor2(this.titleText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextImage(this.titleText, null, this.titleText.getResources().getString(R.string.commonLabel), null, this.titleText.getResources().getString(R.string.unableToSetUpTitleLabel));
            mBindingComponent.getViewStyler().setTextStyle(this.titleText, Typography.TITLE1, Weight.LIGHT, 0.0F);
        }

    }
}
