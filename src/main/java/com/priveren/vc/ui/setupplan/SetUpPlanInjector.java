/*
 * SetUpPlanHiltActivity casts its generated component to this type and calls injectSetUpPlan once.
 */
package com.priveren.vc.ui.setupplan;

/**
 * Implemented by the activity component that injects the set-up plan activity.
 */
public interface SetUpPlanInjector {
  void injectSetUpPlan(SetUpPlanActivity setUpPlanActivity);
}
