/*
 * Abstract binding base for an Aepc layout. It holds the title and body text views, the style
 * variables and an AepcVM, and leaves setVm to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.onboarding.aepc.AepcVM;

public abstract class AepcBinding extends ViewDataBinding {

   public final TextView bodyText;
   protected ColorSheet colorSheet;
   protected Typography typography;
   protected Weight weight;
   protected AepcVM viewModel;
   public final TextView titleText;


   /**
    * localFieldCount is passed unchanged to ViewDataBinding as the number of observable slots the
    * subclass uses.
    */
   protected AepcBinding(Object bindingComponent, View root, int localFieldCount, TextView bodyText, TextView titleText) {
      super(bindingComponent, root, localFieldCount);
      this.bodyText = bodyText;
      this.titleText = titleText;
   }

   /**
    * Implemented by the concrete binding to accept the view model that drives the layout.
    */
   public abstract void setVm(AepcVM viewModel);
}
