/*
 * Binds the tip card layout with fixed styling: a circle, an icon, a grey background, and a title
 * and description drawn from logbook string keys. Nothing is observed and no variable feeds
 * executeBindings. After construction only invalidateAll writes mDirtyFlags, setting bit 16, and
 * each rebind it schedules reapplies the whole style.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.lillytogether.R;
import com.priveren.vc.common.widgets.circularview.CircularView;
import logbook.model.DosageItem;

public class TipCardBinding extends TipCardBaseBinding {
    /**
     * Assigned null in the static block, because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    public TipCardBinding(DataBindingComponent component, View view) {
        // The array has 7 slots: 0 to 4 are tagged views, and 5 and 6 are the views looked up by
        // id.
        this(component, view, mapBindings(component, view, 7, includes, viewsWithIds));
    }

    private TipCardBinding(DataBindingComponent bindingComponent, View root, Object[] objAray) {
        // 0 local fields means this binding registers no observables, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0, (CardView) objAray[5], (CircularView) objAray[1], (ImageView) objAray[2], (ConstraintLayout) objAray[6], (TextView) objAray[4], (TextView) objAray[3]);
        mDirtyFlags = -1;
        // executeBindings styles every view through mBindingComponent, so a missing component
        // fails here instead of on the first frame.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.circularView.setTag(null);
        this.tipIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) objAray[0];
        this.rootLayout.setTag(null);
        this.tipDescription.setTag(null);
        this.tipTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // These two views are found by id rather than by tag, so the constructor leaves the tags
        // of tipCard and cardLayout alone.
        viewsWithIds.put(R.id.card_tip, 5);
        viewsWithIds.put(R.id.layout_card, 6);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is the only bit executeBindings tests.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value ) {
        // Each id goes to the setter paired with it here; any other id returns false.
        if (87 == variableId) {
            setWeight((Weight) value);
        } else if (81 == variableId) {
            setTypography((Typography) value);
        } else if (19 == variableId) {
            setSheet((ColorSheet) value);
        } else if (42 != variableId) {
            return false;
        } else {
            setTipIllustration((DosageItem) value);
        }
        return true;
    }

    public void setSheet(ColorSheet sheet) {
        this.colorSheet = sheet;
    }
 
    public void setTipIllustration(DosageItem tipIllustration) {
        this.illustration = tipIllustration;
    }

    public void setTypography(Typography typography) {
        this.themedTypography = typography;
    }

    public void setWeight(Weight weight) {
        this.themedWeight = weight;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // For example, after construction the flags are 16, every style call below runs once, and
        // the flags stay 0 until the next invalidateAll.
        if ((dirtyFlag & 16) != 0) {
            mBindingComponent.getViewStyler().styleCircle(this.circularView, ColorSheet.PRIMARY_DARK);
            // The icon and both texts are resolved at bind time from a module string and a key
            // string, both looked up in resources.
            mBindingComponent.getViewStyler().styleImage(this.tipIcon, this.tipIcon.getResources().getString(R.string.module_logbook), this.tipIcon.getResources().getString(R.string.logbook_tip_icon), null);
            mBindingComponent.getViewStyler().styleBackground(this.rootLayout, ColorSheet.GRAY_REGULAR, null);
            mBindingComponent.getViewStyler().styleTextColor(this.tipDescription, ColorSheet.BLACK);
            // The description gets its colour, then its content, then its text style, in that
            // order; the title below follows the same order.
            mBindingComponent.getViewStyler().styleTipText(this.tipDescription, null, this.tipDescription.getResources().getString(R.string.module_logbook), null, this.tipDescription.getResources().getString(R.string.logbook_tip_desc));
            mBindingComponent.getViewStyler().styleText(this.tipDescription, Typography.BODY, Weight.LIGHT, 0.0f);
            mBindingComponent.getViewStyler().styleTextColor(this.tipTitle, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().styleTipText(this.tipTitle, null, this.tipTitle.getResources().getString(R.string.module_logbook), null, this.tipTitle.getResources().getString(R.string.logbook_tip_title));
            mBindingComponent.getViewStyler().styleText(this.tipTitle, Typography.CAPTION1, Weight.NORMAL, 0.0f);
        }
    }
}
