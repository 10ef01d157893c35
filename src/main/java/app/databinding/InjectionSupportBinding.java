/*
 * Abstract binding for a screen with a fragment container, a toolbar and a title text; the
 * concrete subclass receives these views from the layout and supplies setViewModel. The view model
 * and the three design values sit in protected fields for that subclass to read when binding.
 */
package app.databinding;

import android.view.View;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.InjectionSupportVM;

public abstract class InjectionSupportBinding extends androidx.databinding.ViewDataBinding {

    protected InjectionSupportVM mViewModel;
    protected Weight mWeight;
    protected Typography mTypography;
    protected ColorSheet mColorSheet;
    public final androidx.fragment.app.FragmentContainerView mFragmentContainer;
    public final androidx.appcompat.widget.Toolbar mToolbar;
    public final android.widget.TextView mTitleText;

    protected InjectionSupportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.fragment.app.FragmentContainerView fragmentContainer
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mFragmentContainer = fragmentContainer;
        this.mToolbar = toolbar;
        this.mTitleText = titleText;
    }

    /**
     * Implementations store the view model and decide whether setting it schedules a rebind.
     */
    public abstract void setViewModel(InjectionSupportVM viewModel);

}
