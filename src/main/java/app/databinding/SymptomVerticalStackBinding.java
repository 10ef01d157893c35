/*
 * Abstract binding base for a symptom vertical-stack layout. It holds three buttons, a container,
 * a list, title and subtitle text, an included ContentCardBinding, the style fields and a
 * SymptomVerticalStackVM set through setVm in a subclass. Two extra accessors expose the view
 * model and the subtitle view under other names.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ContentCardBinding;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.SymptomVerticalStackVM;

public abstract class SymptomVerticalStackBinding extends ViewDataBinding {

   public final Button addButton;
   public final Button cancelButton;
   public final Button deleteButton;
   /** The button that deletes the entry (the layout's cancel button). */
   public final Button editButton;
   public final ConstraintLayout container;
   protected ColorSheet colorSheet;
   protected Typography typography;
   protected Weight weight;
   /**
    * A child binding for an included layout, held alongside the plain views.
    */
   public final ContentCardBinding loadingOverlay;
   public final RecyclerView list;
   protected SymptomVerticalStackVM viewModel;
   public final TextView titleText;
   public final TextView subtitleText;


   protected SymptomVerticalStackBinding(Object bindingComponent, View root, int localFieldCount, Button addButton, Button cancelButton, Button deleteButton, ConstraintLayout container, ContentCardBinding loadingOverlay, RecyclerView list, TextView titleText, TextView subtitleText) {
      super(bindingComponent, root, localFieldCount);
      this.addButton = addButton;
      this.cancelButton = cancelButton;
      this.deleteButton = deleteButton;
      this.container = container;
      this.loadingOverlay = loadingOverlay;
      this.list = list;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      // editButton is not a separate view: it is assigned the cancelButton argument, so both
      // fields refer to the same Button.
      this.editButton = cancelButton;
   }

   public abstract void setVm(SymptomVerticalStackVM viewModel);

   /**
    * Returns the viewModel field as last stored; it stays null until a view model has been
    * assigned.
    */
   public SymptomVerticalStackVM getVm() {
      return viewModel;
   }


   /** The text under the list, with the links of the selection message. */
   public TextView getAlertText() {
      // The same TextView instance as the subtitleText field.
      return subtitleText;
   }
}
