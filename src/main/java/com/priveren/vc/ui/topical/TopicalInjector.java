package com.priveren.vc.ui.topical;

/**
 * Implemented by the activity's component to inject {@link TopicalActivity}.
 */
public interface TopicalInjector {
  /**
   * Receives the concrete activity; the base casts itself to this type.
   */
  void inject(TopicalActivity activity);
}
