/*
 * Declares the common shape of a support card binding: five views stored once in the constructor,
 * plus the variables a concrete subclass binds. The root view and local field count go to the data
 * binding base class. The subclass implements setSupportVM, and with it whether a new view model
 * marks the binding dirty and requests a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.circularview.CircularView;
import com.priveren.vc.nonsamd.ui.dashboard.support.SupportVM;

public abstract class SupportBaseBinding extends ViewDataBinding {

    // The variables as the binding (SupportCardBinding) stores them.
    protected com.priveren.digh.ltshared.ui.design.color.ColorSheet mColorSheet;
    protected com.priveren.vc.nonsamd.ui.dashboard.support.SupportVM mSupportVM;
    protected com.priveren.digh.ltshared.ui.design.font.Typography mTypography;
    protected com.priveren.digh.ltshared.ui.design.font.Weight mWeight;

    public final CircularView circularView;
    public final View dividerView;
    public final TextView footerView;
    public final TextView subtitleView;
    public final TextView titleView;
    /**
     * These fields are separate from the m-prefixed ones above, and this class copies nothing
     * between them.
     */
    protected SupportVM supportVM;
    protected ColorSheet colorSheet;
    protected Weight weight;
    protected Typography typography;

    /**
     * Parameters come in the order title, subtitle, circular view, divider, footer. The three
     * TextView slots share a type, so swapped arguments compile silently.
     */
    protected SupportBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleView
            , TextView subtitleView
            , CircularView circularView
            , View dividerView
            , TextView footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.circularView = circularView;
        this.dividerView = dividerView;
        this.footerView = footerView;
    }

    /**
     * Only the support view model has an abstract setter here; the style variables get no setter
     * in this class.
     */
    public abstract void setSupportVM(SupportVM supportVM);
}
