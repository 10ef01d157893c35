/*
 * Binds a dashboard summary card. The card, a circular view and four text views get fixed colours
 * and text styles from ViewStyler. The subtitle and value texts show a name and a text read from
 * the MedicationCard that a DosageRowData returns. setSummaryModel sets bit 0x8 and requests a
 * rebind, and invalidateAll sets 0x10. executeBindings restyles on 0x10 and refreshes the two
 * texts when either bit is set; the style variables are only stored.
 */
package ui.binding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import app.design.ViewStyler;
import model.DosageRowData;
import model.MedicationCard;

public class SummaryCardBinding extends DashboardCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 7 is the constraint layout found by its view id; it carries no binding tag, so it is
     * not cleared with setTag(null).
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Stays -1 only until the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.constraintLayout, 7);
    }

    public SummaryCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the root ConstraintLayout, 1 to 6 are the tagged views, and 7 is the
        // id-located layout passed to the superclass as the fifth view.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SummaryCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[4]
                , (com.priveren.vc.common.widgets.circularview.CircularView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
        );
        // executeBindings calls mBindingComponent.getViewStyler() unguarded; this check makes a missing
        // ViewStyler fail at construction.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.cardView.setTag(null);
        this.circularView.setTag(null);
        this.textTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textSubtitle.setTag(null);
        this.textValue.setTag(null);
        this.textLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 passes both the 0x10 and 0x18 masks, so a full rebind restyles and also
            // refreshes the texts.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, and a wrongly typed value throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.weight == variableId) {
            setWeight((com.priveren.digh.ltshared.ui.design.font.Weight) variable);
        } else if (BR.typography == variableId) {
            setTypography((com.priveren.digh.ltshared.ui.design.font.Typography) variable);
        } else if (BR.colorSheet == variableId) {
            setColorSheet((com.priveren.digh.ltshared.ui.design.color.ColorSheet) variable);
        } else if (BR.summaryModel == variableId) {
            setSummaryModel((DosageRowData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * These three setters only store the value; no bit is set and styling uses constants.
     */
    public void setWeight(com.priveren.digh.ltshared.ui.design.font.Weight Weight) {
        this.weight = Weight;
    }

    public void setTypography(com.priveren.digh.ltshared.ui.design.font.Typography Typography) {
        this.typography = Typography;
    }

    public void setColorSheet(com.priveren.digh.ltshared.ui.design.color.ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }

    public void setSummaryModel(DosageRowData SummaryModel) {
        this.dataHolder = SummaryModel;
        synchronized (this) {
            // Starting from 0, flags become 0x8. That passes the 0x18 mask, so both texts refresh,
            // but fails 0x10, so no restyling happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.summaryModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DosageRowData summaryModel = this.dataHolder;
        java.lang.String summaryModelGetMedicationCardValu = null;
        java.lang.String summaryModelGetMedicationCardName = null;
        MedicationCard summaryModelGetMedicationCard = null;

        // Taken on a model change (0x8) or a full rebind (0x10).
        if ((dirtyFlags & 0x18L) != 0) {
            if (summaryModel != null) {
                // read summaryModel.getMedicationCard()
                summaryModelGetMedicationCard = summaryModel.getDosageItemText();
            }
            // If the model or its card is null, both strings stay null and the texts below are
            // cleared.
            if (summaryModelGetMedicationCard != null) {
                // read summaryModel.getMedicationCard().getName()
                summaryModelGetMedicationCardName = summaryModelGetMedicationCard.getName();
                // read summaryModel.getMedicationCard().getValue()
                summaryModelGetMedicationCardValu = summaryModelGetMedicationCard.getText();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Full rebind only; every colour and style here is a fixed constant, not the bound
            // style variables.
            mBindingComponent.getViewStyler().setCardColor(this.cardView, ColorSheet.GRAY_LIGHT);
            mBindingComponent.getViewStyler().setCircularColor(this.circularView, ColorSheet.PRIMARY_DEFAULT);
            mBindingComponent.getViewStyler().setTextColor2(this.textTitle, ColorSheet.WHITE);
            mBindingComponent.getViewStyler().setTextStyle(this.textTitle, Typography.BODY, Weight.BOLD, 0F);
            mBindingComponent.getViewStyler().setTextColor2(this.textSubtitle, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.textSubtitle, Typography.BODY, Weight.LIGHT, 0F);
            mBindingComponent.getViewStyler().setTextColor2(this.textValue, ColorSheet.PRIMARY_DEFAULT);
            mBindingComponent.getViewStyler().setTextStyle(this.textValue, Typography.CAPTION1, Weight.NORMAL, 0F);
            mBindingComponent.getViewStyler().setTextColor2(this.textLabel, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.textLabel, Typography.CAPTION1, Weight.BOLD, 0F);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The card name goes to the subtitle and the card's text to the value view; the title
            // view gets no text here.
            TextViewBindingAdapter.setText(this.textSubtitle, summaryModelGetMedicationCardName);
            TextViewBindingAdapter.setText(this.textValue, summaryModelGetMedicationCardValu);
        }
    }
}
