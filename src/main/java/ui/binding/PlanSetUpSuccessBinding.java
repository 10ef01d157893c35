/*
 * Declares an abstract binding for a plan set-up success screen. It keeps seven view references
 * and the colour, weight, typography and PlanSetUpSuccessVM variables for a subclass. The subclass
 * passes its mapped views into the constructor, which stores them after the base binding is built,
 * and implements setViewModel to attach the model.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.circularview.CircularView;
import com.priveren.vc.samd.ui.setupplan.success.PlanSetUpSuccessVM;

public abstract class PlanSetUpSuccessBinding extends ViewDataBinding {

    /**
     * Kept for the subclass's setters and read when it binds.
     */
    protected ColorSheet colorSheet;
    protected Weight weight;
    protected Typography typography;
    protected PlanSetUpSuccessVM viewModel;

    public final Button primaryButton;
    public final LinearLayout actionContainer;
    public final CircularView progressView;
    public final ImageView successIcon;
    public final TextView titleText;
    public final TextView messageText;
    public final ImageView closeIcon;

    protected PlanSetUpSuccessBinding(Object bindingComponent, View root, int localFieldCount
            , Button primaryButton
            , LinearLayout actionContainer
            , CircularView progressView
            , ImageView successIcon
            , TextView titleText
            , TextView messageText
            , ImageView closeIcon
    ) {
        // localFieldCount sizes the observed-field slots the subclass will register.
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.actionContainer = actionContainer;
        this.progressView = progressView;
        this.successIcon = successIcon;
        this.titleText = titleText;
        this.messageText = messageText;
        this.closeIcon = closeIcon;
    }


    /**
     * Implementations store the model and decide how its values reach these views.
     */
    public abstract void setViewModel(PlanSetUpSuccessVM viewModel);

}
