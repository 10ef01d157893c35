/*
 * Binds a layout of two text views to an AepcVM: it styles both texts and gives both the view
 * model's module name as accessibility text. One dirty-bit word tracks pending work, with 0x10
 * meaning everything is stale and 0x4 meaning the view model changed. setVm and invalidateAll set
 * bits and request a rebind. executeBindings then takes and clears the bits under the instance
 * lock and reapplies only the affected parts through the ViewStyler from the binding component.
 */
package app.databinding;

import com.priveren.lillytogether.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.onboarding.aepc.AepcVM;
import app.design.ViewStyler;

public class AepcBinding2 extends AepcBinding {


    /** Included layouts */
    private static final ViewDataBinding.IncludedLayouts noBindingInfo = null;

    /** View ids */
    private static final SparseIntArray noBindingIds = null;

    /** Dirty flags */
    private long dirtyFlags = -1;

    /**
     * Constructs a binding instance for the given component and view subtree.
     *
     * @param component           {@link DataBindingComponent}
     * @param view                Root view of the bound layout
     */
    public AepcBinding2(final DataBindingComponent component, final View view) {
        // Three views are mapped with no includes and no id-only views, so the array holds the
        // root at index 0 and the two text views at indices 1 and 2.
        this(component, view, mapBindings(component, view, 3, noBindingInfo, noBindingIds));
    }

    /**
     * Constructs a binding instance for the given component and view subtree.
     *
     * @param component           {@link DataBindingComponent}
     * @param view                Root view of the bound layout
     * @param bindings            Source of child binding instances
     */
    private AepcBinding2(final DataBindingComponent component, final View view, final Object[] bindings) {
        super(component, view, 0, (TextView) bindings[2]
            , (TextView) bindings[1]
        );
        // executeBindings reaches the ViewStyler through mBindingComponent, so the component must
        // supply one before any binding runs.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        // Clears the tags that mapBindings used to find these views, now that the views are held
        // in fields.
        super.titleText.setTag(null);
        super.bodyText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // Overwrites the initial -1 with 0x10, so the first executeBindings applies both the fixed
        // styling and the accessibility text, even with no view model set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /** View components */
    private final ConstraintLayout rootLayout;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) variable);
        } else if (BR.weight == variableId) {
            setFontWeight((Weight) variable);
        } else if (BR.vm == variableId) {
            setVm((AepcVM) variable);
        } else if (BR.typography == variableId) {
            setTypography((Typography) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(AepcVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 falls inside the 0x14 mask but not the 0x10 test in executeBindings, so a
            // new view model only refreshes the accessibility text.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setColorSheet(ColorSheet colorSheet) {
        // Stores the value and nothing more: no dirty bit or rebind follows, and executeBindings
        // styles from fixed constants rather than from this field.
        this.colorSheet = colorSheet;
    }

    public void setTypography(Typography typography) {
        this.typography = typography;
    }

    public void setFontWeight(Weight weight) {
        this.weight = weight;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // Get the dirty flags, then reset them, in case data changes during execution
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        AepcVM vm = this.viewModel;
        // 0x14 joins the view-model bit 0x4 with the full-invalidate bit 0x10. After setVm the
        // flags are 0x4, and 0x4 & 0x14 = 0x4, so the name is read while the 0x10 styling test
        // fails.
        long moduleNameDirtyFlags = dirtyFlags & 0x14L;
        // A null view model yields null here, and that null is still passed to both views.
        String viewModelModuleNameValue = moduleNameDirtyFlags != 0L && vm != null ? vm.getModuleName() : null;

        if ((dirtyFlags & 0x10L) != 0L) {
            mBindingComponent.getViewStyler().applyColor(titleText, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().applyFont(titleText, Typography.BODY, Weight.LIGHT, 0F);
            mBindingComponent.getViewStyler().applyColor(bodyText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().applyFont(bodyText, Typography.TITLE1, Weight.LIGHT, 0F);
        }
        if (moduleNameDirtyFlags != 0L) {
            mBindingComponent.getViewStyler().applyTextAccessibility(titleText, null, viewModelModuleNameValue, null, null);
            mBindingComponent.getViewStyler().applyTextAccessibility(bodyText, null, viewModelModuleNameValue, null, null);
        }
    }
}
