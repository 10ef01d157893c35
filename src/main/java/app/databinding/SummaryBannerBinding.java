package app.databinding;

import android.view.View;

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

    @Bindable
    protected SummaryBannerVM viewModel;

    protected SummaryBannerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable SummaryBannerVM viewModel);

    /**
     * Shows the banner while [loading] is true and hides it otherwise (null too): the dashboard hands it the banner
     * state it posts for the tab on screen.
     */
    public void setLoading(@Nullable Boolean loading) {
        getRoot().setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
    }
}
