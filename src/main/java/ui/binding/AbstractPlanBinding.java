/*
 * Base binding for a card with one action button, an icon, and title and subtitle text views. The
 * views are fixed at construction, and the style and PlanVM fields are left for a subclass to fill
 * and bind.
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

public abstract class AbstractPlanBinding extends ViewDataBinding {
    public final Button actionButton;
    public final CardView cardView;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    protected ColorSheet colorSheet;
    protected Typography typography;
    protected Weight weight;
    protected PlanVM viewModel;

    /**
     * Views arrive already pulled out of the inflated layout. Nothing here looks them up or checks
     * them, so a null argument is stored as null.
     */
    protected AbstractPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, CardView cardView,
                                  ImageView iconImage, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(PlanVM viewModel);
}
