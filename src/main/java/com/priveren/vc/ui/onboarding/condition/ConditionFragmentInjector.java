package com.priveren.vc.ui.onboarding.condition;

/**
 * Implemented by the component returned from generatedComponent(), which injectFragment casts to this type.
 */
public interface ConditionFragmentInjector {
  void injectConditionFragment(ConditionFragment conditionFragment);
}
