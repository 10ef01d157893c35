package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM;

/**
 * Base binding of the summary banner (layout_summary_banner_bottom) that onboarding, the dashboard
 * and the savings program include: the selected product's summary and safety text from
 * SummaryBannerVM.
 */
public abstract class SummaryBannerBinding extends ViewDataBinding {

    // The variables as the binding (CardBindingImpl) stores them.
    protected com.priveren.digh.ltshared.ui.design.color.ColorSheet mColorSheet;
    protected com.priveren.digh.ltshared.ui.design.font.Typography mTypography;
    protected Boolean mVisible;
    protected com.priveren.digh.ltshared.ui.design.font.Weight mWeight;

    @Bindable
    protected SummaryBannerVM viewModel;

    /** The banner's views (CardBindingImpl): the card, its background, the icon and the title; null without them. */
    @Nullable
    public final CardView card;
    @Nullable
    public final View background;
    @Nullable
    public final ImageView icon;
    @Nullable
    public final TextView titleText;

    protected SummaryBannerBinding(Object bindingComponent, View root, int localFieldCount) {
        this(bindingComponent, root, localFieldCount, null, null, null, null, null);
    }

    protected SummaryBannerBinding(Object bindingComponent, View root, int localFieldCount, CardView card,
            View background, ImageView icon, LinearLayout contentLayout, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.background = background;
        this.icon = icon;
        this.titleText = titleText;
    }

    public void setViewModel(@Nullable SummaryBannerVM viewModel) {
        this.viewModel = viewModel;
    }

    /** Shows the banner's card or hides it. */
    public void setVisible(Boolean visible) {
        this.mVisible = visible;
    }

    /** The containing screens' "processing" state: the banner is hidden while the screen is busy. */
    public void setProcessing(Boolean processing) {
        setVisible(!Boolean.TRUE.equals(processing));
    }
}
