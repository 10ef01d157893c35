/*
 * Declares the abstract binding for the confirm-entry screen. It holds the nine view references
 * that a concrete subclass passes in, plus the protected variables that subclass binds. The
 * subclass maps the layout's views and then calls this constructor, which stores them once the
 * base binding is set up.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.circularview.CircularView;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVM;

public abstract class ConfirmEntryBinding extends ViewDataBinding {

    /**
     * Style variables kept for the subclass's setters; the view model is the one input every
     * subclass must accept through setViewModel.
     */
    protected Typography typography;
    protected BaseConfirmEntryVM viewModel;
    protected ColorSheet colorSheet;
    protected Weight weight;

    public final Button primaryButton;
    public final TextView secondaryText;
    public final RecyclerView recyclerView;
    public final CircularView circularView;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView headerText;
    public final TextView bodyText;
    public final TextView titleText;

    protected ConfirmEntryBinding(Object bindingComponent, View root, int localFieldCount
            , Button primaryButton
            , TextView secondaryText
            , RecyclerView recyclerView
            , CircularView circularView
            , ImageView leftIcon
            , ImageView rightIcon
            , TextView headerText
            , TextView bodyText
            , TextView titleText
    ) {
        // localFieldCount sizes the base class's slots for observed fields; the subclass in this
        // package passes 5.
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryText = secondaryText;
        this.recyclerView = recyclerView;
        this.circularView = circularView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.headerText = headerText;
        this.bodyText = bodyText;
        this.titleText = titleText;
    }

    /**
     * Implementations store the model and schedule a rebind so the views pick up its values.
     */
    public abstract void setViewModel(BaseConfirmEntryVM viewModel);
}
