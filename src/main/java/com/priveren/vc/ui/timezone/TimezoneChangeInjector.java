package com.priveren.vc.ui.timezone;

/**
 * Implemented by the activity's component to inject {@link TimezoneChangeActivity}.
 */
public interface TimezoneChangeInjector {
  /**
   * Receives the concrete activity; the base casts itself to this type.
   */
  void inject(TimezoneChangeActivity activity);
}
