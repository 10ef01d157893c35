/*
 * Contract the component meets so TopicalLoggingReminderHiltActivity can inject
 * TopicalLoggingReminderActivity.
 */
package com.priveren.vc.ui.communicationalerts.topicalloggingreminder;

public interface TopicalLoggingReminderInjector {
  void injectTopicalLoggingReminder(TopicalLoggingReminderActivity topicalLoggingReminderActivity);
}
