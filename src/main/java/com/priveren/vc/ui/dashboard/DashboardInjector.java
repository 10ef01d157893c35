/*
 * Contract the component meets so DashboardBaseActivity can inject DashboardActivity.
 */
package com.priveren.vc.ui.dashboard;

public interface DashboardInjector {
  void injectDashboard(DashboardActivity dashboardActivity);
}
