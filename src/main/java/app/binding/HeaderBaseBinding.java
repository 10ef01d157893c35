/*
 * Abstract binding that keeps a divider, a title view and a subtitle view as public finals set
 * once by the constructor. It also holds protected CardItem and style fields for a subclass to set
 * and read during binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.card.CardItem;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

public abstract class HeaderBaseBinding extends ViewDataBinding {

    protected CardItem item;
    public final View divider;
    protected Weight weight;
    protected Typography typography;
    protected ColorSheet colorSheet;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Stores the views in the order divider, title, subtitle, as the subclass hands them over.
     */
    protected HeaderBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
            final View divider, final TextView titleView, final TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
