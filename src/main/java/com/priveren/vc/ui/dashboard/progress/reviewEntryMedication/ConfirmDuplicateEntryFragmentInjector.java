/*
 * Lets the component fill the injectable members of a ConfirmDuplicateEntryFragment.
 */
package com.priveren.vc.ui.dashboard.progress.reviewEntryMedication;

public interface ConfirmDuplicateEntryFragmentInjector {
  void inject(ConfirmDuplicateEntryFragment confirmDuplicateEntryFragment);
}
