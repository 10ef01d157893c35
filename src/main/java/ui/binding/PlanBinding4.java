/*
 * Binds a fixed plan card. Five views are taken from the layout, with the CardView itself as the
 * root in slot 0, cleared of their lookup tags and styled once through the component's ViewStyler.
 * Only invalidateAll sets a dirty bit (0x10), and executeBindings has just the one styling block
 * built from string resources and constants. So none of the four variables, the view model
 * included, changes what is shown.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.samd.ui.dashboard.plan.PlanVM;
import com.priveren.lillytogether.BR;

public class PlanBinding4 extends AbstractPlanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // it is used to force the data bindings update
    private long mDirtyFlags = -1L;

    public PlanBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 card (also the root), 1 icon, 2 subtitle text, 3 title text and
        // 4 action button. With no include or id map, all are found by binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PlanBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (CardView) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Every styling call uses mBindingComponent.getViewStyler(), so a component without ViewStyler must
        // fail here, not mid-bind.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        // Only the five bound views have tags to clear, and there is no separate root field
        // because the root is the card.
        this.actionButton.setTag(null);
        this.cardView.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed because 0x10 is the only bit this class ever sets.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending only between construction or invalidateAll and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, and a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.weight == variableId) {
            setWeight((Weight) variable);
        }
        else if (BR.typography == variableId) {
            setTypography((Typography) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.priveren.vc.samd.ui.dashboard.plan.PlanVM) variable);
        }
        else if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlanVM viewModel) {
        // Stores the view model without marking anything dirty or requesting a rebind, and
        // executeBindings does not read it.
        this.viewModel = viewModel;
    }
    /**
     * Like setViewModel, these three setters only store their values.
     */
    public void setColorSheet(@Nullable ColorSheet ColorSheet) {
        this.colorSheet = ColorSheet;
    }
    public void setTypography(@Nullable Typography Typography) {
        this.typography = Typography;
    }
    public void setWeight(@Nullable Weight Weight) {
        this.weight = Weight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (local field count 0), so notifications are ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so an invalidateAll during the pass schedules
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With flags 0x10, from construction or invalidateAll, every call below runs. With 0, as
        // on a second executeBindings with nothing invalidated, no view is touched.
        if ((dirtyFlags & 0x10L) != 0) {

            mBindingComponent.getViewStyler().setButtonStyle(this.actionButton, actionButton.getResources().getString(com.priveren.lillytogether.R.string.planButtonText));
            mBindingComponent.getViewStyler().setButtonContent(this.actionButton, actionButton.getResources().getString(com.priveren.lillytogether.R.string.planLabel), actionButton.getResources().getString(com.priveren.lillytogether.R.string.planButtonLabel), null, null);
            mBindingComponent.getViewStyler().setCardColor(this.cardView, ColorSheet.PRIMARY_LIGHT);
            // The button content, this icon and the subtitle all read planLabel, so changing that
            // resource changes all three together.
            mBindingComponent.getViewStyler().setImageFromIcon(this.iconImage, iconImage.getResources().getString(com.priveren.lillytogether.R.string.planLabel), iconImage.getResources().getString(com.priveren.lillytogether.R.string.planIconLabel), ColorSheet.PRIMARY_DEFAULT);
            mBindingComponent.getViewStyler().setTextColor2(this.titleText, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().setTextStyle(this.titleText, Typography.CALLOUT, Weight.LIGHT, 0.0f);
            mBindingComponent.getViewStyler().setTextColor2(this.subtitleText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextImage(this.subtitleText, null, subtitleText.getResources().getString(com.priveren.lillytogether.R.string.planLabel), null, subtitleText.getResources().getString(com.priveren.lillytogether.R.string.planSubtitleLabel));
            mBindingComponent.getViewStyler().setTextStyle(this.subtitleText, Typography.BODY, Weight.BOLD, 0.0f);
        }
    }
}
