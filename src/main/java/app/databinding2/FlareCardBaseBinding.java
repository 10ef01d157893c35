/*
 * Abstract binding base for a dosage-item card. It holds the item, typography, weight and
 * color-sheet variables as protected fields and exposes the root layout, card, icon and two text
 * views as public final fields, filled once by the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FlareCardBaseBinding extends ViewDataBinding {
  // variables
  protected logbook.model.DosageItem flareViewModel;
  protected com.priveren.digh.ltshared.ui.design.font.Typography typography;
  protected com.priveren.digh.ltshared.ui.design.font.Weight weight;
  protected com.priveren.digh.ltshared.ui.design.color.ColorSheet colorSheet;

  // bindable children
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public final androidx.cardview.widget.CardView cardView;
  public final android.widget.ImageView icon;
  public final android.widget.TextView primaryText;
  public final android.widget.TextView secondaryText;

  protected FlareCardBaseBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootLayoutArg,
      androidx.cardview.widget.CardView cardViewArg,
      android.widget.ImageView iconArg,
      android.widget.TextView primaryTextArg,
      android.widget.TextView secondaryTextArg) {
    // _localFieldCount goes straight to ViewDataBinding as its number of observable slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayoutArg;
    this.cardView = cardViewArg;
    this.icon = iconArg;
    this.primaryText = primaryTextArg;
    this.secondaryText = secondaryTextArg;
      // mboundView0, mboundView1 and mboundView4 are set to the very same root layout, card and
      // icon objects, so code using either name reaches one view.
      this.mboundView0 = rootLayout;
      this.mboundView1 = cardView;
      this.mboundView4 = icon;
  }

    /* The review-entry card binding's names for the root, the card, the arrow and its variables. */
    protected final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    protected final androidx.cardview.widget.CardView mboundView1;
    protected final android.widget.ImageView mboundView4;
    protected logbook.model.DosageItem mCardItem;
    protected com.priveren.digh.ltshared.ui.design.color.ColorSheet mColorSheet;
    protected com.priveren.digh.ltshared.ui.design.font.Typography mTypography;
    protected com.priveren.digh.ltshared.ui.design.font.Weight mWeight;
}
