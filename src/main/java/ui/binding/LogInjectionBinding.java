/*
 * Abstract binding base for the injection-logging screen, with its action button, scroll view,
 * progress circle, icons, three text views and an included card-icon layout. Two view-model
 * fields, one for the injection step and one for the success state, plus the style values, are
 * left for subclasses to bind. Subclasses must implement a setter for each model.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.circularview.CircularView;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM;
import com.priveren.vc.samd.ui.logdose.success.CAISuccessVM;
import app.binding.CardIconBinding;

public abstract class LogInjectionBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CircularView progressCircle;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView messageView;

  protected Weight weight;

  protected LogInjectionVM injectionModel;

  protected CAISuccessVM successModel;

  protected ColorSheet colorSheet;

  protected Typography typography;

  /**
   * Child binding for an included layout; it is stored like the plain views and passed in last to
   * the constructor.
   */
  @NonNull
  public final CardIconBinding cardIcon;

  /**
   * The nine views are passed in the order listed and stored unchanged.
   */
  protected LogInjectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, NestedScrollView scrollView, CircularView progressCircle,
      ImageView iconView, ImageView successIcon, TextView titleView, TextView subtitleView,
      TextView messageView, CardIconBinding cardIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.scrollView = scrollView;
    this.progressCircle = progressCircle;
    this.iconView = iconView;
    this.successIcon = successIcon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.messageView = messageView;
    this.cardIcon = cardIcon;
  }

  /**
   * Subclasses store the success-state model; a null argument is allowed.
   */
  public abstract void setSuccessModel(@Nullable CAISuccessVM successModel);

  /**
   * Subclasses store the injection-step model; a null argument is allowed.
   */
  public abstract void setInjectionModel(@Nullable LogInjectionVM injectionModel);
}
