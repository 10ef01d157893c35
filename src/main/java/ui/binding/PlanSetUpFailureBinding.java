/*
 * Abstract binding base for the plan-setup failure screen, with two buttons, a card, an icon, a
 * container and three text views. A protected failure view model and the style values are left for
 * subclasses, which must implement setFailureModel to bind the model to these views.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.samd.ui.setupplan.failure.PlanSetUpFailureVM;

public abstract class PlanSetUpFailureBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView subtitleView;

  protected Weight weight;

  protected PlanSetUpFailureVM failureModel;

  protected ColorSheet colorSheet;

  protected Typography typography;

  /**
   * The eight views are passed in the order the parameters list them and stored as final public
   * fields.
   */
  protected PlanSetUpFailureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, CardView cardView, ImageView iconView,
      RelativeLayout containerLayout, TextView titleView, TextView messageView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.cardView = cardView;
    this.iconView = iconView;
    this.containerLayout = containerLayout;
    this.titleView = titleView;
    this.messageView = messageView;
    this.subtitleView = subtitleView;
  }

  /**
   * Subclasses store the model; the annotation allows null.
   */
  public abstract void setFailureModel(@Nullable PlanSetUpFailureVM failureModel);
}
