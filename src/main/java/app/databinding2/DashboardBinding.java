package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.ui.dashboard.DashboardVM;

import app.databinding.SummaryBannerBinding;

/**
 * Base binding for the dashboard layout, holding its views, an included banner binding and the
 * styling variables.
 */
public abstract class DashboardBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;
  public final CoordinatorLayout coordinator;
  public final AppBarLayout appBar;
  public final ComposeView composeView;
  public final BottomNavigationView bottomNav;
  public final ConstraintLayout contentLayout;
  public final Toolbar toolbar;
  /**
   * A nested binding for an included layout, not a plain View, so it has its own pending-binding
   * state.
   */
  public final SummaryBannerBinding headerView;
  public final Button actionButton;
  public final LinearLayout buttonBar;
  public final View topDivider;
  public final View bottomDivider;
  public final TextView titleText;
  protected ColorSheet colorSheet;
  protected Typography typography;
  protected Weight fontWeight;
  protected DashboardVM viewModel;
  /**
   * Views are passed in field order; headerView is the included banner's binding.
   */
  protected DashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, CoordinatorLayout coordinator,
      AppBarLayout appBar, ComposeView composeView, BottomNavigationView bottomNav,
      ConstraintLayout contentLayout, Toolbar toolbar, SummaryBannerBinding headerView,
      Button actionButton, LinearLayout buttonBar, View topDivider, View bottomDivider,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.coordinator = coordinator;
    this.appBar = appBar;
    this.composeView = composeView;
    this.bottomNav = bottomNav;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.headerView = headerView;
    this.actionButton = actionButton;
    this.buttonBar = buttonBar;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.titleText = titleText;
  }

  /**
   * Subclasses must store the view model and schedule a rebind.
   */
  public abstract void setViewModel(DashboardVM viewModel);

  // The views and the view model under the names the dashboard activity reads them by.
  public DashboardVM getVm() {
    return viewModel;
  }

  public void setVm(DashboardVM vm) {
    setViewModel(vm);
  }

  public AppBarLayout getAppBarLayout() {
    return appBar;
  }

  public BottomNavigationView getDashboardBottomNavView() {
    return bottomNav;
  }

  public TextView getTvToolbarTitle() {
    return titleText;
  }

  public Button getIvHcpReport() {
    return actionButton;
  }

  public ConstraintLayout getClToolbarLayout() {
    return rootLayout;
  }

  public ComposeView getDashboardBanner() {
    return composeView;
  }

  
}
