/*
 * Contract the component meets so SetupReminderHiltActivity can inject
 * SetupMedicationReminderActivity.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder.setupreminder;

public interface SetupReminderInjector {
  void injectSetupReminder(SetupMedicationReminderActivity setupMedicationReminderActivity);
}
