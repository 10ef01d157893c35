/*
 * Shows the sharps-disposal request screen: an icon, title and body text filled from a
 * SharpsDisposalRequestVM, with fixed colors and fonts. setViewModel sets bit 4 and requests a
 * rebind, and invalidateAll sets bit 16. executeBindings snapshots and clears the bits. It uses
 * mask 20 (bit 4 or 16) for the view-model content and bit 16 alone for styling.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.design.ViewStyler;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalRequestVM;

public class SharpsDisposalBinding2 extends SharpsDisposalBinding {

    private static final IncludedLayouts includesData = null;
    /**
     * Views listed here are located by id rather than by binding tag. The scroll view goes into
     * slot 4.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    // bits of the bindings that still have to be executed
    private long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.scrollView, 4);
    }

    public SharpsDisposalBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root layout, icon, title, body and the id-located scroll view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includesData, viewsWithIds));
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 passes both the 20 and 16 masks, so content and styling are both applied.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // Zero observable slots are passed to the super constructor, so there is never a field
        // change.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object value) {
        // Unknown ids return false. Only the view model sets a bit and requests a rebind.
        if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) value);
        } else if (BR.weight == variableId) {
            setWeight((Weight) value);
        } else if (BR.viewModel == variableId) {
            setViewModel((SharpsDisposalRequestVM) value);
        } else if (BR.typography != variableId) {
            return false;
        } else {
            setTypography((Typography) value);
        }
        return true;
    }


    @Override
    public void setViewModel(SharpsDisposalRequestVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 passes only the 20 mask, so the next pass refreshes icon, title and body
            // without restyling.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    public void setColorSheet(ColorSheet colorSheet) {
        // Stored only: no bit or rebind, and styling uses fixed constants rather than this field.
        this.colorSheet = colorSheet;
    }


    public void setTypography(Typography typography) {
        this.typography = typography;
    }


    public void setWeight(Weight weight) {
        this.weight = weight;
    }


    @Override
    protected void executeBindings() {
        SharpsDisposalRequestVM viewModel;
        String body;
        String title;
        String icon;
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits set by a concurrent setViewModel survive for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        viewModel = this.viewModel;
        body = null;
        title = null;
        icon = null;
        // With a null view model the icon name, title and body stay null and are passed on as
        // null.
        if ((dirtyFlags & 20) != 0 && viewModel != null) {
            body = viewModel.getDescription();
            title = viewModel.getTitle();
            icon = viewModel.getIcon();
        }
        if ((dirtyFlags & 20) != 0) {
            // The icon name comes from the view model, the content-description string from
            // resources, and no color is given.
            mBindingComponent.getViewStyler().styleIcon(this.iconImage, icon, iconImage.getResources().getString(R.string.iconDescription), null);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.bodyText, body);
        }
        // Bit 16 comes only from invalidateAll, so these fixed styles are not reapplied on
        // view-model changes.
        if ((dirtyFlags & 16) != 0) {
            mBindingComponent.getViewStyler().styleColor(this.titleText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().styleFont(this.titleText, Typography.TITLE2, Weight.NORMAL, 0.0F);
            mBindingComponent.getViewStyler().styleColor(this.bodyText, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().styleFont(this.bodyText, Typography.BODY, Weight.NORMAL, 0.0F);
        }
    }

    private SharpsDisposalBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the scroll view found by id. Slot 0, the root layout, is kept in this class
        // instead of the parent.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (NestedScrollView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        // Sets flags to 16 and requests the first rebind, so content and styling are both applied.
        invalidateAll();
    }
}
