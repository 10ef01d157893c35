/*
 * Declares the three view references and four variable fields for the unable-to-set-up layout. The
 * constructor stores the views that a subclass such as UnableToSetUpPlanBindingImpl resolves, and
 * that subclass must implement setViewModel.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.samd.ui.setupplan.medicationAvailable.unableToSetUp.UnableToSetUpPlanVM;

public abstract class UnableToSetUpPlanBinding extends ViewDataBinding {
    public final Button actionButton;

    public final TextView bodyText;

    public final TextView titleText;

    protected ColorSheet colorSheet;

    protected UnableToSetUpPlanVM viewModel;

    protected Typography typography;

    protected Weight weight;

    /**
     * The root layout is not passed in here; UnableToSetUpPlanBindingImpl keeps it in its own
     * private field.
     */
    protected UnableToSetUpPlanBinding(Object bindingComponent, View root
            , int localFieldCount, Button actionButton, TextView bodyText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.bodyText = bodyText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(UnableToSetUpPlanVM viewModel);
}
