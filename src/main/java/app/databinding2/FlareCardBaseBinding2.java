/*
 * Holds the views of a flare card layout and the variables that fill it, as a base for a concrete
 * binding such as FlareCardBinding2. The subclass constructor resolves each view and passes it in,
 * and the views are kept in public final fields so callers can reach them directly. The protected
 * variable fields are left for subclass setters to fill and for the binding pass to read.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.circularview.CircularView;
import logbook.model.DosageItem;

public abstract class FlareCardBaseBinding2 extends ViewDataBinding {

  public final CardView cardFlare;
  public final ConstraintLayout layoutCard;
  public final CircularView circularView;
  public final TextView titleText;
  public final TextView dateText;
  public final TextView subtitleText;
  public final ImageView icon;
  public final TextView valueText;
  public final ImageView arrowIcon;
  public final ConstraintLayout flareContainer;
  public final TextView detailText;
  /**
   * Variable fields start null and only subclass setters assign them, so a binding pass that reads
   * them must allow for null until the matching variable is set.
   */
  protected ColorSheet mColorSheet;
  protected Typography mTypography;
  protected DosageItem mFlare;
  protected Weight mWeight;
  /**
   * The first three arguments go to ViewDataBinding unchanged, and _localFieldCount must equal the
   * number of observable slots the subclass registers. Every view argument arrives already cast by
   * the caller.
   */
  protected FlareCardBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
      , CardView cardFlare
      , ConstraintLayout layoutCard
      , CircularView circularView
      , TextView titleText
      , TextView dateText
      , TextView subtitleText
      , ImageView icon
      , TextView valueText
      , ImageView arrowIcon
      , ConstraintLayout flareContainer
      , TextView detailText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFlare = cardFlare;
    this.layoutCard = layoutCard;
    this.circularView = circularView;
    this.titleText = titleText;
    this.dateText = dateText;
    this.subtitleText = subtitleText;
    this.icon = icon;
    this.valueText = valueText;
    this.arrowIcon = arrowIcon;
    this.flareContainer = flareContainer;
    this.detailText = detailText;
  }

}
