/*
 * Holds typed references to a flare card layout's views, set once in the constructor, with
 * protected slots for a color sheet, typography, font weights and two DosageItem values that a
 * subclass fills. Seven of the views are assigned again to a second set of final fields, so each
 * alias is the same object as its original.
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

public abstract class FlareCardBinding extends ViewDataBinding {
  public final CardView card;
  public final ConstraintLayout container;
  public final CircularView circularProgress;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView valueText;
  public final TextView captionText;
  public final ImageView icon;
  public final ConstraintLayout footer;
  public final TextView footerText;
  protected ColorSheet colorSheet;
  protected Typography typography;
  protected Weight fontWeight;
  /**
   * Separate from flareViewModel below, although both hold a DosageItem; neither is written in
   * this class.
   */
  protected DosageItem styleState;
  protected FlareCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card, ConstraintLayout container,
      CircularView circularProgress, TextView titleText, TextView subtitleText,
      TextView valueText, TextView captionText, ImageView icon, ConstraintLayout footer,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.container = container;
    this.circularProgress = circularProgress;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.captionText = captionText;
    this.icon = icon;
    this.footer = footer;
    this.footerText = footerText;
      // The aliases do not pair by name: secondaryText is the caption view rather than
      // subtitleText, and descriptionText is the value view; subtitleText, footer and footerText
      // get no alias.
      this.rootLayout = container;
      this.cardView = card;
      this.circularView = circularProgress;
      this.primaryText = titleText;
      this.secondaryText = captionText;
      this.descriptionText = valueText;
      this.arrowIcon = icon;
  }

  

    /* The ongoing-flare card's names: the day in the circle (primaryText), the card's title, subtitle and description, the arrow, and its row variables. */
    public final ConstraintLayout rootLayout;
    public final CardView cardView;
    public final CircularView circularView;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView descriptionText;
    public final ImageView arrowIcon;
    protected DosageItem flareViewModel;
    /**
     * Separate from fontWeight; neither is assigned here.
     */
    protected Weight weight;
}
