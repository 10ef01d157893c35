/*
 * Turns one DosageItem into the texts, padding and indicator state of a logbook card, and styles
 * the card's views through the binding component's ViewStyler. Each setter records what changed as
 * a bit in mDirtyFlags under the binding's lock and then asks for a rebind. executeBindings()
 * takes and clears those bits in one locked step, then updates only the views whose mask matches.
 * Bit 0x8 means a new dosage and 0x10 a full rebind, and every dosage mask is 0x18, so a full
 * rebind also rewrites all dosage-driven views.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.lillytogether.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.design.ViewStyler;
import app.medication.Medication;
import logbook.model.DosageItem;

/**
 * Binds one logbook card from a single DosageItem. Styling is fixed and applied only on a full
 * rebind, while the dosage drives the texts, the card padding and the indicator.
 */
public class LogbookCardBinding extends ItemCardBaseBinding {

    /**
     * There are no included layouts, so mapBindings() resolves only this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views 11 and 12 have ids but no binding expressions, so they are found by id. The
        // bindings array has 13 slots to cover indices 0 to 12.
        sViewsWithIds.put(R.id.card_medication, 11);
        sViewsWithIds.put(R.id.layout_card, 12);
    }
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll() replaces it with 0x10 before
     * any binding pass.
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated root's views into a 13-slot array and hands that array to the private
     * constructor.
     */
    public LogbookCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must match the layout's binding index. A mismatch either throws
     * ClassCastException here or, for two views of the same type, puts data on the wrong view.
     */
    private LogbookCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed, so onFieldChange() always returns false.
        super(bindingComponent, root, 0
        ,(androidx.cardview.widget.CardView) bindings[11]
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
        // Throws at construction if no binding component supplies a ViewStyler, instead of failing
        // in the first executeBindings() pass that calls getViewStyler().
        ensureBindingComponentIsNotNull(ViewStyler.class);
        // Clears the tags that mapBindings() used to find these views. setRootTag() then tags the
        // root with this binding.
        this.layoutCard.setTag(null);
        this.circularView.setTag(null);
        this.indicatorLayout.setTag(null);
        this.dateText.setTag(null);
        this.icon.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.arrowIcon.setTag(null);
        this.titleText.setTag(null);
        this.detailText.setTag(null);
        this.linkText.setTag(null);
        setRootTag(root);
        // This must stay last, because the pass it schedules reads every view field assigned
        // above.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags instead of ORing them, so a pending 0x8 is dropped.
                // Nothing is lost, because the 0x18 masks in executeBindings() also match 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false. Typography, weight and color sheet are only stored, since executeBindings()
        // styles with fixed constants and never reads them.
        boolean variableSet = true;
            // For example, setVariable(42, item) goes to setDosage() and returns true, while
            // setVariable(7, x) returns false and changes nothing. A value of the wrong type
            // throws ClassCastException from the cast.
            if (81 == variableId) {
                setTypography((Typography) variable);
            }
            else if (87 == variableId) {
                setWeight((Weight) variable);
            }
            else if (19 == variableId) {
                setColorSheet((ColorSheet) variable);
            }
            else if (42 == variableId) {
                setDosage((DosageItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setColorSheet(ColorSheet colorSheet) {
                this.colorSheet = colorSheet;
    }

    public void setDosage(DosageItem dosage) {
                // Stored in flare, which executeBindings() reads. Bit 0x8 then marks the dosage-driven views for
                // the next pass.
                this.flare = dosage;
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that property 42, the dosage, changed. The rebind
        // after it is only scheduled, not run here.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public void setTypography(Typography typography) {
                this.typography = typography;
    }

    public void setWeight(Weight weight) {
                this.weight = weight;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dateTextFlare = null;
        boolean flareIndicatorHidden = false;
        float cardMargin = 0f;
        // Reads the dosage once into a local, so the whole pass works from one item even if
        // setDosage() runs meanwhile.
        DosageItem flare = this.flare;
        java.lang.String flareLinkTextTxt = null;
        int indicatorLayoutVisibility = 0;
        java.lang.String subtitleTextTxt = null;
        java.lang.String titleTextFlare = null;
        boolean flareCompact = false;
        Medication flareContent = null;
        java.lang.String detailTextTextNote = null;

        if ((dirtyFlags & 0x18L) != 0) {
            // With a null dosage all texts bind as null, compact stays false, so the padding is
            // margin_padding_4, and the indicator stays visible.
            if (flare != null) {
                dateTextFlare = flare.getDateText();
                detailTextTextNote = flare.getDetailText();
                flareCompact = flare.isCompact();
                flareContent = flare.getMedication();
                flareLinkTextTxt = flare.getLinkText();
                flareIndicatorHidden = flare.isIndicatorHidden();
                titleTextFlare = flare.getTitleText();
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (flareCompact) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (flareIndicatorHidden) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            // getDimension() returns pixels for the current density. For example, a compact dosage
            // gives margin_padding_0 and any other dosage gives margin_padding_4.
            cardMargin = this.layoutCard.getResources().getDimension(flareCompact
                ? R.dimen.margin_padding_0
                : R.dimen.margin_padding_4);
            // If isIndicatorHidden() is true the indicator becomes GONE and takes no layout space;
            // if false it becomes VISIBLE.
            indicatorLayoutVisibility = (flareIndicatorHidden) ? View.GONE : View.VISIBLE;
            // A dosage without a medication binds null to the subtitle.
            if (flareContent != null) {
                subtitleTextTxt = flareContent.getLabel();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The padding adapter applies the one float value to all four sides of layoutCard.
            ViewBindingAdapter.setPadding(this.layoutCard, cardMargin);
            this.indicatorLayout.setVisibility(indicatorLayoutVisibility);
            TextViewBindingAdapter.setText(this.dateText, dateTextFlare);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextTxt);
            TextViewBindingAdapter.setText(this.titleText, titleTextFlare);
            TextViewBindingAdapter.setText(this.detailText, detailTextTextNote);
            TextViewBindingAdapter.setText(this.linkText, flareLinkTextTxt);
        }
        // Runs only on a full rebind, which happens at construction or through invalidateAll(). A new dosage
        // does not restyle the views.
        if ((dirtyFlags & 0x10L) != 0) {
                // These styles use constants, not the typography, weight or colorSheet variables.
                // The icon and valueText keys are looked up in string resources each time this
                // block runs.
                mBindingComponent.getViewStyler().styleBackground(this.layoutCard, ColorSheet.GRAY_REGULAR, null);
                mBindingComponent.getViewStyler().styleCircularView(this.circularView, ColorSheet.PRIMARY_DEFAULT);
                mBindingComponent.getViewStyler().styleTextColor(this.dateText, ColorSheet.WHITE);
                mBindingComponent.getViewStyler().styleFont(this.dateText, Typography.BODY, Weight.BOLD, 0.0F);
                mBindingComponent.getViewStyler().styleIcon(this.icon, this.icon.getResources().getString(R.string.module_logbook), this.icon.getResources().getString(R.string.logbook_dosage_logged_icon), ColorSheet.PRIMARY_DEFAULT);
                mBindingComponent.getViewStyler().styleTextColor(this.subtitleText, ColorSheet.BLACK_64);
                mBindingComponent.getViewStyler().styleFont(this.subtitleText, Typography.CALLOUT, Weight.NORMAL, 0.0F);
                mBindingComponent.getViewStyler().styleTextColor(this.valueText, ColorSheet.BLACK);
                // valueText gets nothing from the dosage in this class. It is only given the
                // module_logbook and logbook_infusion_logged_title strings here, so setDosage()
                // leaves it unchanged.
                mBindingComponent.getViewStyler().styleContentText(this.valueText, null, this.valueText.getResources().getString(R.string.module_logbook), null, this.valueText.getResources().getString(R.string.logbook_infusion_logged_title));
                mBindingComponent.getViewStyler().styleFont(this.valueText, Typography.CALLOUT, Weight.NORMAL, 0.0F);
                mBindingComponent.getViewStyler().styleIcon(this.arrowIcon, this.arrowIcon.getResources().getString(R.string.module_global), this.arrowIcon.getResources().getString(R.string.arrow_right), ColorSheet.PRIMARY_DEFAULT);
                mBindingComponent.getViewStyler().styleTextColor(this.titleText, ColorSheet.BLACK_64);
                mBindingComponent.getViewStyler().styleFont(this.titleText, Typography.CAPTION1, Weight.NORMAL, 0.0F);
                mBindingComponent.getViewStyler().styleTextColor(this.detailText, ColorSheet.BLACK);
                mBindingComponent.getViewStyler().styleFont(this.detailText, Typography.CAPTION1, Weight.BOLD, 0.0F);
                mBindingComponent.getViewStyler().styleTextColor(this.linkText, ColorSheet.BLACK_64);
                mBindingComponent.getViewStyler().styleFont(this.linkText, Typography.CAPTION1, Weight.NORMAL, 0.0F);
        }
    }


}
