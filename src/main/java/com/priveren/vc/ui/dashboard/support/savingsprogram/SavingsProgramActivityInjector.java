/*
 * Contract the base activity casts its component to before injecting.
 */
package com.priveren.vc.ui.dashboard.support.savingsprogram;

public interface SavingsProgramActivityInjector {

    void injectSavingsProgramActivity(SavingsProgramActivity activity);
}
