/*
 * Holds the view references and the style and text variables used by a concrete binding for a
 * layout built around two CircularView widgets and a card. The constructor only stores the
 * references it receives, so the subclass decides which mapped slot each view comes from. The
 * protected variables are written by the subclass's setters and read in its executeBindings.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.circularview.CircularView;

public abstract class CircularBaseBinding extends ViewDataBinding {
  @NonNull
  public final CircularView leftCircular;

  @NonNull
  public final CircularView rightCircular;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ImageView iconView;

  protected Weight mWeight;

  protected Typography mTypography;

  protected ColorSheet mSheet;

  /**
   * This is the only variable here marked nullable. CircularCardBinding treats null and empty text
   * differently when choosing view visibility.
   */
  @Nullable
  protected String mText;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observed-field tracking
   * from it. CircularCardBinding passes 0.
   */
  protected CircularBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularView leftCircular, CircularView rightCircular, CardView cardView, Button firstButton,
      Button secondButton, LinearLayout leftContainer, LinearLayout rightContainer,
      TextView titleText, TextView bodyText, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftCircular = leftCircular;
    this.rightCircular = rightCircular;
    this.cardView = cardView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.iconView = iconView;
  }

}
