/*
 * Declares the views of an item card and the variables that drive it, as a base for a concrete
 * binding. The constructor takes thirteen views already resolved by the subclass and keeps them in
 * public final fields. Each variable has two protected fields, one with the m prefix and one
 * without. A subclass must read in its binding pass the same field its setters write, because
 * nothing here keeps the two in step.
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

public abstract class ItemCardBaseBinding extends ViewDataBinding {

  public final CardView cardFlare;
  public final ConstraintLayout layoutCard;
  public final CircularView circularView;
  public final ConstraintLayout indicatorLayout;
  public final TextView dateText;
  public final ImageView icon;
  public final TextView subtitleText;
  public final TextView valueText;
  public final ImageView arrowIcon;
  public final TextView titleText;
  public final ConstraintLayout layoutContent;
  public final TextView detailText;
  public final TextView linkText;
  /**
   * All variable fields start null until a subclass setter assigns them.
   */
  protected ColorSheet mColorSheet;
  protected Typography mTypography;
  protected DosageItem mFlare;
  protected Weight mWeight;
  /**
   * _localFieldCount goes to ViewDataBinding unchanged and must match the number of observable
   * slots the subclass registers. The views must arrive already cast to these types.
   */
  protected ItemCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , CardView cardFlare
      , ConstraintLayout layoutCard
      , CircularView circularView
      , ConstraintLayout indicatorLayout
      , TextView dateText
      , ImageView icon
      , TextView subtitleText
      , TextView valueText
      , ImageView arrowIcon
      , TextView titleText
      , ConstraintLayout layoutContent
      , TextView detailText
      , TextView linkText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFlare = cardFlare;
    this.layoutCard = layoutCard;
    this.circularView = circularView;
    this.indicatorLayout = indicatorLayout;
    this.dateText = dateText;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.arrowIcon = arrowIcon;
    this.titleText = titleText;
    this.layoutContent = layoutContent;
    this.detailText = detailText;
    this.linkText = linkText;
  }

    /* The variables under the names the infusion card binding uses. */
    protected ColorSheet colorSheet;
    protected Typography typography;
    protected Weight weight;
    protected DosageItem flare;
}
