/*
 * Lets the Hilt base inject an AdjustInfusionsActivity through its generated component.
 */
package com.priveren.vc.ui.setupplan.adjustInfusion;

/**
 * Implemented by the component that injects the adjust infusions activity.
 */
public interface AdjustInfusionsActivityInjector {
  void inject(AdjustInfusionsActivity activity);
}
