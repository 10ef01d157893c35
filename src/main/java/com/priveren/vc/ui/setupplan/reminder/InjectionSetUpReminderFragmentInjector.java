package com.priveren.vc.ui.setupplan.reminder;

/**
 * Implemented by the component returned from generatedComponent(); casting that component to this interface lets
 * the base class inject the concrete fragment.
 */
public interface InjectionSetUpReminderFragmentInjector {
  void inject(InjectionSetUpReminderFragment injectionSetUpReminderFragment);
}
