package com.priveren.vc.ui.logdose.manual;

/**
 * Implemented by the component returned from generatedComponent(); the base fragment casts to it.
 */
public interface LogDoseManualInjector {
  /**
   * Injects the dependencies into the given fragment.
   *
   * @param logDoseManualFragment - Injection context.
   */
  void inject(LogDoseManualFragment logDoseManualFragment);
}
