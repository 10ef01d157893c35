/*
 * Abstract binding base for a savings-program card layout. It exposes the card, eight
 * AppCompatTextViews (amount, date, description, footer, goal, percent, status and title), the
 * style fields and a SavingsProgramVM, which a concrete subclass binds through setVm.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVM;

public abstract class SavingsProgramBinding4 extends ViewDataBinding {

   public final AppCompatTextView amountText;
   public final CardView card;
   protected ColorSheet colorSheet;
   public final AppCompatTextView dateText;
   public final AppCompatTextView descriptionText;
   public final AppCompatTextView footerText;
   public final AppCompatTextView goalText;
   public final AppCompatTextView percentText;
   protected Typography typography;
   protected Weight weight;
   protected SavingsProgramVM viewModel;
   public final AppCompatTextView statusText;
   public final AppCompatTextView titleText;


   /**
    * Each view argument is stored in the final field of the same name, and localFieldCount goes to
    * ViewDataBinding unchanged. The argument order (card first, then the texts alphabetically) is
    * the order a subclass must pass its mapped views in.
    */
   protected SavingsProgramBinding4(Object bindingComponent, View root, int localFieldCount, CardView card, AppCompatTextView amountText, AppCompatTextView dateText, AppCompatTextView descriptionText, AppCompatTextView footerText, AppCompatTextView goalText, AppCompatTextView percentText, AppCompatTextView statusText, AppCompatTextView titleText) {
      super(bindingComponent, root, localFieldCount);
      this.card = card;
      this.amountText = amountText;
      this.dateText = dateText;
      this.descriptionText = descriptionText;
      this.footerText = footerText;
      this.goalText = goalText;
      this.percentText = percentText;
      this.statusText = statusText;
      this.titleText = titleText;
   }

   /**
    * Implemented by the concrete binding to accept the view model that drives the card.
    */
   public abstract void setVm(SavingsProgramVM viewModel);
}
