/*
 * Holds the medication reminder update layout's input layout and three text views together with
 * its view model and style variables. A subclass supplies the views through the constructor,
 * implements setViewModel and reads reminderViewModel when it binds; weight, typography and
 * colorSheet are protected fields that only it assigns.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout;
import com.priveren.vc.samd.ui.medicationreminder.updateReminder.MedicationReminderUpdateVM;

/**
 * An abstract {@link ViewDataBinding} base class for the medication reminder update layout.
 */
public abstract class MedicationReminderUpdateBindingBase extends ViewDataBinding {

   public final LillyCustomTextInputLayout inputLayout;

   public final TextView titleText;

   public final TextView subtitleText;

   public final TextView footerText;
    /**
     * Written by the subclass's setViewModel and read by it when binding the input field.
     */
    protected MedicationReminderUpdateVM reminderViewModel;
    protected Weight weight;
    protected Typography typography;
    protected ColorSheet colorSheet;

    protected MedicationReminderUpdateBindingBase(Object bindingComponent, View root, int localFieldCount, LillyCustomTextInputLayout inputLayout,
         TextView titleText, TextView subtitleText, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.inputLayout = inputLayout;

        this.titleText = titleText;

        this.subtitleText = subtitleText;

        this.footerText = footerText;

    }


   public abstract void setViewModel(MedicationReminderUpdateVM viewModel);
}
