/*
 * Binds a savings-program card with eight text views to a SavingsProgramVM. The card detail is
 * reached through a chain of getters, any of which may yield null, and its title, amount, percent
 * and goal fill four of the texts. Dirty bits record pending work: 0x8 for a new view model and
 * 0x10 for a full invalidate. executeBindings takes and clears the bits under the instance lock.
 * It restyles the card and all text views only on 0x10, and rewrites the four texts when either
 * bit is set.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVM;
import app.design.ViewStyler;
import enrollment.CardDetail;
import enrollment.Enrolled;
import enrollment.EnrolledText;
import enrollment.Other;
import enrollment.SavingsProgram;

public class SavingsProgramBinding5 extends SavingsProgramBinding4 {


    /** Included layouts */
    private static final ViewDataBinding.IncludedLayouts NO_BINDING_INFO = null;

    /** View ids */
    private static final SparseIntArray NO_BINDING_IDS = null;

    /** Dirty flags */
    private long dirtyFlags = -1;
    /** Mutators */
    public void setColorSheet(ColorSheet colorSheet) {

        // Only stores the value, as do the two setters below: no dirty bit is set, no rebind is
        // requested, and executeBindings styles from fixed constants instead.
        this.colorSheet = colorSheet;
    }
    public void setTypography(Typography typography) {

        this.typography = typography;
    }
    public void setFontWeight(Weight weight) {

        this.weight = weight;
    }



    @Override
    public void setVm(SavingsProgramVM vm1) {
        this.viewModel = vm1;
        synchronized (this) {
            // 0x8 falls inside the 0x18 text mask but not the 0x10 style test, so a new view model
            // rewrites the four texts without restyling anything.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Unknown variable ids return false, which tells the caller this layout does not hold that
        // variable.
        if (BR.weight == variableId) {
            setFontWeight((Weight) variable);
        } else if (BR.typography == variableId) {
            setTypography((Typography) variable);
        } else if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) variable);
        } else if (BR.vm == variableId) {
            setVm((SavingsProgramVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Constructs a binding instance for the given component and view subtree.
     *
     * @param component           {@link DataBindingComponent}
     * @param view                Root view of the bound layout
     */
    public SavingsProgramBinding5(final DataBindingComponent component, final View view) {
        // Nine views are found through their binding tags: the card at index 0 and eight text
        // views at indices 1 to 8.
        this(component, view, mapBindings(component, view, 9, NO_BINDING_INFO, NO_BINDING_IDS));
    }

    /**
     * Constructs a binding instance for the given component and view subtree.
     *
     * @param component           {@link DataBindingComponent}
     * @param view                Root view of the bound layout
     * @param bindings            Source of child binding instances
     */
    private SavingsProgramBinding5(final DataBindingComponent component, final View view, final Object[] bindings) {
        // The indices follow the parent constructor's parameter order, not index order, so
        // reordering them would change which text view each field holds.
        super(component, view, 0, (CardView) bindings[0]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[4]
        );
        // Required because every styling step in executeBindings goes through
        // mBindingComponent.getViewStyler().
        ensureBindingComponentIsNotNull(ViewStyler.class);
        super.card.setTag(null);
        super.titleText.setTag(null);
        super.amountText.setTag(null);
        super.percentText.setTag(null);
        super.goalText.setTag(null);
        super.statusText.setTag(null);
        super.dateText.setTag(null);
        super.descriptionText.setTag(null);
        super.footerText.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with 0x10, which passes both the style test and the 0x18 text
        // mask on the first pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks this binding dirty.
        return false;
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
            dirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // Get the dirty flags, then reset them, in case data changes during execution
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SavingsProgramVM vm = this.viewModel;
        String contentCardTitle = null;
        String contentCardAmount = null;
        String contentCardPercent = null;
        String contentCardGoal = null;

        // Walk down to the card details; any step may be missing
        if ((dirtyFlags & 0x18L) != 0L) {
            // When neither bit is set this walk is skipped and the four strings stay null, but
            // they are not applied either, since the text step below uses the same 0x18 mask.
            SavingsProgram savingsProgram = null;
            if (vm != null) {
                savingsProgram = vm.getSavingsProgram();
            }

            Other linkDataAccount = null;
            if (savingsProgram != null) {
                linkDataAccount = savingsProgram.getOther();
            }

            Enrolled dataOther = null;
            if (linkDataAccount != null) {
                dataOther = linkDataAccount.getEnrolled();
            }

            EnrolledText dataEnrolled = null;
            if (dataOther != null) {
                dataEnrolled = dataOther.getEnrolledText();
            }

            CardDetail contentCard = null;
            if (dataEnrolled != null) {
                contentCard = dataEnrolled.getCardDetail();
            }
            // Only a complete chain fills the strings; a break at any level, such as a null view
            // model, leaves all four null.
            if (contentCard != null) {
                contentCardPercent = contentCard.getPercent();
                contentCardTitle = contentCard.getTitle();
                contentCardAmount = contentCard.getAmount();
                contentCardGoal = contentCard.getGoal();
            }
        }

        if ((dirtyFlags & 0x10L) != 0L) {
            // The card style name is read from a string resource; the other arguments are fixed.
            mBindingComponent.getViewStyler().applyCardStyle(card, card.getResources().getString(R.string.cardStyle), null, null, null, ColorSheet.BLACK_10, null, 1f);
            mBindingComponent.getViewStyler().applyColor(titleText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().applyFont(titleText, Typography.BODY, Weight.BOLD, 0F);
            mBindingComponent.getViewStyler().applyColor(amountText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().applyFont(amountText, Typography.BODY, Weight.BOLD, 0F);
            mBindingComponent.getViewStyler().applyColor(percentText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().applyFont(percentText, Typography.BODY, Weight.BOLD, 0F);
            mBindingComponent.getViewStyler().applyColor(goalText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().applyFont(goalText, Typography.BODY, Weight.BOLD, 0F);
            mBindingComponent.getViewStyler().applyColor(statusText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().applyFont(statusText, Typography.BODY, Weight.LIGHT, 0F);
            mBindingComponent.getViewStyler().applyColor(dateText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().applyFont(dateText, Typography.BODY, Weight.LIGHT, 0F);
            mBindingComponent.getViewStyler().applyColor(descriptionText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().applyFont(descriptionText, Typography.BODY, Weight.LIGHT, 0F);
            mBindingComponent.getViewStyler().applyColor(footerText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().applyFont(footerText, Typography.BODY, Weight.LIGHT, 0F);
        }
        // Uses the same mask as the lookup above, so these values were just computed; the other
        // four text views only ever receive styling.
        if ((dirtyFlags & 0x18L) != 0L) {

                TextViewBindingAdapter.setText(titleText, contentCardTitle);
                TextViewBindingAdapter.setText(amountText, contentCardAmount);
                TextViewBindingAdapter.setText(percentText, contentCardPercent);
                TextViewBindingAdapter.setText(goalText, contentCardGoal);
        }
    }
}
