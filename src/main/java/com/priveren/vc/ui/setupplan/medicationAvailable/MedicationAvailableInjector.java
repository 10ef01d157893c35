/*
 * Its single inject method runs at most once per fragment instance, guarded by the Hilt base's
 * injected flag.
 */
package com.priveren.vc.ui.setupplan.medicationAvailable;

/**
 * Implemented by the fragment component; the fragment's Hilt base casts generatedComponent() to
 * this type to inject the MedicationAvailableFragment.
 */
public interface MedicationAvailableInjector {
  void inject(MedicationAvailableFragment fragment);
}
