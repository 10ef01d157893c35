/*
 * Base data binding class that keeps the layout's variables (weight, typography, a plan details
 * view model and a color sheet) as protected fields for subclasses to set and read; it holds no
 * view references.
 */
package ui.binding;

import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.samd.ui.dashboard.plandetails.PlanDetailsVM;

public abstract class AbstractPlanDetailsBinding extends ViewDataBinding {

    // variables
    protected Weight weight;
    protected Typography typography;
    protected PlanDetailsVM viewModel;
    protected ColorSheet colorSheet;

    protected AbstractPlanDetailsBinding(Object bindingComponent, android.view.View root_, int localFieldCount
    ) {
        super(bindingComponent, root_,  localFieldCount);
    }

}
