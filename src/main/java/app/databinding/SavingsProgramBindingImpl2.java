/*
 * Binds the savings-program card: a SavingsProgramVM supplies its subheadline and headline, and
 * every text view and icon gets fixed colours, fonts and content descriptions.
 * setSavingsProgramViewModel marks bit 8 and invalidateAll marks bit 16. executeBindings takes and
 * clears the bits under the lock, sets the two texts when either bit is set (mask 24) and applies
 * styling only for bit 16. valueText and amountText are styled here but never given text.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVM;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.design.ViewStyler;

public class SavingsProgramBindingImpl2 extends SavingsProgramBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the view with id middle_guideline is found by id, and it goes into slot 8 of the nine
     * slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Begins as all ones, then becomes 16 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.middle_guideline, 8);
    }

    public SavingsProgramBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SavingsProgramBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is zero, so no child binding or observable reports changes and
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (CardView) bindings[0], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4], (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[2], (Guideline) bindings[8]);
        // Fails early without a binding component, because the styling pass calls
        // mBindingComponent.getViewStyler().
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.card.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.amountText.setTag(null);
        this.descriptionText.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.chevronIcon.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone covers both masks read in executeBindings, 16 and 24.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the value only: it sets no dirty bit and requests no rebind, and binding uses fixed
     * constants rather than this field.
     */
    public void setColorSheet(ColorSheet color) {
        this.color = color;
    }

    public void setTypography(Typography typography) {
        this.typography = typography;
    }

    public void setWeight(Weight weight) {
        this.weight = weight;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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

            this.setSavingsProgramViewModel((SavingsProgramVM) variable);
        }

        return true;
    }

    @Override
    public void setSavingsProgramViewModel(SavingsProgramVM savingsProgramViewModel) {
        this.savingsProgramViewModel = savingsProgramViewModel;
        synchronized (this) {
            // Example: bit 8 gives 8 & 24 = 8, so both texts are rebound, while 8 & 16 = 0 leaves
            // styling untouched.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String headline = null;
        String subheadline = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SavingsProgramVM viewModel = this.savingsProgramViewModel;
        // With no view model both strings stay null, and the following block still runs, which
        // clears both texts.
        if ((dirtyFlags & 24L) != 0L && viewModel != null) {
            headline = viewModel.getHeadline();
            subheadline = viewModel.getSubheadline();
        }

        if ((dirtyFlags & 24L) != 0L) {
            // The subheadline goes to titleText and the headline to descriptionText.
            TextViewBindingAdapter.setText(this.titleText, subheadline);
            TextViewBindingAdapter.setText(this.descriptionText, headline);
        }

        // Fixed styling, applied only after invalidateAll()
        if ((dirtyFlags & 16L) != 0L) {
            mBindingComponent.getViewStyler().setTextColor(this.titleText, ColorSheet.PRIMARY_DEFAULT);
            mBindingComponent.getViewStyler().setFont(this.titleText, Typography.CAPTION2, Weight.BOLD, 0.0F);
            mBindingComponent.getViewStyler().setTextColor(this.valueText, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().setFont(this.valueText, Typography.HEADLINE, Weight.LIGHT, 0.0F);
            mBindingComponent.getViewStyler().setTextColor(this.amountText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setFont(this.amountText, Typography.CAPTION2, Weight.NORMAL, 0.0F);
            mBindingComponent.getViewStyler().setTextColor(this.descriptionText, ColorSheet.PRIMARY_DEFAULT);
            mBindingComponent.getViewStyler().setFont(this.descriptionText, Typography.CAPTION2, Weight.BOLD, 0.0F);
            // Each icon gets a null first argument and a content description from string
            // resources.
            mBindingComponent.getViewStyler().setImageDescription(this.leftIcon, null, this.leftIcon.getResources().getString(R.string.card_on_interest_icon_description));
            mBindingComponent.getViewStyler().setImageDescription(this.rightIcon, null, this.rightIcon.getResources().getString(R.string.card_on_savings_icon_description));
            mBindingComponent.getViewStyler().setImageDescription(this.chevronIcon, null, this.chevronIcon.getResources().getString(R.string.card_view_program_steps_description));
        }
    }
}
