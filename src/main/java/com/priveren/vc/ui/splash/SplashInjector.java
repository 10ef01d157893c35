package com.priveren.vc.ui.splash;

/**
 * Implemented by the activity's component to inject {@link SplashActivity}.
 */
public interface SplashInjector {
  /**
   * Receives the concrete activity; the base casts itself to this type.
   */
  void inject(SplashActivity activity);
}
