/*
 * Abstract binding that holds the onboarding screen's button container and two texts as public
 * final fields, assigned once in the constructor. The view model and style variables are kept here
 * for a concrete subclass to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM;

public abstract class OnboardingActivityBinding extends ViewDataBinding {
  public final ConstraintLayout btnPrimary;
  public final TextView titleText;
  public final TextView subtitleText;
  /** The root layout ({@link #btnPrimary}) as the basic-information binding names it. */
  public final ConstraintLayout rootLayout;
  /**
   * Written only by subclasses. setViewModel is abstract here, so whether a new view model
   * triggers a rebind depends on the subclass.
   */
  protected OnboardingActivityVM mViewModel;
  protected ColorSheet mColorSheet;
  protected Typography mTypography;
  protected Weight mWeight;

  protected OnboardingActivityBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout btnPrimary
        , TextView titleText
        , TextView subtitleText
        ) {
      super(bindingComponent, root, localFieldCount);
    this.btnPrimary = btnPrimary;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rootLayout = btnPrimary;
}

    public abstract void setViewModel(OnboardingActivityVM viewModel);

}
