/*
 * Lets HiltBeginTreatmentFragment inject a BeginTreatmentFragment through a component cast to this
 * interface.
 */
package com.priveren.vc.ui.onboarding.begintreatment;

/**
 * Implemented by the component that injects BeginTreatmentFragment.
 */
public interface BeginTreatmentFragmentInjector {
    /**
     * Called once per fragment instance, from onAttach.
     */
    void injectBeginTreatmentFragment(BeginTreatmentFragment fragment);
}
