/*
 * Its single inject method runs at most once per fragment instance, guarded by the Hilt base's
 * injected flag.
 */
package com.priveren.vc.ui.setupplan.failure;

/**
 * Implemented by the fragment component; the fragment's Hilt base casts generatedComponent() to
 * this type to inject the PlanSetUpFailureFragment.
 */
public interface PlanSetUpFailureInjector {
  void inject(PlanSetUpFailureFragment fragment);
}
