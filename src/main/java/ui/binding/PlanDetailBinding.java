/*
 * Binds a list section layout to two strings and applies fixed styles. setFirstText sets bit 0x10
 * and setSecondText sets bit 0x2, each requesting a rebind, while invalidateAll sets 0x20.
 * executeBindings consumes the flags under the lock, styles the button and both text views only on
 * the full bind, and pushes each string only when its own bit or the full-bind bit is set.
 */
package ui.binding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

public class PlanDetailBinding extends ListSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These two views have ids but no expressions, so they are found by id at indexes 4 and 5.
        sViewsWithIds.put(R.id.containerLayout, 4);
        sViewsWithIds.put(R.id.itemList, 5);
    }

    private long mDirtyFlags = -1L;

    public PlanDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 to 3 are tagged views with expressions, and 4 and 5 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PlanDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[4],       // containerLayout
                (Button) bindings[1],                    // actionButton
                (RecyclerView) bindings[5], // itemList
                (LinearLayout) bindings[0],               // listView
                (TextView) bindings[3],                   // descriptionView
                (TextView) bindings[2]                    // titleView
        );
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.actionButton.setTag(null);
        this.listView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.setRootTag(root);
        // Sets bit 0x20 so the first pass applies all styles and both strings.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0), so nothing ever reports a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.weight == variableId) {
            setWeight((Weight) variable);
        } else if (BR.title == variableId) {
            // The title variable goes to setSecondText and the description variable to
            // setFirstText.
            setSecondText((String) variable);
        } else if (BR.typography == variableId) {
            setTypography((Typography) variable);
        } else if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) variable);
        } else if (BR.description == variableId) {
            setFirstText((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFirstText(String firstText) {
        this.firstText = firstText;
        synchronized(this) {
            // 0x10 joins the full-bind bit in the 0x30 mask that writes titleView.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    @Override
    public void setSecondText(String secondText) {
        this.secondText = secondText;
        synchronized(this) {
            // 0x2 falls under the 0x22 mask that writes subtitleView.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing in one locked step keeps any bit set during this pass for the
            // next one.
            mDirtyFlags = 0;
        }

        // Both strings are read on every pass but written only where their masks match; for
        // example, a call to setSecondText alone gives flags 0x2, so 0x30 fails and only
        // subtitleView is updated.
        String description = this.firstText;
        String title = this.secondText;

        // 0x20 is set by invalidateAll for the initial full bind
        if ((dirtyFlags & 0x20L) != 0) {
            // The button content is built from two string resources and black, and is applied once
            // on the full bind.
            mBindingComponent.getViewStyler().setButtonContent(this.actionButton,
                    this.actionButton.getResources().getString(R.string.actionText),
                    null,
                    this.actionButton.getResources().getString(R.string.secondaryActionText),
                    ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextColor2(this.titleView, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().setTextStyle(this.titleView, Typography.BODY, Weight.LIGHT, 0.0f);
            mBindingComponent.getViewStyler().setTextColor2(this.subtitleView, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.subtitleView, Typography.TITLE1, Weight.NORMAL, 0.0f);

        }

        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, description);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, title);
        }
    }

    /**
     * Only stores the value; no dirty bit is set and no rebind is requested.
     */
    public void setColorSheet(ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }

    public void setTypography(Typography typography) {
        this.typography = typography;
    }

    public void setWeight(Weight weight) {
        this.weight = weight;
    }

}
