/*
 * Binds a scrollable layout with an action button, an icon, two text views and an included header
 * layout to a SavingsProgramVM. Setting the model marks bit 0x10 and requests a rebind, while
 * invalidateAll marks 0x20 and also invalidates the included binding. executeBindings reads four
 * strings from the model when either bit is set, applies fixed colors and type only on a full
 * invalidation, then runs the included binding's pending work. The included binding is the one
 * observed field, and its lifecycle owner follows this binding's.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVM;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.design.ViewStyler;

public class FragmentSavingsProgramBinding extends SavingsProgramBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all; the view at slot 4 contains the included item layout, whose binding
        // is placed in slot 6.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(
            4
            , new String[] {"item_savings_program_terms_and_conditions"}
            , new int[] {6}
            , new int[] {R.layout.item_savings_program_terms_and_conditions});
        sViewsWithIds = new SparseIntArray();
        // The scroll view is found by its id rather than by a binding tag and lands in slot 7, the
        // last one.
        sViewsWithIds.put(R.id.scrollView, 7);
    }
    @NonNull
    private final ConstraintLayout rootLayout2;

    public FragmentSavingsProgramBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSavingsProgramBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: local field 0 is the included header binding,
        // handled in onTermsChanged.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[4]
            , (Button) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (TitleHeaderBinding) bindings[6]
            , (NestedScrollView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Every styling call goes through mBindingComponent.getViewStyler(), so construction fails at once
        // without a ViewStyler component.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.headerBinding);
        // The layout in slot 0 is not among the views the base class receives, so this class keeps
        // it in its own field.
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so it also rebinds everything on the next pass.
        this.headerBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.weight == variableId) {
            setWeight((Weight) variable);
        }
        else if (BR.typography == variableId) {
            setTypography((Typography) variable);
        }
        else if (BR.sheet == variableId) {
            setSheet((ColorSheet) variable);
        }
        else if (BR.savingsViewModel == variableId) {
            setViewModel((SavingsProgramVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SavingsProgramVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 marks the model; executeBindings tests it through the 0x30 mask together
            // with the full-pass bit.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.savingsViewModel);
        super.requestRebind();
    }

    /**
     * Sheet, typography and weight are only stored; no flag is set, and executeBindings uses fixed
     * constants instead.
     */
    public void setSheet(ColorSheet sheet) {
        this.sheet = sheet;
    }

    public void setTypography(Typography typography) {
        this.typography = typography;
    }

    public void setWeight(Weight weight) {
        this.weight = weight;
    }

    private boolean onTermsChanged(TitleHeaderBinding TitleHeaderBinding_, int fieldId) {
        // Only a whole-object change of the included binding counts; bit 0x1 then keeps
        // hasPendingBindings true, and the executeBindingsOn call at the end of each pass does the
        // child's work.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding follows the same lifecycle as this one.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTermsChanged((TitleHeaderBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SavingsProgramVM viewModel = this.viewModel;
        String modelHeadlineFromContent = null;
        String modelSubheadlineDetail = null;
        String modelTrackingScreen = null;
        String modelDescription = null;

        // Both a new model (0x10) and a full pass (0x20) refresh the strings; with a null model
        // all four stay null and are still written to the views below.
        if ((dirtyFlags & 0x30L) != 0) {
            if (viewModel != null) {
                modelHeadlineFromContent = viewModel.getHeadlineFromContent();
                modelSubheadlineDetail = viewModel.getSubheadlineDetail();
                modelTrackingScreen = viewModel.getTrackingScreen();
                modelDescription = viewModel.getDescription();
            }
        }
        // Fixed colors, type and the button's resource text are applied only on a full pass; for
        // example setViewModel alone leaves flags at 0x10, and 0x10 & 0x20 is 0, so this block is
        // skipped.
        if ((dirtyFlags & 0x20L) != 0) {
            mBindingComponent.getViewStyler().setButtonText(this.actionButton, this.actionButton.getResources().getString(R.string.savingsButtonText));
            mBindingComponent.getViewStyler().setTextColor(this.titleView, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().setTypography(this.titleView, Typography.BODY, Weight.NORMAL, 0.0f);
            mBindingComponent.getViewStyler().setTextColor(this.subtitleView, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTypography(this.subtitleView, Typography.TITLE2, Weight.NORMAL, 0.0f);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // In a full pass this runs after setButtonText above, so the model's headline is
            // written to the button after that call.
            TextViewBindingAdapter.setText(this.actionButton, modelHeadlineFromContent);
            // The tracking screen from the model is the first argument (the icon's module) and the
            // localized image description the second.
            mBindingComponent.getViewStyler().setIndicator(this.iconView, modelTrackingScreen, this.iconView.getResources().getString(R.string.savingsImageDescription), null);
            TextViewBindingAdapter.setText(this.titleView, modelDescription);
            TextViewBindingAdapter.setText(this.subtitleView, modelSubheadlineDetail);
        }
        // Runs on every pass, whatever flags are set, so the included binding's own pending
        // changes are applied along with this binding's.
        ViewDataBinding.executeBindingsOn(headerBinding);
    }

    /**
     * Replaced by invalidateAll's 0x20 during construction, since field initializers run right
     * after the super call.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
