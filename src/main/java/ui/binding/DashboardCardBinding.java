/*
 * Keeps typed references to a card layout's views for a binding subclass. The constructor passes
 * the binding component, the root view and the count of observed fields to ViewDataBinding, then
 * stores the seven views it is given in public final fields.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.circularview.CircularView;
import model.DosageRowData;

public abstract class DashboardCardBinding extends ViewDataBinding {
    /**
     * Bound variables for a subclass to assign; nothing in this class reads or writes them.
     */
    protected DosageRowData dataHolder;
    protected ColorSheet colorSheet;
    protected Typography typography;
    protected Weight weight;

    public final CardView cardView;
    public final CircularView circularView;
    public final TextView textTitle;
    public final ConstraintLayout constraintLayout;
    public final TextView textSubtitle;
    public final TextView textValue;
    public final TextView textLabel;

    /**
     * Each view argument is stored exactly as passed, with no null check, so a null view only
     * surfaces when a caller uses its field.
     */
    protected DashboardCardBinding(
            final Object bindingComponent,
            final View view,
            final int localFieldCount,
            final CardView cardView,
            final CircularView circularView,
            final TextView textTitle,
            final ConstraintLayout constraintLayout,
            final TextView textSubtitle,
            final TextView textValue,
            final TextView textLabel
    ){
        // localFieldCount sets how many observed-field slots the base class keeps for a subclass
        // to register values into.
        super(bindingComponent, view, localFieldCount);
        this.cardView = cardView;
        this.circularView = circularView;
        this.textTitle = textTitle;
        this.constraintLayout = constraintLayout;
        this.textSubtitle = textSubtitle;
        this.textValue = textValue;
        this.textLabel = textLabel;
    }
}
