/*
 * Binds a DosageItem to a card built on MedicationCardBase. setMedication stores the item and
 * flags it. executeBindings writes its title, time, symptom type and description into four text
 * views and hides layoutCard for invalid items. Styling with fixed colours, fonts, icons and a
 * localized body text is applied through ViewStyler only on the pass after invalidateAll. No
 * LiveData is observed, so changes inside the item appear only after setMedication or
 * invalidateAll.
 */
package app.databinding2;

import com.priveren.lillytogether.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

public class SymptomCardBinding2 extends MedicationCardBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * The root ConstraintLayout from slot 0. The base class has no field for it, so this subclass
     * keeps its own reference for background styling.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView;
    /**
     * Bits: 0x8 means a new item and 0x10 a full invalidation. The -1 start value is replaced in
     * the constructor.
     */
    private long mDirtyFlags = -1L;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // The card and inner layout are found by id into slots 10 and 11 of the 12-slot binding
        // array.
        viewsWithIds.put(R.id.card_symptom, 10);
        viewsWithIds.put(R.id.layout_card, 11);
    }

    public SymptomCardBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }
    private SymptomCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in MedicationCardBase's parameter order. So layoutCard receives
        // slot 1, cardContainer receives the id-found slot 11, and layoutCard is the view whose
        // visibility follows the invalid flag.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[10]
            , (com.priveren.vc.common.widgets.circularview.CircularView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
        );
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.circularView.setTag(null);
        this.layoutCard.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        // Assigned after super returns, because a field of this class cannot be set before the
        // superclass constructor runs. It is set before invalidateAll below, whose pass styles it.
        this.boundView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView.setTag(null);
        this.subtitleView.setTag(null);
        this.arrowView.setTag(null);
        this.bodyView.setTag(null);
        this.captionView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 satisfies both the styling mask and the content mask 0x18, so the first
                // pass styles every view and fills every text.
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
        // Unrecognised ids return false. Only the item setter schedules a rebind.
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
            // 0x8 passes the 0x18 content check but not the 0x10 styling check, so replacing the
            // item rewrites only texts and visibility.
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
            // Snapshot and clear under the lock, so a flag raised by a later setMedication is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String symptomSymptomType = null;
        // Read once into a local, so the whole pass uses one item even if setMedication replaces
        // the field meanwhile.
        logbook.model.DosageItem symptom = medication;
        java.lang.String symptomTitle = null;
        boolean symptomInvalid = false;
        java.lang.String symptomTime = null;
        java.lang.String symptomMPhaseName = null;
        int symptomInvalidVisibility = 0;

        if ((dirtyFlags & 0x18L) != 0) {
            // A null item leaves every string null and invalid false, so the texts are cleared and
            // layoutCard stays visible.
            if (symptom != null) {
                // read medication.getTitle()
                symptomTitle = symptom.getTitle();
                // read medication.getSymptomType()
                symptomSymptomType = symptom.getSymptomType();
                // read medication.getTime()
                symptomTime = symptom.getTime();
                // read medication.getDescription()
                symptomMPhaseName = symptom.getDescription();
                // read medication.isInvalid()
                symptomInvalid = symptom.isInvalid();
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(symptomInvalid) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Invalid items make layoutCard GONE, which removes it from the layout instead of
            // leaving blank space.
            if(symptomInvalid) {
                    symptomInvalidVisibility = android.view.View.GONE;
            }
            else {
                    symptomInvalidVisibility = android.view.View.VISIBLE;
            }
        }

        // static styling, applied once after invalidateAll()
        if((dirtyFlags & 0x10L) != 0) {
                mBindingComponent.getViewStyler().setCircularColor(circularView, ColorSheet.PRIMARY_DEFAULT);
                mBindingComponent.getViewStyler().setTextColor2(titleView, ColorSheet.WHITE);
                mBindingComponent.getViewStyler().setTextStyle(this.titleView, Typography.BODY, Weight.BOLD, 0.0F);
                mBindingComponent.getViewStyler().setImageFromIcon(iconView, iconView.getResources().getString(R.string.module_global), this.iconView.getResources().getString(R.string.arrow_right), ColorSheet.PRIMARY_DEFAULT);
                // The root's background is styled through boundView, the only styled view that is
                // not a MedicationCardBase field.
                mBindingComponent.getViewStyler().setViewGroupColors(boundView, ColorSheet.GRAY_REGULAR, null);
                mBindingComponent.getViewStyler().setTextColor2(subtitleView, ColorSheet.BLACK);
                mBindingComponent.getViewStyler().setTextStyle(this.subtitleView, Typography.CAPTION1, Weight.BOLD, 0.0F);
                // Icons are identified to ViewStyler by a module string plus an icon string, both
                // resolved from the target view's Resources.
                mBindingComponent.getViewStyler().setImageFromIcon(arrowView, arrowView.getResources().getString(R.string.module_logbook), this.arrowView.getResources().getString(R.string.logbook_no_symptoms_icon), ColorSheet.PRIMARY_DEFAULT);
                mBindingComponent.getViewStyler().setTextColor2(bodyView, ColorSheet.BLACK);
                // bodyView gets its text only here, from resources, so it is set once per
                // invalidation and never from the item.
                mBindingComponent.getViewStyler().setTextImage(bodyView, null, bodyView.getResources().getString(R.string.module_logbook), null, this.bodyView.getResources().getString(R.string.logbook_no_Symptoms_today));
                mBindingComponent.getViewStyler().setTextStyle(this.bodyView, Typography.CALLOUT, Weight.NORMAL, 0.0F);
                mBindingComponent.getViewStyler().setTextColor2(captionView, ColorSheet.BLACK_64);
                mBindingComponent.getViewStyler().setTextStyle(this.captionView, Typography.CAPTION1, Weight.NORMAL, 0.0F);
                mBindingComponent.getViewStyler().setTextColor2(footerView, ColorSheet.BLACK_64);
                mBindingComponent.getViewStyler().setTextStyle(this.footerView, Typography.CAPTION1, Weight.NORMAL, 0.0F);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // Example: for an item whose isInvalid() is true, layoutCard becomes GONE while
                // the four texts are still written from that item.
                layoutCard.setVisibility(symptomInvalidVisibility);
                TextViewBindingAdapter.setText(this.titleView, symptomTitle);
                TextViewBindingAdapter.setText(this.subtitleView, symptomTime);
                TextViewBindingAdapter.setText(this.captionView, symptomSymptomType);
                TextViewBindingAdapter.setText(this.footerView, symptomMPhaseName);
        }
    }
}
