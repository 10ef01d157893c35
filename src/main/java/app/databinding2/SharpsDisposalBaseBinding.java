/*
 * Base for a sharps disposal screen binding that keeps nine views in public final fields and
 * leaves setViewModel abstract for the concrete binding. Each variable exists twice, once in an
 * m-prefixed field and once unprefixed. A subclass must read in its binding pass the same field
 * its setters write, because nothing here copies one into the other.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalVM;

public abstract class SharpsDisposalBaseBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;
  public final MaterialButton primaryButton;
  public final ConstraintLayout actionLayout;
  public final Button cancelButton;
  public final Button confirmButton;
  public final Toolbar toolbar;
  public final ConstraintLayout contentLayout;
  public final ConstraintLayout footerLayout;
  public final AppCompatTextView titleText;
  /**
   * All variable fields start null until a setter in a subclass assigns them.
   */
  protected ColorSheet mColorSheet;
  protected Typography mTypography;
  protected Weight mWeight;
  protected SharpsDisposalVM mViewModel;
  // The variables as the binding (SharpsDisposalBinding) stores them.
  protected SharpsDisposalVM viewModel;
  protected ColorSheet colorSheet;
  protected Typography typography;
  protected Weight weight;
  /**
   * Views arrive already cast by the subclass, and _localFieldCount must equal the number of
   * observable slots the subclass registers.
   */
  protected SharpsDisposalBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ConstraintLayout rootLayout
      , MaterialButton primaryButton
      , ConstraintLayout actionLayout
      , Button cancelButton
      , Button confirmButton
      , Toolbar toolbar
      , ConstraintLayout contentLayout
      , ConstraintLayout footerLayout
      , AppCompatTextView titleText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.actionLayout = actionLayout;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
  }

  public abstract void setViewModel(SharpsDisposalVM ViewModel);
}
