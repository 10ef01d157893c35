/*
 * Binds one DosageItem to a logbook card. setMedication stores the item and marks it dirty.
 * executeBindings then copies its title, time, dose amount, unit and description into text views,
 * picks the container padding from the compact flag, and hides a layout for invalid items. Nothing
 * is observed, so the card only changes when setMedication or invalidateAll is called again. A
 * separate one-time pass, run only after invalidateAll, applies fixed colours, fonts, icons and a
 * localized label through the ViewStyler component.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.lillytogether.R;
import content.DosageContent;
import logbook.model.DosageItem;

public class MedicationCardBinding extends AbstractLogbookDosageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Bits in use: 0x8 means a new item was set, and 0x10 means a full rebind and restyle. The -1
     * start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    static {
        includedLayouts = null;
        // Views that have Android ids but no binding expression are located by id into slots 11
        // and 12 of the 13-slot array that mapBindings fills.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.card_medication, 11);
        viewsWithIds.put(R.id.layout_card, 12);
    }

    public MedicationCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }
    private MedicationCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are declared because the item is read directly, not through
        // LiveData. That is also why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.priveren.vc.common.widgets.circularview.CircularView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
        );
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        // Clears the binding tags that mapBindings used to find these views, now that the
        // references are stored.
        this.cardContainer.setTag(null);
        this.circularView.setTag(null);
        this.dosageLayout.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.unitIcon.setTag(null);
        this.unitView.setTag(null);
        this.dateLabel.setTag(null);
        this.alertLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 matches both the content mask 0x18 and the styling mask 0x10, so one
                // invalidation both fills the texts and styles the views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. Only the item id 42 schedules a rebind; the other three
        // setters just store their value.
        if (81 == variableId) {
            setTypography((com.priveren.digh.ltshared.ui.design.font.Typography) variable);
        }
        else if (87 == variableId) {
            setWeight((com.priveren.digh.ltshared.ui.design.font.Weight) variable);
        }
        else if (19 == variableId) {
            setSheet((com.priveren.digh.ltshared.ui.design.color.ColorSheet) variable);
        }
        else if (42 == variableId) {
            setMedication((logbook.model.DosageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public void setSheet(@Nullable com.priveren.digh.ltshared.ui.design.color.ColorSheet Sheet) {
        this.sheet = Sheet;
    }

    public void setMedication(@Nullable logbook.model.DosageItem Medication) {
        this.medication = Medication;
        synchronized(this) {
            // Setting 0x8 without 0x10 refreshes content only: 0x8 & 0x18 is nonzero but 0x8 &
            // 0x10 is zero, so styling is skipped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public void setTypography(@Nullable com.priveren.digh.ltshared.ui.design.font.Typography Typography) {
        this.typography = Typography;
    }
    public void setWeight(@Nullable com.priveren.digh.ltshared.ui.design.font.Weight Weight) {
        this.weight = Weight;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock, so a setMedication arriving after this point survives
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String medicationLoggedDate = null;
        // Read once into a local, so the whole pass works from one item even if the field is
        // replaced meanwhile.
        DosageItem medication = this.medication;
        java.lang.String medicationName = null;
        java.lang.String medicationDoseAmt = null;
        int medicationInvalidVisibility = 0;
        java.lang.String medicationDoseUnit = null;
        DosageContent medicationDosageContent = null;
        java.lang.String medicationDevAlert = null;
        boolean medicationInvalid = false;
        boolean medicationCompact = false;
        float cardDimension = 0.0f;

        // With a null item every content value keeps its default: null texts, compact false and
        // invalid false. The card then shows empty text, the larger padding and a visible dosage
        // layout.
        if ((dirtyFlags & 0x18L) != 0) {
            if (medication != null) {
                // read medication.getTitle()
                medicationName = medication.getTitle();
                // read medication.getTime()
                medicationLoggedDate = medication.getTime();
                // read medication.isCompact()
                medicationCompact = medication.isCompact();
                // read medication.getDosageContent()
                medicationDosageContent = medication.getDosageContent();
                // read medication.getDescription()
                medicationDevAlert = medication.getDescription();
                // read medication.isInvalid()
                medicationInvalid = medication.isInvalid();
                // read medication.getDoseUnit()
                medicationDoseUnit = medication.getDoseUnit();
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(medicationCompact) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(medicationInvalid) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        // read medication.isCompact() ? @dimen/margin_padding_0 : @dimen/margin_padding_4
        cardDimension = cardContainer.getResources().getDimension(medicationCompact ? R.dimen.margin_padding_0 : R.dimen.margin_padding_4);
            // Invalid items hide dosageLayout with GONE, which also removes its space from the
            // layout. Valid or missing items keep it VISIBLE.
            if(medicationInvalid) {
                medicationInvalidVisibility = android.view.View.GONE;
            }
            else {
                medicationInvalidVisibility = android.view.View.VISIBLE;
            }
            // The amount is read through DosageContent, so null content leaves the amount text
            // empty even when the item exists.
            if (medicationDosageContent != null) {
                // read medication.getDosageContent().getAmount()
                medicationDoseAmt = medicationDosageContent.getAmount();
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
                // All content writes share one mask, so padding, visibility and all five texts
                // always change together from the same item snapshot.
                ViewBindingAdapter.setPadding(cardContainer, cardDimension);
                dosageLayout.setVisibility(medicationInvalidVisibility);
                TextViewBindingAdapter.setText(this.titleView, medicationName);
                TextViewBindingAdapter.setText(this.subtitleView, medicationDoseAmt);
                TextViewBindingAdapter.setText(this.unitView, medicationDoseUnit);
                TextViewBindingAdapter.setText(this.dateLabel, medicationLoggedDate);
                TextViewBindingAdapter.setText(this.alertLabel, medicationDevAlert);
        }
        // static styling, applied once after invalidateAll()
        if((dirtyFlags & 0x10L) != 0) {
                // Uses fixed ColorSheet, Typography and Weight constants plus string resources
                // looked up from each view's Resources, so it only needs repeating after
                // invalidateAll.
                mBindingComponent.getViewStyler().setBackground(cardContainer, ColorSheet.GRAY_REGULAR, null);
                mBindingComponent.getViewStyler().setCircleColor(circularView, ColorSheet.PRIMARY_DEFAULT);
                mBindingComponent.getViewStyler().setTextColor(titleView, ColorSheet.WHITE);
                mBindingComponent.getViewStyler().setFont(this.titleView, Typography.BODY, Weight.BOLD, 0.0F);
                // Icons are identified to ViewStyler by a module string plus an icon string, both
                // resolved from the target view's Resources.
                mBindingComponent.getViewStyler().setIcon(iconView, iconView.getResources().getString(R.string.module_logbook), this.iconView.getResources().getString(R.string.logbook_dosage_logged_icon), ColorSheet.PRIMARY_DEFAULT);
                mBindingComponent.getViewStyler().setTextColor(subtitleView, ColorSheet.BLACK_64);
                mBindingComponent.getViewStyler().setFont(this.subtitleView, Typography.CALLOUT, Weight.NORMAL, 0.0F);
                mBindingComponent.getViewStyler().setTextColor(valueView, ColorSheet.BLACK);
                mBindingComponent.getViewStyler().setLocalizedText(valueView, null, valueView.getResources().getString(R.string.module_logbook), null, this.valueView.getResources().getString(R.string.logbook_dosage_logged_title));
                mBindingComponent.getViewStyler().setFont(this.valueView, Typography.CALLOUT, Weight.NORMAL, 0.0F);
                mBindingComponent.getViewStyler().setIcon(unitIcon, unitIcon.getResources().getString(R.string.module_global), this.unitIcon.getResources().getString(R.string.arrow_right), ColorSheet.PRIMARY_DEFAULT);
                mBindingComponent.getViewStyler().setTextColor(unitView, ColorSheet.BLACK_64);
                mBindingComponent.getViewStyler().setFont(this.unitView, Typography.CAPTION1, Weight.NORMAL, 0.0F);
                mBindingComponent.getViewStyler().setTextColor(dateLabel, ColorSheet.BLACK);
                mBindingComponent.getViewStyler().setFont(this.dateLabel, Typography.CAPTION1, Weight.BOLD, 0.0F);
                mBindingComponent.getViewStyler().setTextColor(alertLabel, ColorSheet.BLACK_64);
                mBindingComponent.getViewStyler().setFont(this.alertLabel, Typography.CAPTION1, Weight.NORMAL, 0.0F);
        }
    }
}
