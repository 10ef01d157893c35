/*
 * Concrete binding for the injection support screen that extends InjectionSupportBinding. It
 * locates a root layout, a toolbar, a title text and a fragment container, applies fixed white
 * backgrounds and title styling on a full rebind, and shows the view model's title text.
 * setViewModel sets bit 0x4 and schedules a pass, and invalidateAll sets bit 0x10. executeBindings
 * reads the title when either bit is set and restyles only on 0x10. The colour, typography and
 * weight setters merely store their values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.design.ViewStyler;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.InjectionSupportVM;

public class InjectionSupportBinding2 extends InjectionSupportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The fragment container is found by its id into slot 3; the rest come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.injection_nav_fragment, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public InjectionSupportBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root layout, 1 toolbar, 2 title text, 3 fragment container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InjectionSupportBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, matching onFieldChange returning false.
        super(bindingComponent, root, 0
            , (FragmentContainerView) bindings[3]
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
        );
        // Fails fast when the component cannot supply a ViewStyler, since executeBindings calls
        // getViewStyler() on it without a null check.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags used to locate the tagged views; the fragment container, found by id,
        // keeps its tag.
        this.rootLayout.setTag(null);
        this.mToolbar.setTag(null);
        this.mTitleText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    // Dirty flags: 0x4 = viewModel, 0x10 = full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Sets the full-rebind bit 0x10 and schedules a pass; the constructor uses this for the first
     * binding.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Unknown ids return false. Of the known ids, only the view model schedules a rebind, through
     * setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) variable);
        }
        else if (BR.weight == variableId) {
            setWeight((Weight) variable);
        }
        else if (BR.injectionSupportVM == variableId) {
            setViewModel((InjectionSupportVM) variable);
        }
        else if (BR.typography == variableId) {
            setTypography((Typography) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    /**
     * Sets bit 0x4 so executeBindings rereads the title; a null model makes that title null.
     */
    @Override
    public void setViewModel(@Nullable InjectionSupportVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.injectionSupportVM);
        super.requestRebind();
    }
    /**
     * Stores only; no dirty bit is set.
     */
    public void setColorSheet(@Nullable ColorSheet colorSheet) {
        this.mColorSheet = colorSheet;
    }
    public void setTypography(@Nullable Typography typography) {
        this.mTypography = typography;
    }
    public void setWeight(@Nullable Weight weight) {
        this.mWeight = weight;
    }

    @Override
    protected void executeBindings() {
        // Copy and clear the flags under the lock, so a change during binding schedules another
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InjectionSupportVM viewModel = mViewModel;

        java.lang.String viewModelTitleText = null;

        // 0x14 = 0x10 | 0x4. Example: after setViewModel alone, dirtyFlags is 0x4, so the title is
        // read and set while the styling block below is skipped.
        if ((dirtyFlags & 0x14L) != 0) {
            if (viewModel != null) {
                viewModelTitleText = viewModel.getTitleText();
            }
        }
        // Constant styling: white root and toolbar, and a black, light, TITLE1 title.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewStyler viewStyler0 = mBindingComponent.getViewStyler();
            ColorSheet colorSheet1 = ColorSheet.WHITE;
            viewStyler0.setViewColors(this.rootLayout, colorSheet1, null, null);
            mBindingComponent.getViewStyler().setViewColors(this.mToolbar, colorSheet1, null, null);
            mBindingComponent.getViewStyler().setTextColor2(this.mTitleText, ColorSheet.BLACK);
            ViewStyler viewStyler3 = mBindingComponent.getViewStyler();
            TextView textView0 = this.mTitleText;
            Typography typography0 = Typography.TITLE1;
            Weight weight0 = Weight.LIGHT;
            float val0 = 0.0f;
            viewStyler3.setTextStyle(textView0, typography0, weight0, val0);
        }
        // Uses the same mask as the read above, so the title is written exactly when it was
        // refreshed.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleText, viewModelTitleText);
        }
    }
}
