/*
 * Base for a reminder setup screen binding that keeps its root layout and close button in public
 * final fields. setViewModel is left abstract, so each concrete binding decides how setting the
 * view model marks it for rebinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.vc.samd.ui.medicationreminder.setupreminder.SetupMedicationReminderVM;

public abstract class ReminderSetupBaseBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;
  public final Button closeButton;
  protected ColorSheet mColorSheet;
  protected SetupMedicationReminderVM mViewModel;
  protected ReminderSetupBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ConstraintLayout rootLayout
      , Button closeButton
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
  }

  public abstract void setViewModel(SetupMedicationReminderVM ViewModel);
}
