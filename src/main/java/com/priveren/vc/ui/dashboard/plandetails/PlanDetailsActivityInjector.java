/*
 * Lets the component fill the injectable members of a PlanDetailsActivity.
 */
package com.priveren.vc.ui.dashboard.plandetails;

public interface PlanDetailsActivityInjector {
  void inject(PlanDetailsActivity base);
}
