/*
 * Declares the view references and bound variables of a logbook dosage card and leaves all
 * rebinding to a subclass. The constructor takes thirteen views already located in the inflated
 * layout and stores each one in a final field. It then points cardContainer at the same object as
 * summaryLayout, so both names reach one layout. No code here assigns the item, typography, weight
 * and colour-sheet variables, or sheet and medication; they are protected fields for subclasses.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import logbook.model.DosageItem;

public abstract class AbstractLogbookDosageBinding extends ViewDataBinding {

  @NonNull
  public final androidx.cardview.widget.CardView cardView;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout summaryLayout;
  @NonNull
  public final com.priveren.vc.common.widgets.circularview.CircularView circularView;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout dosageLayout;
  @NonNull
  public final android.widget.TextView titleView;
  @NonNull
  public final android.widget.ImageView iconView;
  @NonNull
  public final android.widget.TextView subtitleView;
  @NonNull
  public final android.widget.TextView valueView;
  @NonNull
  public final android.widget.ImageView unitIcon;
  @NonNull
  public final android.widget.TextView unitView;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutCard;
  @NonNull
  public final android.widget.TextView dateLabel;
  @NonNull
  public final android.widget.TextView alertLabel;
  /**
   * The dosage row whose values a subclass reads when it writes the card's texts; it holds null
   * until something assigns it.
   */
  protected DosageItem item;
  protected Typography typography;
  protected Weight weight;
  protected ColorSheet colorSheet;

  protected AbstractLogbookDosageBinding(
        @Nullable Object _bindingComponent,
        @NonNull View _root,
        int localFieldCount,
        @NonNull androidx.cardview.widget.CardView cardView
      , @NonNull androidx.constraintlayout.widget.ConstraintLayout summaryLayout
      , @NonNull com.priveren.vc.common.widgets.circularview.CircularView circularView
      , @NonNull androidx.constraintlayout.widget.ConstraintLayout dosageLayout
      , @NonNull android.widget.TextView titleView
      , @NonNull android.widget.ImageView iconView
      , @NonNull android.widget.TextView subtitleView
      , @NonNull android.widget.TextView valueView
      , @NonNull android.widget.ImageView unitIcon
      , @NonNull android.widget.TextView unitView
      , @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutCard
      , @NonNull android.widget.TextView dateLabel
      , @NonNull android.widget.TextView alertLabel
  ) {
    // localFieldCount tells the binding framework how many observable fields a subclass will
    // register; the view fields can only be set after this call.
    super(_bindingComponent, _root, localFieldCount);
    this.cardView = cardView;
    this.summaryLayout = summaryLayout;
    this.circularView = circularView;
    this.dosageLayout = dosageLayout;
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.unitIcon = unitIcon;
    this.unitView = unitView;
    this.layoutCard = layoutCard;
    this.dateLabel = dateLabel;
    this.alertLabel = alertLabel;
      // cardContainer is final, so it has to be assigned in the constructor. Because it is aliased
      // to summaryLayout, padding or background changes made through either field affect the same
      // view.
      this.cardContainer = summaryLayout;
  }

    /* The medication card binding's names: its colour sheet and row variables, and the card's outer layout. */
    protected ColorSheet sheet;
    protected DosageItem medication;
    public final androidx.constraintlayout.widget.ConstraintLayout cardContainer;
}
