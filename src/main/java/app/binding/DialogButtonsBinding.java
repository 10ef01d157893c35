/*
 * Styles a dialog with two buttons and three text views using fixed resources and constants
 * through the ViewStyler in the binding component. All six views carry binding tags, so
 * mapBindings fills slots 0 to 5 and no id table is needed. A single dirty bit (8) is set by
 * invalidateAll, and executeBindings clears the mask before applying labels, colours and text
 * styles when that bit was set. The sheet, weight and typography setters store values but mark
 * nothing dirty, so styling reruns only on invalidateAll.
 */
package app.binding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

import app.design.ViewStyler;

public class DialogButtonsBinding extends DialogBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts as all ones and is reset to 8 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public DialogButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 5 positive, 4 negative, 0 root, 2 title, 3 body and 1 footer, matching the
        // base constructor's parameter order.
        super(bindingComponent, root, 0
          , (Button) bindings[5]
                , (Button) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        // Fails at construction if the component is null, because every styling call goes through
        // getViewStyler.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, and a wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.colorSheet == variableId) {
            setSheet((ColorSheet) variable);
        }
        else if (BR.weight == variableId) {
            setWeight((Weight) variable);
        }
        else if (BR.typography == variableId) {
            setTypography((Typography) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSheet(@Nullable ColorSheet Sheet) {
        this.mSheet = Sheet;
    }

    public void setTypography(@Nullable Typography Typography) {
        this.mTypography = Typography;
    }

    public void setWeight(@Nullable Weight Weight) {
        this.mWeight = Weight;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a concurrent invalidateAll set bit 8 again and get its
            // own pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // Both buttons get the same label string, each read through its own button's
                // resources.
                mBindingComponent.getViewStyler().setButtonStyle(this.positiveButton, this.positiveButton.getResources().getString(R.string.dialogButtonText));
                mBindingComponent.getViewStyler().setButtonStyle(this.negativeButton, this.negativeButton.getResources().getString(R.string.dialogButtonText));
                mBindingComponent.getViewStyler().setTextColor2(this.titleText, ColorSheet.BLACK_38);
                mBindingComponent.getViewStyler().setTextStyle(this.titleText, Typography.BODY, Weight.NORMAL, 0.0f);
                mBindingComponent.getViewStyler().setTextColor2(this.bodyText, ColorSheet.BLACK_38);
                mBindingComponent.getViewStyler().setTextStyle(this.bodyText, Typography.BODY, Weight.NORMAL, 0.0f);
                // The footer uses a different colour constant from the title and body, which share
                // one.
                mBindingComponent.getViewStyler().setTextColor2(this.footerText, ColorSheet.BLACK);
                mBindingComponent.getViewStyler().setTextStyle(this.footerText, Typography.BODY, Weight.NORMAL, 0.0f);
        }
    }


}
