/*
 * Binds a SavingsProgramVM to the savings program screen and forwards program button taps to it. A
 * new view model sets bit 0x40, and the first pass sets bit 0x80. executeBindings takes both under
 * the lock and reads the program name and a chain of nested objects down to the
 * compliance-and-claims text. It then passes the view model on to the copay and detail card
 * bindings. The three included bindings are invalidated, checked for pending work, given the
 * lifecycle owner and executed at the end of each pass.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.design.ViewStyler;
import com.google.android.material.button.MaterialButton;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVM;
import enrollment.Enrolled;
import enrollment.EnrolledText;
import enrollment.Other;
import enrollment.SavingsProgram;

public class SavingsProgramBindingImpl extends SavingsProgramBindingBase implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Twelve slots. The view in slot 1 includes the terms line (slot 7) and the detail card
        // (slot 8); the view in slot 3 includes the copay card (slot 6).
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES.setIncludes(1, new String[]{"item_savings_program_terms_and_conditions", "layout_savings_program_detail_card"}, new int[]{7, 8}, new int[]{R.layout.item_savings_program_terms_and_conditions, R.layout.layout_savings_program_detail_card});
        INCLUDES.setIncludes(3, new String[]{"layout_savings_program_copay_card"}, new int[]{6}, new int[]{R.layout.layout_savings_program_copay_card});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The scroll view and both guidelines are located by id into slots 9 to 11.
        VIEWS_WITH_IDS.put(R.id.savingsScrollView, 9);
        VIEWS_WITH_IDS.put(R.id.guidelineStart, 10);
        VIEWS_WITH_IDS.put(R.id.guidelineEnd, 11);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout linearLayout;
    @NonNull
    private final ConstraintLayout contentLayout;
    @Nullable
    private final View.OnClickListener clickListener;
    // 0x1 detailCard, 0x2 termsAndConditions, 0x4 copayCard, 0x40 viewModel, 0x80 initial binding
    private long dirtyFlags = -1L;

    public SavingsProgramBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    private SavingsProgramBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root, 1 linear layout, 2 icon, 3 content layout, 4 description text, 5
        // program button, 6 copay card, 7 terms, 8 detail card, 9 scroll view, 10 and 11
        // guidelines. The 3 observer slots match onFieldChange cases 0 to 2.
        super(bindingComponent, root, 3
                , (MaterialButton) bindings[5]
                , (ImageView) bindings[2]
                , (SavingsProgramBinding3) bindings[6]
                , (SavingsProgramBinding4) bindings[8]
                , (TitleHeaderBinding) bindings[7]
                , (Guideline) bindings[10]
                , (Guideline) bindings[11]
                , (NestedScrollView) bindings[9]
                , (TextView) bindings[4]
        );
        // Every pass styles views through mBindingComponent.getViewStyler(), so a missing binding
        // component fails here instead.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.programButton.setTag(null);
        this.iconView.setTag(null);
        // The three included bindings become children of this binding.
        this.setContainedBinding(this.copayCard);
        this.setContainedBinding(this.detailCard);
        this.setContainedBinding(this.termsAndConditions);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // The single click source id 1 routes taps from programButton to _internalCallbackOnClick.
        this.clickListener = new OnClickListener(this, 1);
        // Leaves only bit 0x80, which lies inside both 0xc0 and 0x80, so the first pass runs both
        // update blocks.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes the whole binding count as pending.
        if (copayCard.hasPendingBindings()) {
            return true;
        }
        if (termsAndConditions.hasPendingBindings()) {
            return true;
        }
        if (detailCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        // Each child is invalidated as well, and executeBindingsOn at the end of executeBindings
        // then rebinds them fully.
        copayCard.invalidateAll();
        termsAndConditions.invalidateAll();
        detailCard.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 are the detail card, terms and copay bindings. A BR.all change on one of
        // them sets bit 0x1, 0x2 or 0x4. None of those bits is in 0xc0 or 0x80, so such a pass
        // updates no view here and only runs the children.
        switch (localFieldId) {
        case 0:
            return onChangeIncludeDetail((SavingsProgramBinding4) object, fieldId);
        case 1:
            return onChangeIncludeTerms((TitleHeaderBinding) object, fieldId);
        case 2:
            return onChangeIncludeCopay((SavingsProgramBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeDetail(SavingsProgramBinding4 IncludeDetail, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeTerms(TitleHeaderBinding IncludeTerms, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeCopay(SavingsProgramBinding3 IncludeCopay, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to each included binding so they share this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.copayCard.setLifecycleOwner(lifecycleOwner);
        this.termsAndConditions.setLifecycleOwner(lifecycleOwner);
        this.detailCard.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // The view model is read at tap time, and with none set the tap does nothing. sourceId is
        // ignored because only source 1 exists.
        final SavingsProgramVM viewModel = savingsProgramViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onProgramButtonClick();
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            setSavingsProgramViewModel((SavingsProgramVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSavingsProgramViewModel(@Nullable SavingsProgramVM SavingsProgramViewModel) {
        this.savingsProgramViewModel = SavingsProgramViewModel;
        synchronized (this) {
            // Bit 0x40 falls in mask 0xc0 but not 0x80. The next pass therefore re-reads and
            // re-pushes the view model data while skipping the fixed styling.
            dirtyFlags |= 0x40L;
        }
        // Observers are told about BR.viewModel, the same id that setVariable accepts.
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen together under the lock, so bits set during the pass
        // schedule a new pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SavingsProgram viewModelSavingsProgram = null;
        java.lang.String viewModelCopayProgramEnrolledOtherEnrolledEnrolledTxtComplieAndClaims = null;
        java.lang.String viewModelCopayProgramEnrolledOtherEnrolledEnrolledTxtComplieAndClaimsJavaLangObjectNull = null;
        EnrolledText viewModelCopayProgramEnrolledOtherEnrolledEnrolledTxt = null;
        Enrolled viewModelCopayProgramEnrolledOtherEnrolled = null;
        Other viewModelCopayProgramEnrolledOther = null;
        SavingsProgramVM viewModel = this.savingsProgramViewModel;
        java.lang.String viewModelProgramName = null;

        // Entered on a new view model or on the first pass.
        if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.savingsProgram
                        viewModelSavingsProgram = viewModel.getSavingsProgram();
                        // read viewModel.programName
                        viewModelProgramName = viewModel.getProgramName();
                    }

                    // Walks savingsProgram, other, enrolled, enrolled text and
                    // compliance-and-claims with one null check per step. If any link is null, for
                    // example when getOther() returns null, the description text binds as null
                    // instead of a null dereference.
                    if (viewModelSavingsProgram != null) {
                        viewModelCopayProgramEnrolledOther = viewModelSavingsProgram.getOther();
                    }
                    if (viewModelCopayProgramEnrolledOther != null) {
                        viewModelCopayProgramEnrolledOtherEnrolled = viewModelCopayProgramEnrolledOther.getEnrolled();
                    }
                    if (viewModelCopayProgramEnrolledOtherEnrolled != null) {
                        viewModelCopayProgramEnrolledOtherEnrolledEnrolledTxt = viewModelCopayProgramEnrolledOtherEnrolled.getEnrolledText();
                    }
                    if (viewModelCopayProgramEnrolledOtherEnrolledEnrolledTxt != null) {
                        viewModelCopayProgramEnrolledOtherEnrolledEnrolledTxtComplieAndClaims = viewModelCopayProgramEnrolledOtherEnrolledEnrolledTxt.getComplianceAndClaims();
                    }
                    viewModelCopayProgramEnrolledOtherEnrolledEnrolledTxtComplieAndClaimsJavaLangObjectNull = viewModelCopayProgramEnrolledOtherEnrolledEnrolledTxtComplieAndClaims;
        }
        // Initial pass only: the button label, the click listener handed through
        // InstrumentationCallbacks.setOnClickListenerCalled, the icon description and the
        // description text style.
        if ((dirtyFlags & 0x80L) != 0) {
            mBindingComponent.getViewStyler().setButtonText(this.programButton, this.programButton.getResources().getString(R.string.programButtonLabel));
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.programButton, this.clickListener);
            mBindingComponent.getViewStyler().styleImage(this.iconView, null, this.iconView.getResources().getString(R.string.savingsIconDescription));
            mBindingComponent.getViewStyler().setTextColor(this.descriptionText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTypographyStyle(this.descriptionText, Typography.BODY, Weight.BOLD, 0.0f);
        }
        // Runs after the initial block, so on the first pass setText on programButton comes after
        // setButtonText. Both card bindings get the same view model, the detail card through
        // setVm; the terms binding gets none.
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.programButton, viewModelProgramName);
            this.copayCard.setSavingsProgramViewModel(viewModel);
            this.detailCard.setVm(viewModel);
            TextViewBindingAdapter.setText(this.descriptionText, viewModelCopayProgramEnrolledOtherEnrolledEnrolledTxtComplieAndClaimsJavaLangObjectNull);
        }
        // All three children run their pending bindings at the end of every pass, after the cards
        // have received the view model.
        ViewDataBinding.executeBindingsOn(copayCard);ViewDataBinding.executeBindingsOn(termsAndConditions);ViewDataBinding.executeBindingsOn(detailCard);
    }

    public void setColorSheet(@Nullable ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }

    public void setTypography(@Nullable Typography typography) {
        this.typography = typography;
    }

    public void setWeight(@Nullable Weight weight) {
        this.weight = weight;
    }
}
