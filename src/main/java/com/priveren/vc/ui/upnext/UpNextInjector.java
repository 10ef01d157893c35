package com.priveren.vc.ui.upnext;

/**
 * Implemented by the activity's component to inject {@link UpNextActivity}.
 */
public interface UpNextInjector {
  /**
   * Receives the concrete activity; the base casts itself to this type.
   */
  void inject(UpNextActivity activity);
}
