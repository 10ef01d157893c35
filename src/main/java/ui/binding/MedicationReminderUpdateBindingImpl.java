/*
 * Binds a reminder update view model to a time input field and styles three fixed text views.
 * setViewModel sets bit 0x4 and requests a rebind; executeBindings copies the bits and rebuilds
 * the input from the view model's validator, placeholder and label when 0x4 or the
 * full-invalidation bit 0x10 is set. The three text views get fixed colors, resource strings and
 * text styles only on full invalidation. The style setters just store values and never schedule
 * work.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout;
import com.priveren.vc.samd.ui.medicationreminder.updateReminder.MedicationReminderUpdateVM;
import kotlin.jvm.functions.Function1;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

public class MedicationReminderUpdateBindingImpl extends MedicationReminderUpdateBindingBase {

   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root at binding index 0, held here because the base class has no field for it.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x4 view model, 0x10 full invalidation; -1 until the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public MedicationReminderUpdateBindingImpl(DataBindingComponent component, View view) {
       // 5 views are expected, indices 0 to 4; no views are looked up by id since sViewsWithIds is
       // null.
       this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }
    private MedicationReminderUpdateBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Layout order: 1 footer, 2 subtitle, 3 title, 4 input, so footerText receives the view at
        // index 1.
        super(component, root, 0
            , (LillyCustomTextInputLayout) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Throws at construction if the component has no ViewStyler; every step of executeBindings
        // goes through it.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.inputLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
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
            // Overwrites pending bits with 0x10; because the input check uses mask 0x14, a full
            // invalidation also rebuilds the input.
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
        // Ids not listed return false; mismatched types throw ClassCastException at the cast.
        if (BR.weight == variableId) {
                setWeight((Weight) variable);
        }
        else if (BR.typography == variableId) {
                setTypography((Typography) variable);
        }
        else if (BR.viewModel == variableId) {
                setViewModel((MedicationReminderUpdateVM) variable);
        }
        else if (BR.colorSheet == variableId) {
                setColorSheet((ColorSheet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MedicationReminderUpdateVM ViewModel) {
        this.reminderViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Stores only, with no dirty bit or rebind; executeBindings passes fixed ColorSheet, Weight
     * and Typography values.
     */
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
        // Copy and clear under the lock so a setter called during this pass schedules another one
        // instead of being dropped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Local copy so all three getters read from the same view model.
        MedicationReminderUpdateVM reminderViewModel = this.reminderViewModel;
        String reminderViewModelTimeLabelValue = null;
        Function1<String, Boolean> reminderViewModelTimeValidatorValue = null;
        String reminderViewModelTimePlaceholderValue = null;

        // 0x14 is the view model bit or full invalidation. With a null view model the validator,
        // placeholder and label all stay null and are passed on as null.
        if ((dirtyFlags & 0x14L) != 0) {
            if(reminderViewModel != null) {
                // read reminderViewModel.getTimeValidator()
                reminderViewModelTimeValidatorValue = reminderViewModel.getTimeValidator();
                // read reminderViewModel.getTimePlaceholder()
                reminderViewModelTimePlaceholderValue = reminderViewModel.getTimePlaceholder();
                // read reminderViewModel.getTimeLabel()
                reminderViewModelTimeLabelValue = reminderViewModel.getTimeLabel();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                    // Counting the input layout as the 1st argument, the view model's validator is
                    // 2nd, placeholder 9th and label 11th; every other argument is a fixed color,
                    // weight, typography, Boolean.FALSE or null.
                    mBindingComponent.getViewStyler().bindLillyTextInput(this.inputLayout, reminderViewModelTimeValidatorValue, null, null, null, ColorSheet.BLACK, Weight.NORMAL, Typography.BODY, reminderViewModelTimePlaceholderValue, ColorSheet.BLACK_38, reminderViewModelTimeLabelValue, ColorSheet.BLACK_64, Weight.NORMAL, Typography.CAPTION1, null, ColorSheet.STATE_DANGER, Weight.BOLD, Typography.CAPTION1, ColorSheet.BLACK_20, null, ColorSheet.PRIMARY_DEFAULT, ColorSheet.BLACK_38, ColorSheet.STATE_DANGER, null, null, null, null, null, Boolean.FALSE, null, null, null, null, null, null);
        }
        // Full invalidation only: each text view gets a color, text from two resource strings and
        // a typography and weight, so they stay fixed after the first pass unless invalidateAll
        // runs again.
        if ((dirtyFlags & 0x10L) != 0) {
                    mBindingComponent.getViewStyler().setTextColor2(this.titleText, ColorSheet.BLACK);
                    mBindingComponent.getViewStyler().setTextImage(this.titleText, null, this.titleText.getResources().getString(R.string.reminderUpdateCommonText), null, this.titleText.getResources().getString(R.string.reminderUpdateHeadingText));
                    mBindingComponent.getViewStyler().setTextStyle(this.titleText, Typography.BODY, Weight.BOLD, 0F);
                    mBindingComponent.getViewStyler().setTextColor2(this.subtitleText, ColorSheet.BLACK_64);
                    mBindingComponent.getViewStyler().setTextImage(this.subtitleText, null, this.subtitleText.getResources().getString(R.string.reminderUpdateCommonText), null, this.subtitleText.getResources().getString(R.string.reminderUpdateCaptionText));
                    mBindingComponent.getViewStyler().setTextStyle(this.subtitleText, Typography.CAPTION1, Weight.BOLD, 0F);
                    mBindingComponent.getViewStyler().setTextColor2(this.footerText, ColorSheet.BLACK);
                    mBindingComponent.getViewStyler().setTextImage(this.footerText, null, this.footerText.getResources().getString(R.string.reminderUpdateCommonText), null, this.footerText.getResources().getString(R.string.reminderUpdateTitleText));
                    mBindingComponent.getViewStyler().setTextStyle(this.footerText, Typography.TITLE1, Weight.LIGHT, 0F);
        }
    }
}
