/*
 * Binds a dosage item to a card made of a progress ring, icons and text views, and styles the
 * fixed parts through the component's view styler. The constructor maps the ten views, clears
 * their tags and calls invalidateAll, which sets flag 0x10 and asks for a rebind. setCardItem sets
 * flag 0x8. executeBindings takes and clears the flags under the object lock. It recomputes the
 * item's text, visibility and padding when either flag is set, and reapplies colors, fonts and
 * icons only when 0x10 is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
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
import logbook.model.DosageItem;

public class TopicalCardBindingImpl extends CircularCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expressions that mapBindings must still find by id. Their values are
     * the indices the constructor reads from the bindings array: 8 for card_topical and 9 for
     * layout_card.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_topical, 8);
        sViewsWithIds.put(R.id.layout_card, 9);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x10.
     * Afterwards 0x8 marks a new card item and 0x10 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public TopicalCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a ten-slot array. Indices 0 to 7 come from tagged
        // views and 8 to 9 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TopicalCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.priveren.vc.common.widgets.circularview.CircularView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Fails early if the component cannot supply the styler that executeBindings calls through
        // mBindingComponent.getViewStyler().
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        // The tags the layout used to locate these views are cleared once the views are mapped.
        this.clInfo.setTag(null);
        this.circularProgress.setTag(null);
        this.tvGlobal.setTag(null);
        this.ivArrow.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvLabel.setTag(null);
        this.ivIcon.setTag(null);
        this.tvCaption.setTag(null);
        setRootTag(root);
        // Schedules the first pass with flag 0x10, so the fixed styling in executeBindings runs
        // once.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone selects both blocks of executeBindings,
                // because the item mask 0x18 contains it.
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
        boolean variableSet = true;
        // Returns true only for the four ids handled here. Any other id returns false.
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
            setCardItem((DosageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This setter, setTypography and setWeight only store the value. They set no dirty bit and
     * request no rebind.
     */
    public void setColorSheet(ColorSheet ColorSheet) {
        this.mColorSheet = ColorSheet;
    }

    public void setCardItem(DosageItem cardItem) {
        this.mCardItem = cardItem;
        synchronized(this) {
            // The bit is set under the lock, so a pass that already took its snapshot leaves this
            // bit for the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public void setTypography(Typography typography) {
        this.mTypography = typography;
    }

    public void setWeight(Weight weight) {
        this.mWeight = weight;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a setCardItem arriving during this
            // pass keeps its bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardItemPageTitle = null;
        boolean cardItemIsDisabled = false;
        boolean cardItemIsCompleted = false;
        java.lang.String cardItemStoreCaption = null;
        java.lang.String cardItemStoreName = null;
        com.priveren.digh.ltshared.ui.design.font.Typography typographyCaption1 = null;
        int cardItemIsCompletedViewGONEViewVISIBLE = 0;
        float cardItemIsDisabledClInfoGetResourcesGetDimensionRmarginPadding0RIdMarginPadding4 = 0;
        com.priveren.digh.ltshared.ui.design.font.Weight weightBOLD = null;

        DosageItem cardItem = this.mCardItem;

        // Mask 0x18 is nonzero for a new item (0x8) or a full rebind (0x10).
        if ((dirtyFlags & 0x18L) != 0) {



                // With a null item the strings stay null and both booleans stay false. That gives
                // margin_padding_4 padding, a visible ring, title and subtitle, and empty texts.
                if (cardItem != null) {
                    // read cardItem.pageTitle
                    cardItemPageTitle = cardItem.getPageTitle();
                    // read cardItem.storeCaption
                    cardItemStoreCaption = cardItem.getStoreCaption();
                    // read cardItem.storeName
                    cardItemStoreName = cardItem.getStoreName();
                    // read cardItem.isDisabled
                    cardItemIsDisabled = cardItem.isDisabled();
                    // read cardItem.isCompleted
                    cardItemIsCompleted = cardItem.isCompleted();
                }
            if((dirtyFlags & 0x18L) != 0) {
                if(cardItemIsDisabled) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(cardItemIsCompleted) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read cardItemIsDisabled ? @dimen/margin_padding_0 : @dimen/margin_padding_4
                cardItemIsDisabledClInfoGetResourcesGetDimensionRmarginPadding0RIdMarginPadding4 = cardItemIsDisabled ? clInfo.getResources().getDimension(R.dimen.margin_padding_0) : clInfo.getResources().getDimension(R.dimen.margin_padding_4);
                // read cardItemIsCompleted ? View.GONE : View.VISIBLE
                cardItemIsCompletedViewGONEViewVISIBLE = cardItemIsCompleted ? View.GONE : View.VISIBLE;
        }
        // Example: after only setCardItem the snapshot is 0x8. 0x8 & 0x18 is nonzero, so this
        // block runs, while 0x8 & 0x10 is zero, so the styling block below is skipped.
        if ((dirtyFlags & 0x18L) != 0) {

                // The dimension, in pixels, is applied as equal padding on all four sides.
                ViewBindingAdapter.setPadding(this.clInfo, cardItemIsDisabledClInfoGetResourcesGetDimensionRmarginPadding0RIdMarginPadding4);
                // A completed item hides the progress ring, title and subtitle together, while
                // tvLabel stays visible in both cases.
                this.circularProgress.setVisibility(cardItemIsCompletedViewGONEViewVISIBLE);
                TextViewBindingAdapter.setText(this.tvGlobal, cardItemPageTitle);
                this.tvGlobal.setVisibility(cardItemIsCompletedViewGONEViewVISIBLE);
                TextViewBindingAdapter.setText(this.tvSubtitle, cardItemStoreName);
                this.tvSubtitle.setVisibility(cardItemIsCompletedViewGONEViewVISIBLE);
                TextViewBindingAdapter.setText(this.tvLabel, cardItemStoreCaption);
        }
        // Runs only after invalidateAll, because setCardItem never sets 0x10. The styling uses
        // fixed constants and reads none of the stored variables.
        if ((dirtyFlags & 0x10L) != 0) {

                mBindingComponent.getViewStyler().setBackground(this.clInfo, ColorSheet.GRAY_REGULAR, null);

                mBindingComponent.getViewStyler().setProgressColor(this.circularProgress, ColorSheet.PRIMARY_DEFAULT);

                mBindingComponent.getViewStyler().setTextColor(this.tvGlobal, ColorSheet.WHITE);

                // CAPTION1 is shared by tvSubtitle and tvLabel, which differ only in weight.
                typographyCaption1 = Typography.CAPTION1;

                mBindingComponent.getViewStyler().setFont(this.tvGlobal, Typography.BODY, Weight.BOLD, 0.0f);

                // The arrow icon is chosen by the module_global and arrow_right strings and tinted
                // PRIMARY_DEFAULT.
                mBindingComponent.getViewStyler().setIcon(this.ivArrow, ivArrow.getResources().getString(R.string.module_global), ivArrow.getResources().getString(R.string.arrow_right), ColorSheet.PRIMARY_DEFAULT);

                mBindingComponent.getViewStyler().setTextColor(this.tvSubtitle, ColorSheet.BLACK);

                weightBOLD = Weight.BOLD;

                mBindingComponent.getViewStyler().setFont(this.tvSubtitle, typographyCaption1, weightBOLD, 0.0f);

                mBindingComponent.getViewStyler().setTextColor(this.tvLabel, ColorSheet.BLACK_64);

                mBindingComponent.getViewStyler().setFont(this.tvLabel, typographyCaption1, Weight.NORMAL, 0.0f);

                // The icon is chosen the same way as the arrow, but from the module_logbook and
                // logbook_topical_icon strings.
                mBindingComponent.getViewStyler().setIcon(this.ivIcon, ivIcon.getResources().getString(R.string.module_logbook), ivIcon.getResources().getString(R.string.logbook_topical_icon), ColorSheet.PRIMARY_DEFAULT);

                mBindingComponent.getViewStyler().setTextColor(this.tvCaption, ColorSheet.BLACK);

                // The styler builds the caption text from the module_logbook and
                // logbook_topical_logged_title strings before the callout font is applied on the
                // next line.
                mBindingComponent.getViewStyler().setText(this.tvCaption, null, tvCaption.getResources().getString(R.string.module_logbook), null, tvCaption.getResources().getString(R.string.logbook_topical_logged_title));
                mBindingComponent.getViewStyler().setFont(this.tvCaption, Typography.CALLOUT, Weight.NORMAL, 0.0f);

        }
    }
}
