/*
 * Binds the logging-disabled screen's two buttons and two text views to fixed ViewStyler styles.
 * No variable set here marks anything dirty and no field is observed. executeBindings therefore
 * does real work only on the full-rebind bit: once after construction and again whenever
 * invalidateAll is called.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.samd.ui.setupplan.permissions.LoggingDisabledVM;
import app.design.ViewStyler;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

public class LoggingDisabledBinding extends AbstractLoggingDisabledBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 5, the content layout, is located by its view id rather than by a binding tag. That is
     * why it is not cleared with setTag(null) below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.contentLayout, 5);
    }

    private final ConstraintLayout mboundView0;
    /**
     * Stays -1 only until the constructor's invalidateAll sets it to 16, the only bit any code
     * here sets or tests.
     */
    private long mDirtyFlags = -1;

    public LoggingDisabledBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root ConstraintLayout, 1 to 4 are the tagged texts and buttons, and
        // 5 is the content layout found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LoggingDisabledBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so no observable fields are registered. bindings[4] becomes the
        // primary button, bindings[3] the secondary, bindings[2] the title and bindings[1] the
        // body.
        super(bindingComponent, root, 0, (Button) bindings[4], (Button) bindings[3], (LinearLayout) bindings[5],
                (TextView) bindings[2], (TextView) bindings[1]);
        // executeBindings calls mBindingComponent.getViewStyler() unguarded, so a missing ViewStyler fails
        // here instead of during the first rebind.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        titleText.setTag(null);
        bodyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 (0x10) is the full-rebind bit tested in executeBindings.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. Each branch casts, so a value of the wrong type throws
        // ClassCastException.
        if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) variable);
        } else if (BR.weight == variableId) {
            setWeight((Weight) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((LoggingDisabledVM) variable);
        } else if (BR.typography == variableId) {
            setTypography((Typography) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(LoggingDisabledVM viewModel) {
        // Only stores the view model: no dirty bit, no rebind, and executeBindings never reads it.
        this.viewModel = viewModel;
    }

    /**
     * The style setters likewise only store; the views are styled from constants.
     */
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change notification can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Restyles both buttons from string resources and gives the title and body fixed colours
        // and text styles.
        if ((dirtyFlags & 16) != 0) {
            mBindingComponent.getViewStyler().setButtonStyle(primaryButton, primaryButton.getResources().getString(R.string.primaryButtonText));
            mBindingComponent.getViewStyler().setButtonStyle(secondaryButton, secondaryButton.getResources().getString(R.string.buttonText));
            mBindingComponent.getViewStyler().setTextColor2(titleText, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().setTextStyle(titleText, Typography.BODY, Weight.LIGHT, 0F);
            mBindingComponent.getViewStyler().setTextColor2(bodyText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(bodyText, Typography.TITLE1, Weight.LIGHT, 0F);
        }
    }
}
