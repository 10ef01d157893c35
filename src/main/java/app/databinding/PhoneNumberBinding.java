/*
 * Abstract binding for a phone-number form. It exposes the root, a phone text-input layout, a
 * country bottom-sheet spinner, and label, hint and error texts as final fields set once in the
 * constructor. Applying the view model and style variables is left to a subclass through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout;
import com.priveren.vc.common.widgets.spinner.LillyBottomSheetSpinnerLayout;
import com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberVM;

public abstract class PhoneNumberBinding extends ViewDataBinding {
  /**
   * root and rootLayout are assigned the same constructor argument, so both name one view.
   */
  public final ConstraintLayout root;
  /** The root layout as the binding names it. */
  public final ConstraintLayout rootLayout;
  public final LillyCustomTextInputLayout phoneInputLayout;
  public final LillyBottomSheetSpinnerLayout countrySpinner;
  public final TextView labelText;
  public final TextView hintText;
  public final TextView errorText;
  /**
   * Protected state for subclasses; nothing in this class reads it or requests a rebind.
   */
  protected PhoneNumberVM mViewModel;
  protected ColorSheet mColorSheet;
  protected Typography mTypography;
  protected Weight mWeight;

  protected PhoneNumberBinding(Object bindingComponent, View view, int localFieldCount
        , ConstraintLayout root
        , LillyCustomTextInputLayout phoneInputLayout
        , LillyBottomSheetSpinnerLayout countrySpinner
        , TextView labelText
        , TextView hintText
        , TextView errorText
        ) {
      super(bindingComponent, view, localFieldCount);
    this.root = root;
    this.rootLayout = root;
    this.phoneInputLayout = phoneInputLayout;
    this.countrySpinner = countrySpinner;
    this.labelText = labelText;
    this.hintText = hintText;
    this.errorText = errorText;
}

    public abstract void setViewModel(PhoneNumberVM viewModel);

}
