/*
 * Interface that the fragment component is cast to in order to inject a PlanFragment.
 */
package com.priveren.vc.ui.dashboard.plan;

public interface PlanFragmentInjector {
    void inject(PlanFragment planFragment);
}
