/*
 * Abstract binding base for the injection-support not-enrolled screen. It holds the action button,
 * icon, scroll view and two text views, plus the style fields and view model.
 * InjectionSupportNotEnrolledContentBinding implements it and fills these fields from the mapped
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.notenrolled.InjectionSupportNotEnrolledVM;

public abstract class InjectionSupportNotEnrolledBinding extends ViewDataBinding {

   public final Button actionButton;
   public final TextView bodyText;
   public final ImageView icon;
   protected ColorSheet colorSheet;
   protected Typography typography;
   protected Weight weight;
   protected InjectionSupportNotEnrolledVM viewModel;
   public final NestedScrollView scrollView;
   public final TextView titleText;


   /**
    * Parameter order differs from field order: the concrete subclass passes slots 4, 1, 5, 3 and 2
    * of its bindings array, in that order.
    */
   protected InjectionSupportNotEnrolledBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, ImageView icon, NestedScrollView scrollView, TextView titleText, TextView bodyText) {
      super(bindingComponent, root, localFieldCount);
      this.actionButton = actionButton;
      this.icon = icon;
      this.scrollView = scrollView;
      this.titleText = titleText;
      this.bodyText = bodyText;
   }

   /**
    * The concrete binding stores the view model, marks bit 8 dirty and requests a rebind.
    */
   public abstract void setVm(InjectionSupportNotEnrolledVM viewModel);
}
