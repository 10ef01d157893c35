/*
 * Abstract binding base for a card layout with a container, two buttons, a footer layout, and
 * title and body texts. Its constructor stores each view in two public fields, one under the
 * card's names and one under the action card's names, so either set of names reaches the same view
 * object. The protected fields hold the variables a concrete binding sets, and subclasses supply
 * setTitleText and setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.base.BaseViewModel;

public abstract class ContentCardBinding extends ViewDataBinding {
    public final CardView card;
    public final FrameLayout container;
    public final Button positiveButton;
    public final Button negativeButton;
    public final RelativeLayout footer;
    public final TextView titleText;
    public final TextView bodyText;
    /**
     * The action card's names for the same views: its message card, the container, the first and second
     * button, the root layout, the title and the message text.
     */
    public final CardView messageCard;
    public final FrameLayout cardContainer;
    public final Button firstButton;
    public final Button secondButton;
    public final RelativeLayout rootLayout;
    public final TextView titleLabel;
    public final TextView messageText;
    protected String title;
    protected ColorSheet colorSheet;
    protected Weight weight;
    protected Typography typography;
    protected BaseViewModel viewModel;

    protected ContentCardBinding(Object  _bindingComponent, View root, int localFieldCount, CardView card, FrameLayout container, Button positiveButton, Button negativeButton,
            RelativeLayout footer, TextView titleText, TextView bodyText) {
        // localFieldCount tells the base class how many observable slots the concrete binding
        // uses.
        super(_bindingComponent, root, localFieldCount);
        this.card = card;
        this.container = container;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.footer = footer;
        this.titleText = titleText;
        this.bodyText = bodyText;
        // Each pair of names refers to one object, so a change made through one name is seen
        // through the other; because all these fields are final, the pairing is fixed at
        // construction.
        this.messageCard = card;
        this.cardContainer = container;
        this.firstButton = positiveButton;
        this.secondButton = negativeButton;
        this.rootLayout = footer;
        this.titleLabel = titleText;
        this.messageText = bodyText;
    }

    public abstract void setTitleText(String titleText);

    public abstract void setViewModel(BaseViewModel viewModel);

}
