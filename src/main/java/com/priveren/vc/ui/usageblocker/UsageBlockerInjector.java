package com.priveren.vc.ui.usageblocker;

/**
 * Implemented by the activity's component to inject {@link UsageBlockerActivity}.
 */
public interface UsageBlockerInjector {
  /**
   * Receives the concrete activity; the base casts itself to this type.
   */
  void inject(UsageBlockerActivity activity);
}
