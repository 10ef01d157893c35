/*
 * Holds the plan layout's three nested bindings and three view model variables for a subclass to
 * bind. The nested bindings are set once through the constructor, and the three abstract setters
 * let a subclass decide how each view model is stored and whether work is scheduled.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.priveren.vc.samd.ui.dashboard.plan.PlanVM;
import phase.PlanDetailVM;
import plansetup.PlanDetails;

/**
 * An abstract {@link ViewDataBinding} base class for the plan layout.
 */
public abstract class PlanBindingBase extends ViewDataBinding {

   public final PlanBinding2 titleView;

   public final PlanBinding cardView;

   public final AbstractPlanBinding footerView;

    protected PlanVM planViewModel;

    protected PlanDetails summaryViewModel;

    protected PlanDetailVM detailViewModel;

    protected PlanBindingBase(Object bindingComponent, View root, int localFieldCount, PlanBinding2 titleView,
         PlanBinding cardView, AbstractPlanBinding footerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;

        this.cardView = cardView;

        this.footerView = footerView;

    }


    public abstract void setSummaryViewModel(PlanDetails summaryViewModel);

    public abstract void setDetailViewModel(PlanDetailVM detailViewModel);

    public abstract void setPlanViewModel(PlanVM planViewModel);
}
