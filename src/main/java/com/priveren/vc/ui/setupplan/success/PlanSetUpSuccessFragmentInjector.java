package com.priveren.vc.ui.setupplan.success;

/**
 * Implemented by the component returned from generatedComponent(); casting that component to this interface lets
 * the base class inject the concrete fragment.
 */
public interface PlanSetUpSuccessFragmentInjector {
  void inject(PlanSetUpSuccessFragment planSetUpSuccessFragment);
}
