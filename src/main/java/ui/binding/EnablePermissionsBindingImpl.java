/*
 * Builds the enable-permissions binding from a 13-slot view array and gives its views fixed design
 * styling. The public constructor maps the views. The private one casts each slot to its field,
 * clears the tags and calls invalidateAll, which sets bit 16 and requests a rebind.
 * executeBindings reads and clears the dirty bits under the lock and, when bit 16 is set, styles
 * every view through the ViewStyler of the binding component. The variables accepted by
 * setVariable are only stored, and no binding step reads them.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.samd.ui.setupplan.permissions.EnablePermissionsVM;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

public class EnablePermissionsBindingImpl extends EnablePermissionsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 11);
        sViewsWithIds.put(R.id.topRow, 12);
    }

    public EnablePermissionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots cover indices 0 to 12: slots 0 to 10 come from tagged views and slots 11 and 12
        // from the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes
                , sViewsWithIds));
    }

    private EnablePermissionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.priveren.vc.common.widgets.circularview.CircularView) bindings[3]
                , (android.widget.Button) bindings[10], (com.google.android.material.button.MaterialButton) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11], (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[12], (android.widget.LinearLayout) bindings[0]
                , (com.priveren.vc.common.widgets.circularview.CircularView) bindings[6], (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[8]);
        this.dirtyFlags = -1;
        // Fails at construction when the binding component is missing, because executeBindings
        // calls mBindingComponent.getViewStyler() for every view.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        // Clears the binding tags that mapBindings matched, so these views carry no tag once the
        // binding holds them in fields.
        this.circularView.setTag((Object) null);
        this.button.setTag((Object) null);
        this.materialButton.setTag((Object) null);
        this.firstImage.setTag((Object) null);
        this.secondImage.setTag((Object) null);
        this.thirdImage.setTag((Object) null);
        this.bottomRow.setTag((Object) null);
        this.spinnerView.setTag((Object) null);
        this.bodyText.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.footnoteText.setTag((Object) null);

        this.setRootTag(root);
        // Sets bit 16 in place of the temporary -1, so the first executeBindings runs the full
        // styling pass.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            } else
                return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each BR id routes to its own setter, and the cast throws ClassCastException if the value
        // has another type. An unrecognised id returns false, which tells the caller that the
        // variable does not belong to this layout.
        if (BR.weight == variableId) {
            this.setWeight((Weight) variable);
        } else if (BR.typography == variableId) {
            this.setTypography((Typography) variable);
        } else if (BR.colorSheet == variableId) {
            this.setColorSheet((ColorSheet) variable);
        } else {
            if (BR.viewModel != variableId) {
                return false;
            }

            this.setViewModel((EnablePermissionsVM) variable);
        }

        return true;
    }

    @Override
    public void setViewModel(EnablePermissionsVM viewModel) {
        // Only stores the model: it sets no dirty bit and requests no rebind.
        this.viewModel = viewModel;
    }

    public void setColorSheet(ColorSheet colorSheet) {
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
        long dirtyFlags;
        // The flags are read and cleared in one locked step, so a bit that another thread sets
        // during the styling below survives until the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only invalidateAll sets bit 16, so styling runs once after construction and again after
        // each full invalidation. With flags 0 the method does nothing.
        if ((dirtyFlags & 16) != 0) {
            mBindingComponent.getViewStyler().setCircularColor(this.circularView, ColorSheet.PRIMARY_LIGHT);
            mBindingComponent.getViewStyler().setButtonStyle(this.button, this.button.getResources().getString(R.string.buttonLabel));
            mBindingComponent.getViewStyler().setButtonStyle(this.materialButton, this.materialButton.getResources().getString(R.string.permissionsButtonLabel));
            mBindingComponent.getViewStyler().setImageFromIcon(this.firstImage, this.firstImage.getResources().getString(R.string.commonLabel), this.firstImage.getResources().getString(R.string.firstImageLabel), ColorSheet.PRIMARY_DEFAULT);
            mBindingComponent.getViewStyler().setImageWithFallback(this.secondImage, this.secondImage.getResources().getString(R.string.secondImageLabel), this.secondImage.getResources().getString(R.string.secondImageLabel));
            mBindingComponent.getViewStyler().setImageFromIcon(this.thirdImage, this.thirdImage.getResources().getString(R.string.commonLabel), this.thirdImage.getResources().getString(R.string.thirdImageLabel), ColorSheet.PRIMARY_DEFAULT);
            mBindingComponent.getViewStyler().setCircularColor(this.spinnerView, ColorSheet.PRIMARY_LIGHT);
            mBindingComponent.getViewStyler().setTextColor2(this.bodyText, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().setTextStyle(this.bodyText, Typography.CALLOUT, Weight.LIGHT, 0.0F);
            mBindingComponent.getViewStyler().setTextColor2(this.titleText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.titleText, Typography.TITLE1, Weight.LIGHT, 0.0F);
            mBindingComponent.getViewStyler().setTextColor2(this.footnoteText, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().setTextStyle(this.footnoteText, Typography.CALLOUT, Weight.LIGHT, 0.0F);
        }

    }
}
