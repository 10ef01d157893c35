/*
 * The Hilt base activity casts its component to this type and calls inject on it once.
 */
package com.priveren.vc.ui.setupplan;

/**
 * Implemented by the component that injects the infusion plan and phases set-up activity.
 */
public interface SetupPlanAndPhasesActivityInjector {
  void inject(SetupPlanAndPhasesActivity activity);
}
