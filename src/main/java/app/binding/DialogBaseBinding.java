/*
 * Holds the button, layout and text view references of a dialog layout, together with the colour,
 * weight and typography variables a concrete binding stores. The constructor only assigns what it
 * is given, so the subclass decides which mapped slot fills each field, as DialogButtonsBinding
 * does.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

public abstract class DialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView footerText;

  protected ColorSheet mSheet;

  protected Weight mWeight;

  protected Typography mTypography;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. DialogButtonsBinding passes 0 because it
   * observes no fields.
   */
  protected DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button positiveButton, Button negativeButton, ConstraintLayout rootLayout, TextView titleText,
      TextView bodyText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }

}
