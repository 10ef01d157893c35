/*
 * Contract the component meets so SymptomsLoggingReminderHiltActivity can inject
 * SymptomsLoggingReminderActivity.
 */
package com.priveren.vc.ui.communicationalerts.symptomsLoggingReminder;

public interface SymptomsLoggingReminderInjector {
  void injectSymptomsLoggingReminder(SymptomsLoggingReminderActivity symptomsLoggingReminderActivity);
}
