/*
 * Its single inject method runs at most once per fragment instance, guarded by the Hilt base's
 * injected flag.
 */
package com.priveren.vc.ui.setupplan.medicationAvailable.unableToSetUp;

/**
 * Implemented by the fragment component; the fragment's Hilt base casts generatedComponent() to
 * this type to inject the UnableToSetUpPlanFragment.
 */
public interface UnableToSetUpPlanInjector {
  void inject(UnableToSetUpPlanFragment fragment);
}
