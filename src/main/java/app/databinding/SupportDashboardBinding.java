/*
 * Abstract binding for the support dashboard. It holds a root view, three nested bindings (a
 * SupportBinding header, a SupportBaseBinding and a SupportBinding2), a RecyclerView, a
 * FrameLayout and a NestedScrollView. A subclass implements setViewModel; mViewModel and
 * mColorSheet are the only variable slots declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.vc.nonsamd.ui.dashboard.support.SupportVM;

public abstract class SupportDashboardBinding extends ViewDataBinding {

    protected SupportDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View supportLayout
        , SupportBinding appbar
        , RecyclerView supportOfferings
        , SupportBaseBinding supportLoading
        , FrameLayout supporting
        , SupportBinding2 content1
        , NestedScrollView NestedScrollView1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned by position with renames: the appbar argument becomes supportHeader,
        // supportLoading becomes supportCard and content1 becomes supportFooter.
        this.supportRoot = supportLayout;
        this.supportHeader = appbar;
        this.supportList = supportOfferings;
        this.supportCard = supportLoading;
        this.supportContainer = supporting;
        this.supportFooter = content1;
        this.supportScroll = NestedScrollView1;
    }

    public abstract void setViewModel(SupportVM ViewModel);

    protected SupportVM mViewModel;
    protected ColorSheet mColorSheet;

    public final View supportRoot;
    public final SupportBinding supportHeader;
    public final RecyclerView supportList;
    public final SupportBaseBinding supportCard;
    public final FrameLayout supportContainer;
    public final SupportBinding2 supportFooter;
    public final NestedScrollView supportScroll;
}
