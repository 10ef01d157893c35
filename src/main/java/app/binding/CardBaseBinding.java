/*
 * Abstract binding holder for a card row: the constructor keeps the card, overlay, icon and label
 * views as public finals that are set once. The item, click handler and style fields stay
 * protected, so a subclass such as CardBinding can store and read them during binding.
 */
package app.binding;


import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.card.CardItem;
import bottomsheet.CardActions;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

public abstract class CardBaseBinding extends ViewDataBinding {

    protected CardItem item;
    public final CardView card;
    protected CardActions.CardClickHandler clickHandler;
    protected ColorSheet colorSheet;
    public final ImageView icon;
    public final TextView label;
    public final View overlay;
    protected Typography typography;
    protected Weight weight;

    /**
     * Takes views the subclass has already located and passes the local field count to
     * ViewDataBinding unchanged.
     */
    protected CardBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
            final CardView card, final View overlay, final ImageView icon, final TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.overlay = overlay;
        this.icon = icon;
        this.label = label;
    }
}
