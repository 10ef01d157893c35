/*
 * Abstract data binding base for a card layout with title, subtitle and footer texts. It holds
 * protected variables for a primary card view model and for its color, font and weight. The
 * constructor only stores the four views, and a subclass supplies setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

import app.primarycard.PrimaryCardViewModel;

public abstract class SummaryCardBinding extends ViewDataBinding {

    public final CardView cardView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView footerView;

    protected PrimaryCardViewModel viewModel;
    protected ColorSheet colorSheet;
    protected Typography typography;
    protected Weight weight;

    protected SummaryCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 CardView cardView,
                                 TextView titleView,
                                 TextView subtitleView,
                                 TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    /**
     * Each subclass decides how the model reaches the text views; this class reads none of its
     * variables itself.
     */
    public abstract void setViewModel(PrimaryCardViewModel viewModel);

}
