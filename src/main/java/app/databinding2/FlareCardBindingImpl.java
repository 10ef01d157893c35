/*
 * Binds a DosageItem onto a card of text views, a circular view and an arrow icon. Nothing inside
 * the item is observed. The only triggers are setFlareViewModel, which sets bit 0x8, and
 * invalidateAll, which sets 0x10. Under mask 0x18, executeBindings reads the item's texts, its
 * compact and hidden flags and its FlareRecord, then computes the padding and one visibility that
 * three views share. Bit 0x10 alone adds the fixed ViewStyler styling.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.lillytogether.R;
import com.priveren.vc.common.db.entity.FlareRecord;
import com.priveren.vc.common.widgets.circularview.CircularView;
import logbook.model.DosageItem;

public class FlareCardBindingImpl extends FlareCardBinding{
    
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No layouts are included; only layout_card is found by id, into slot 9 of the 10-slot array,
     * and mapBindings fills the other slots from the layout's binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_card, 9);
    }

    /**
     * Begins fully set, but the constructor's invalidateAll replaces it with 0x10 before the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public FlareCardBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * With no child bindings, pending work means only unconsumed dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * 0x10 lies inside mask 0x18, so a full rebind applies the static styling and also rebinds the
     * current item.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * The binding registers no observables (local field count 0 in the constructor), so nothing
     * arrives here; edits made inside a DosageItem reach the card only when setFlareViewModel is
     * called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: 
                return false;
        }
    }
    
    /**
     * Dispatches ids 81, 87, 19 and 42 to their setters; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (81 == variableId) {
            setTypography(
                    (com.priveren.digh.ltshared.ui.design.font.Typography) variable);
        } else if (87 == variableId) {
            setWeight(
                    (com.priveren.digh.ltshared.ui.design.font.Weight) variable);
        } else if (19 == variableId) {
            setColorSheet((com.priveren.digh.ltshared.ui.design.color.ColorSheet) variable);
        } else if (42 == variableId) {
            setFlareViewModel((logbook.model.DosageItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * Stores the value only: no bit is set and no rebind requested, and executeBindings uses fixed
     * ColorSheet, Typography and Weight constants instead of these fields; setTypography and
     * setWeight behave the same way.
     */
    public void setColorSheet(@Nullable ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }
    
    public void setFlareViewModel(@Nullable DosageItem flareViewModel) {
        this.flareViewModel = flareViewModel;
        synchronized (this) {
            // 0x8 marks the view model dirty; it falls under the 0x18 mask that rebinds all
            // per-item text, padding and visibility.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of variable 42, then schedules the pass that consumes bit 0x8.
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    
    public void setTypography(@Nullable Typography typography) {
        this.typography = typography;
    }
    
    public void setWeight(@Nullable Weight weight) {
        this.weight = weight;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step keeps any bit set during this pass for the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DosageItem flareViewModel = this.flareViewModel;
        
        
        
        String primaryTextValue = null;
        String flareDescriptionText = null;
        String footerTextValue = null;
        float marginValue = 0;
        boolean compactValue = false;
        boolean hiddenValue = false;
        String secondaryTextValue = null;
        String flareSubtitleText = null;
        int flareViewPrimaryTextVISIBILITY = 0;
        
        
        if ((dirtyFlags & 0x18L) != 0) {
            
            
            // A null view model leaves every text null and both flags false, so the card binds
            // blank, visible, with the 4-step padding.
            if (flareViewModel != null) {
                
                primaryTextValue = flareViewModel.getPrimaryText();
            }
            
            // A null item or an item without a FlareRecord leaves the description and subtitle
            // texts null.
            FlareRecord flareRecord = null;
            if (flareViewModel != null) {
                flareRecord = flareViewModel.getFlareRecord();
            }
            
            if (flareViewModel != null) {
            
                // read flareViewModel.footerText
                footerTextValue = flareViewModel.getFooterText();
                // read flareViewModel.compact
                compactValue = flareViewModel.isCompact();
                // read flareViewModel.secondaryText
                secondaryTextValue = flareViewModel.getSecondaryText();
                // read flareViewModel.hidden
                hiddenValue = flareViewModel.isHidden();
            }
            
            if ((dirtyFlags & 0x18L) != 0) {
                if (compactValue) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (hiddenValue) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if (flareRecord != null) {
                flareSubtitleText = flareRecord.getFlareSubtitleText();
                flareDescriptionText = flareRecord.getFlareDescriptionText();
            }
            // Compact cards drop their padding to margin_padding_0, others use margin_padding_4;
            // the value is in pixels as returned by getDimension.
            if (compactValue) {
                marginValue = this.cardView.getResources().getDimension(R.dimen.margin_padding_0);
            } else {
                marginValue = this.cardView.getResources().getDimension(R.dimen.margin_padding_4);
            }
            
            // One visibility value drives the circular view, the primary text and the footer text
            // together. Example: hidden true makes all three GONE, while hidden false, or a null
            // item, makes them VISIBLE.
            if (hiddenValue) {
                flareViewPrimaryTextVISIBILITY = android.view.View.GONE;
            } else {
                flareViewPrimaryTextVISIBILITY = android.view.View.VISIBLE;
            }
        }
        // Runs before the per-item block below, so in a full pass the item's texts are applied
        // after this fixed styling.
        if ((dirtyFlags & 0x10L) != 0) {
            // static styling, applied only on a full rebind
            mBindingComponent.getViewStyler().setBackground(this.rootLayout, ColorSheet.PRIMARY_LIGHT);
            mBindingComponent.getViewStyler().setTint(this.cardView, ColorSheet.GRAY_REGULAR, null);
            mBindingComponent.getViewStyler().setCircleColor(this.circularView, ColorSheet.PRIMARY_DEFAULT);
            mBindingComponent.getViewStyler().setTextColor(this.primaryText, ColorSheet.WHITE);
            mBindingComponent.getViewStyler().setTextStyle(this.primaryText, Typography.BODY, Weight.BOLD, 0f);
            mBindingComponent.getViewStyler().setTextColor(this.secondaryText, ColorSheet.PRIMARY_DEFAULT);
            mBindingComponent.getViewStyler().setTextStyle(this.secondaryText, Typography.CAPTION1, Weight.NORMAL, 0f);
            mBindingComponent.getViewStyler().setTextColor(this.descriptionText, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().setTextStyle(this.descriptionText, Typography.CAPTION1, Weight.NORMAL, 0f);
            mBindingComponent.getViewStyler().setTextWithIcons(this.descriptionText, null, this.descriptionText.getResources().getString(R.string.module_logbook), null, null);
            mBindingComponent.getViewStyler().setTextColor(this.subtitleText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.subtitleText, Typography.CALLOUT, Weight.NORMAL, 0f);
            mBindingComponent.getViewStyler().setTextWithIcons(this.subtitleText, null, this.subtitleText.getResources().getString(R.string.module_logbook), null, null);
            mBindingComponent.getViewStyler().setIcon(this.arrowIcon, this.arrowIcon.getResources().getString(R.string.module_global), this.arrowIcon.getResources().getString(R.string.arrow_right), ColorSheet.PRIMARY_DEFAULT);
            mBindingComponent.getViewStyler().setTextColor(this.footerText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.footerText, Typography.CAPTION1, Weight.BOLD, 0f);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            
            // ViewBindingAdapter.setPadding applies the single pixel value to all four sides of
            // the card view.
            androidx.databinding.adapters.ViewBindingAdapter.setPadding(this.cardView, marginValue);
            this.circularView.setVisibility(flareViewPrimaryTextVISIBILITY);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, primaryTextValue);
            this.primaryText.setVisibility(flareViewPrimaryTextVISIBILITY);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, secondaryTextValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, flareDescriptionText);
            // Unlike the other texts here, the subtitle goes through the ViewStyler with bold body
            // styling rather than plain setText.
            mBindingComponent.getViewStyler().setTextWithStyle(this.subtitleText, flareSubtitleText, null, Weight.BOLD, Typography.BODY);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, footerTextValue);
            this.footerText.setVisibility(flareViewPrimaryTextVISIBILITY);
        }
    }

    /**
     * Casts the ten mapped slots in the order the base constructor takes them, with slot 9 as the
     * layout_card found by id. ensureBindingComponentIsNotNull requires a component supplying
     * ViewStyler, and the closing invalidateAll schedules the first full pass.
     */
    private FlareCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[4], (ConstraintLayout) bindings[0],
                (CircularView) bindings[2], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[8],
                (TextView) bindings[7], (ImageView) bindings[6], (ConstraintLayout) bindings[9],
                (TextView) bindings[1]);
        ensureBindingComponentIsNotNull(ViewStyler.class);
        // Clears the tags mapBindings used to locate each view.
        this.rootLayout.setTag(null);
        this.cardView.setTag(null);
        this.circularView.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.descriptionText.setTag(null);
        this.subtitleText.setTag(null);
        this.arrowIcon.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
