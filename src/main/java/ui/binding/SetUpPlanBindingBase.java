/*
 * Holds the set-up plan layout's button, icon and two text views plus its view model and style
 * variables for a subclass to bind. Views arrive once through the constructor as final fields;
 * setUpPlanVm, weight, typography and colorSheet are protected fields the subclass setters assign,
 * and setViewModel is left abstract for it to implement.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.samd.ui.setupplan.SetUpPlanVM;

/**
 * An abstract {@link ViewDataBinding} base class for the set-up plan layout.
 */
public abstract class SetUpPlanBindingBase extends ViewDataBinding {

   public final Button primaryButton;

   public final ImageView iconImage;

   public final TextView titleText;

   public final TextView bodyText;
    protected Weight weight;
    protected Typography typography;
    protected SetUpPlanVM setUpPlanVm;
    protected ColorSheet colorSheet;

    protected SetUpPlanBindingBase(Object bindingComponent, View root, int localFieldCount, Button primaryButton,
         ImageView iconImage, TextView titleText, TextView bodyText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;

        this.iconImage = iconImage;

        this.titleText = titleText;

        this.bodyText = bodyText;

    }


   public abstract void setViewModel(SetUpPlanVM viewModel);
}
