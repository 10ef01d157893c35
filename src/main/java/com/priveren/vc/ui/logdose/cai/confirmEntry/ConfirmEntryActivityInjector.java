/*
 * Contract that fills in the dependencies of a ConfirmEntryActivity.
 */
package com.priveren.vc.ui.logdose.cai.confirmEntry;

public interface ConfirmEntryActivityInjector {
    void injectConfirmEntryActivity(ConfirmEntryActivity activity);
}
