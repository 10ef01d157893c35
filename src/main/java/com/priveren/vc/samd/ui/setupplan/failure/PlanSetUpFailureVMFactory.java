/*
 * Creates a new PlanSetUpFailureVM on each call from a coroutine dispatcher and the first-time
 * confirmation configurator, forwarding both to the constructor in order without checks.
 */
package com.priveren.vc.samd.ui.setupplan.failure;

import com.priveren.vc.samd.ui.setupplan.firsttime.FirstTimeConfirmationConfigurator;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class PlanSetUpFailureVMFactory {
    public static PlanSetUpFailureVM create(CoroutineDispatcher coroutineDispatcher,
            FirstTimeConfirmationConfigurator firstTimeConfirmationConfigurator) {
        return new PlanSetUpFailureVM(coroutineDispatcher, firstTimeConfirmationConfigurator);
    }
}
