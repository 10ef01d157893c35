/*
 * Lets the component fill the injectable members of a ConfirmDuplicateEntryActivity.
 */
package com.priveren.vc.ui.dashboard.progress.reviewEntryMedication;

public interface ConfirmDuplicateEntryActivityInjector {
  void inject(ConfirmDuplicateEntryActivity base);
}
