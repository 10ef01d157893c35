/*
 * Gives a plan card's binding typed access to a button, a card, an image and two text views, which
 * are stored from the constructor once ViewDataBinding is set up. Subclasses must also supply
 * setters for the plan state and the view model.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.samd.ui.dashboard.plan.PlanVM;
import plansetup.PlanDetails;

public abstract class PlanBinding2 extends ViewDataBinding {

    /**
     * Protected bound variables. Only the plan details and the view model have abstract setters
     * declared here.
     */
    protected PlanDetails dataHolder;
    protected ColorSheet colorSheet;
    protected Typography typography;
    protected Weight weight;
    protected PlanVM viewModel;


    public final Button button;
    public final CardView cardView;
    public final ImageView imageView;
    public final TextView textView;
    public final TextView textViewSecondary;


    protected PlanBinding2(
            final Object bindingComponent,
            final View view,
            final int localFieldCount,
            final Button button,
            final CardView cardView,
            final ImageView imageView,
            final TextView textView,
            final TextView textViewSecondary) {
        super(bindingComponent, view, localFieldCount);
        this.button = button;
        this.cardView = cardView;
        this.imageView = imageView;
        this.textView = textView;
        this.textViewSecondary =textViewSecondary;
    }

        /**
         * Each subclass decides how a new plan state or view model is stored and whether the
         * change triggers a rebind.
         */
        public abstract void setPlanState(final PlanDetails planState);
        public abstract void setViewModel(final PlanVM viewModel);
}
