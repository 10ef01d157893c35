/*
 * Contract the component meets so MedicationReminderHiltActivity can inject
 * MedicationReminderActivity.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder;

public interface MedicationReminderInjector {
  void injectMedicationReminder(MedicationReminderActivity medicationReminderActivity);
}
