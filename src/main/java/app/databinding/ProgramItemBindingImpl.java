/*
 * Binds one program row: a PageContent supplies the text, and the row's icons and text views get
 * fixed images, colours and fonts. setItemModel marks bit 2 and invalidateAll marks bit 16.
 * executeBindings takes and clears the bits under the lock, applies styling when bit 16 is set and
 * text when 2 or 16 is set (mask 18). The row has no included layouts or observed fields, so
 * onFieldChange always returns false. The body text goes to titleText and the title to
 * subtitleText, whose visibility depends on whether the title is empty.
 */
package app.databinding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import app.page.PageContent;
import app.design.ViewStyler;

public class ProgramItemBindingImpl extends StatusIconBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 16.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public ProgramItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProgramItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is zero, so nothing is registered for change callbacks.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[2], (ImageView) bindings[3]);
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.leadingIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.trailingIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.statusIcon.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the bits with 16 is enough, since both masks read in executeBindings (16
            // and 18) include it.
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
     * These three setters only store the value; nothing marks dirty, and executeBindings uses
     * fixed constants for styling.
     */
    public void setColorSheet(ColorSheet color) {
        this.mColorSheet = color;
    }

    public void setTypography(Typography typography) {
        this.mTypography = typography;
    }

    public void setWeight(Weight weight) {
        this.mWeight = weight;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.weight == variableId) {
            this.setWeight((Weight) variable);
        } else if (BR.itemModel == variableId) {
            this.setItemModel((PageContent) variable);
        } else if (BR.typography == variableId) {
            this.setTypography((Typography) variable);
        } else {
            if (BR.colorSheet != variableId) {
                return false;
            }

            this.setColorSheet((ColorSheet) variable);
        }

        return true;
    }

    public void setItemModel(PageContent itemModel) {
        this.mPageContent = itemModel;
        synchronized (this) {
            // Bit 2 makes only the text part rebind: 2 & 18 = 2 but 2 & 16 = 0, so styling is not
            // reapplied.
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String itemModelBody = null;
        String itemModelTitle = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PageContent itemModel = this.mPageContent;
        long itemDirty = dirtyFlags & 18;
        // 0 is View.VISIBLE, so a row whose title is not empty shows the subtitle again after an
        // earlier item hid it.
        int subtitleVisibility = 0;
        boolean titleEmpty;
        if (itemDirty != 0L) {
            if (itemModel != null) {
                itemModelTitle = itemModel.getTitle();
                itemModelBody = itemModel.getBody();
            }

            // A null title, or no item model at all, counts as not empty, so the subtitle stays
            // visible and only an empty string hides it. Example: title "" gives titleEmpty true
            // and subtitleVisibility GONE.
            if (itemModelTitle != null) {
                titleEmpty = itemModelTitle.isEmpty();
            } else {
                titleEmpty = false;
            }

            if (itemDirty != 0L) {
                // Bits 64 and 32 go into the local copy only; mDirtyFlags itself is not touched.
                if (titleEmpty) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            // An empty title hides the subtitle view (View.GONE)
            if (titleEmpty) {
                subtitleVisibility = View.GONE;
            }
        }

        // Fixed styling, applied only after invalidateAll()
        if ((dirtyFlags & 16L) != 0L) {
            mBindingComponent.getViewStyler().setImageWithFallback(this.leadingIcon, this.leadingIcon.getResources().getString(R.string.profile_account_information_description), this.leadingIcon.getResources().getString(R.string.profile_account_information_description));
            mBindingComponent.getViewStyler().setImageWithFallback(this.trailingIcon, this.trailingIcon.getResources().getString(R.string.header_icon_description), this.trailingIcon.getResources().getString(R.string.header_icon_description));
            mBindingComponent.getViewStyler().setTextColor2(this.titleText, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().setTextStyle(this.titleText, Typography.BODY, Weight.NORMAL, 0.0F);
            mBindingComponent.getViewStyler().setTextColor2(this.subtitleText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.subtitleText, Typography.TITLE1, Weight.LIGHT, 0.0F);
            mBindingComponent.getViewStyler().setImageWithFallback(this.statusIcon, this.statusIcon.getResources().getString(R.string.status_arrow_right_description), this.statusIcon.getResources().getString(R.string.status_arrow_right_description));
        }

        if ((dirtyFlags & 18L) != 0L) {
            mBindingComponent.getViewStyler().setTextWithBoldPart(this.titleText, itemModelBody, null, Weight.BOLD, Typography.BODY);
            // Visibility is set before the text on each text pass, so it always matches the title
            // just read.
            this.subtitleText.setVisibility(subtitleVisibility);
            mBindingComponent.getViewStyler().setTextWithBoldPart(this.subtitleText, itemModelTitle, null, Weight.BOLD, Typography.TITLE1);
        }
    }
}
