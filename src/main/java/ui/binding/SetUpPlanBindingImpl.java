/*
 * Applies fixed styling to the set-up plan layout: on full invalidation it sets the primary
 * button's style and content, the icon image and both text views' colors, texts and typography
 * through ViewStyler. No view model values are read, and each setter just stores its argument, so
 * only invalidateAll schedules the styling again.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.samd.ui.setupplan.SetUpPlanVM;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

public class SetUpPlanBindingImpl extends SetUpPlanBindingBase {

   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root view at index 0, kept here since the base class has no field for it.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Only bit 0x10 is used; -1 until invalidateAll sets it, so hasPendingBindings reports work
     * from construction on.
     */
    private long dirtyFlags = -1;

    public SetUpPlanBindingImpl(DataBindingComponent component, View view) {
       // Expects 5 views, indices 0 to 4.
       this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }
    private SetUpPlanBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Layout order: 1 icon, 2 body, 3 title, 4 button, so bodyText is index 2 and titleText
        // index 3.
        super(component, root, 0
            , (Button) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Throws early if the DataBindingComponent lacks a ViewStyler, since every binding goes
        // through mBindingComponent.getViewStyler().
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.primaryButton.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        // Schedules the one styling pass; without it executeBindings would find no bit set and
        // apply nothing.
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with the only bit this class tests.
            dirtyFlags = 0x10L;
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
        // Unknown ids return false; a wrong-typed value throws ClassCastException.
        if (BR.weight == variableId) {
                setWeight((Weight) variable);
        }
        else if (BR.typography == variableId) {
                setTypography((Typography) variable);
        }
        else if (BR.colorSheet == variableId) {
                setColorSheet((ColorSheet) variable);
        }
        else if (BR.viewModel == variableId) {
                setViewModel((SetUpPlanVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SetUpPlanVM ViewModel) {
        this.setUpPlanVm = ViewModel;
    }
    public void setColorSheet(ColorSheet ColorSheet) {
        this.colorSheet = ColorSheet;
    }
    public void setTypography(Typography Typography) {
        this.typography = Typography;
    }
    public void setWeight(Weight Weight) {
        this.weight = Weight;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so an invalidateAll during the pass is kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x10L) != 0) {
                    // Button style first, then content; both take strings from the button's
                    // resources on each pass.
                    mBindingComponent.getViewStyler().setButtonStyle(this.primaryButton, this.primaryButton.getResources().getString(R.string.setUpPlanButtonText));
                    mBindingComponent.getViewStyler().setButtonContent(this.primaryButton, this.primaryButton.getResources().getString(R.string.setUpPlanCommonText), this.primaryButton.getResources().getString(R.string.setUpPlanButtonHint), null, null);
                    mBindingComponent.getViewStyler().setImageWithFallback(this.iconImage, null, this.iconImage.getResources().getString(R.string.setUpPlanImageText));
                    // Title uses BLACK_64 with BODY, body uses BLACK with TITLE1, both with LIGHT
                    // weight.
                    mBindingComponent.getViewStyler().setTextColor2(this.titleText, ColorSheet.BLACK_64);
                    mBindingComponent.getViewStyler().setTextImage(this.titleText, null, this.titleText.getResources().getString(R.string.setUpPlanCommonText), null, this.titleText.getResources().getString(R.string.setUpPlanDescriptionText));
                    mBindingComponent.getViewStyler().setTextStyle(this.titleText, Typography.BODY, Weight.LIGHT, 0F);
                    mBindingComponent.getViewStyler().setTextColor2(this.bodyText, ColorSheet.BLACK);
                    mBindingComponent.getViewStyler().setTextImage(this.bodyText, null, this.bodyText.getResources().getString(R.string.setUpPlanCommonText), null, this.bodyText.getResources().getString(R.string.setUpPlanTitleText));
                    mBindingComponent.getViewStyler().setTextStyle(this.bodyText, Typography.TITLE1, Weight.LIGHT, 0F);
        }
    }
}
