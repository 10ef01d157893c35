/*
 * Abstract binding for the support screen: a card, a recycler view, an icon, and title and
 * subtitle texts. It also has protected fields for the view model and design values, and the
 * subclass implements the view-model setter.
 */
package app.databinding;

import android.view.View;

import app.binding.ProgressBarBaseBinding;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.dashboard.support.SupportVM;

public abstract class SupportBinding2 extends androidx.databinding.ViewDataBinding {

    protected SupportVM mViewModel;
    protected Weight mWeight;
    protected Typography mTypography;
    protected ColorSheet mColorSheet;
    public final androidx.cardview.widget.CardView mCard;
    /**
     * Unlike the other members, this is the binding of an included progress bar layout, not a
     * View.
     */
    public final ProgressBarBaseBinding mToolbarView;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    public final android.widget.ImageView mIconImage;
    public final android.widget.TextView mTitleText;
    public final android.widget.TextView mSubtitleText;

    protected SupportBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView card
        , ProgressBarBaseBinding toolbarView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.ImageView iconImage
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mCard = card;
        this.mToolbarView = toolbarView;
        this.mRecyclerView = recyclerView;
        this.mIconImage = iconImage;
        this.mTitleText = titleText;
        this.mSubtitleText = subtitleText;
    }

    /**
     * The concrete subclass decides whether a new view model marks bits and requests a rebind.
     */
    public abstract void setViewModel(SupportVM viewModel);

}
