/*
 * Binds the savings program card to a SavingsProgramVM. It walks a chain of nested content objects
 * from the viewModel down to a ContentBlock and puts that block's subtitle, description and button
 * label into the views. On a full rebind it also applies fixed styling through the ViewStyler of
 * the DataBindingComponent. Setting the viewModel or invalidating records a bit in mDirtyFlags and
 * requests a rebind; executeBindings then snapshots the bits and updates only what they cover. No
 * observables are registered, so later changes inside the viewModel's content reach the views only
 * after setViewModel or invalidateAll is called again.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.circularview.CircularView;
import com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVM;
import enrollment.Acknowledgement;
import enrollment.ContentBlock;
import enrollment.Other;
import enrollment.SavingsProgram;
import enrollment.StaticEnrollment;

public class SavingsProgramBinding2 extends AbstractSavingsProgramBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    
    /**
     * There are no included bindings, so pending work consists only of this binding's own bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x10 alone; both masks tested in executeBindings include it, so the styling and
            // text blocks both run.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    /**
     * localFieldCount is 0, so no slot is ever registered and there is no change to react to.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * True for weight, typography, colorSheet and viewModel, false for any other id. Only the
     * viewModel setter marks a dirty bit and requests a rebind; the three style setters just store
     * their value.
     */
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        Label_0072: {
            if (BR.weight == variableId) {
                this.setWeight((Weight)variable);
            }
            else if (BR.typography == variableId) {
                this.setTypography((Typography)variable);
            }
            else if (BR.colorSheet == variableId) {
                this.setColorSheet((ColorSheet)variable);
            }
        else {
        if (BR.viewModel != variableId) {
        break Label_0072;
        }
        this.setViewModel((SavingsProgramVM)variable);
        }
        return true;
        }
        return false;
        }

    public void setColorSheet(final ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }

    public void setTypography(final Typography typography) {
        this.typography = typography;
    }

    @Override
    public void setViewModel(final SavingsProgramVM viewModel) {
        super.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 lies within the 0x18 mask, so the next pass reloads the three texts.
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setWeight(final Weight weight) {
        this.weight = weight;
    }

    public SavingsProgramBinding2(final DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings fills nine slots: tagged views in 0 to 6, and containerLayout and
        // listContainer in 7 and 8 as set up in the static block.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, SavingsProgramBinding2.sIncludes, SavingsProgramBinding2.sViewsWithIds));
    }
    
    private SavingsProgramBinding2(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // localFieldCount 0 means nothing here is observed. Slot order differs from parameter
        // order; for example, slot 6 becomes primaryButton and slot 1 becomes icon.
        super(dataBindingComponent, view, 0, (Button) bindings[6], (ConstraintLayout) bindings[7], (LinearLayout) bindings[8], (CircularView) bindings[2], (ImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[4], (ImageView) bindings[3]);
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.mDirtyFlags = -1L;
        // mapBindings has used these tags; clearing them leaves the views' tags free.
        this.primaryButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.circularProgressView.setTag(null);
        this.descriptionText.setTag(null);
        this.icon.setTag(null);
        this.subtitleText.setTag(null);
        this.actionIcon.setTag(null);
        this.setRootTag(view);
        // Replaces the -1 placeholder with the full-rebind bit and schedules the first pass.
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are read and cleared together under the lock, so bits set meanwhile survive for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SavingsProgramVM viewModel = this.viewModel;
        // 0x8: viewModel, 0x10: full rebind
        final long contentFlags = dirtyFlags & 0x18L;
        String buttonText = null;
        String description;
        String subtitle;
        // Each link of the chain (viewModel, programContent, other, staticEnrollment,
        // acknowledgement, text) is checked for null; a null at any link leaves all three texts
        // null.
        if (contentFlags != 0L) {
            SavingsProgram text;
            if (viewModel != null) {
                text = viewModel.getProgramContent();
            }
            else {
                text = null;
            }
            Other other;
            if (text != null) {
                other = text.getOther();
            }
            else {
                other = null;
            }
            StaticEnrollment staticEnrollment;
            if (other != null) {
                staticEnrollment = other.getStaticEnrollment();
            }
            else {
                staticEnrollment = null;
            }
            Acknowledgement acknowledgement;
            if (staticEnrollment != null) {
                acknowledgement = staticEnrollment.getAcknowledgement();
            }
            else {
                acknowledgement = null;
            }
            ContentBlock savingsProgram;
            if (acknowledgement != null) {
                savingsProgram = acknowledgement.getText();
            }
            else {
                savingsProgram = null;
            }
            if (savingsProgram != null) {
                description = savingsProgram.getDescription();
                buttonText = savingsProgram.getButtonText();
                subtitle = savingsProgram.getSubtitle();
            }
            else {
                description = null;
                subtitle = null;
            }
        }
        else {
            description = null;
            subtitle = null;
        }
        // Static styling, run only on a full rebind, through the ViewStyler the constructor
        // required.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            this.mBindingComponent.getViewStyler().styleButton(this.primaryButton, this.primaryButton.getResources().getString(R.string.primaryButtonText));
            this.mBindingComponent.getViewStyler().setProgressColor(this.circularProgressView, ColorSheet.WHITE);
            this.mBindingComponent.getViewStyler().setImageDescription(this.icon, this.icon.getResources().getString(R.string.iconText), this.icon.getResources().getString(R.string.iconText));
            this.mBindingComponent.getViewStyler().setTextColor(this.descriptionText, ColorSheet.BLACK_64);
            this.mBindingComponent.getViewStyler().setFont(this.descriptionText, Typography.BODY, Weight.LIGHT, 0.0f);
            this.mBindingComponent.getViewStyler().setTextColor(this.subtitleText, ColorSheet.BLACK);
            this.mBindingComponent.getViewStyler().setFont(this.subtitleText, Typography.TITLE1, Weight.LIGHT, 0.0f);
            this.mBindingComponent.getViewStyler().setIcon(this.actionIcon, this.actionIcon.getResources().getString(R.string.actionText), this.actionIcon.getResources().getString(R.string.actionIconDescription), ColorSheet.PRIMARY_DEFAULT);
        }
        if (contentFlags != 0L) {
            // Runs after the styling block, so on a full rebind the bound buttonText replaces the
            // label that styleButton set from resources.
            TextViewBindingAdapter.setText(this.primaryButton, buttonText);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }

    static {
        // No other layouts are included, so this binding has no child bindings to manage.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerLayout, 7);
        sViewsWithIds.put(R.id.listContainer, 8);
    }
}
