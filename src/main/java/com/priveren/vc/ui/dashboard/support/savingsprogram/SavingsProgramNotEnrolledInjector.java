/*
 * Contract the base fragment casts its component to before injecting.
 */
package com.priveren.vc.ui.dashboard.support.savingsprogram;

public interface SavingsProgramNotEnrolledInjector {

    void injectSavingsProgramNotEnrolled(SavingsProgramNotEnrolledFragment fragment);
}
