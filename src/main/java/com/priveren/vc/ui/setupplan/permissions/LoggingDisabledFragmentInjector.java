package com.priveren.vc.ui.setupplan.permissions;

/**
 * Implemented by the component returned from generatedComponent(); casting that component to this interface lets
 * the base class inject the concrete fragment.
 */
public interface LoggingDisabledFragmentInjector {
  void inject(LoggingDisabledFragment loggingDisabledFragment);
}
