/*
 * Declares the injection call HiltBindingResearchConsentBase makes on its component.
 */
package com.priveren.vc.ui.onboarding.researchconsent;

public interface ResearchConsentFragmentComponent {

  void injectResearchConsentFragment(ResearchConsentFragment researchConsentFragment);
}
