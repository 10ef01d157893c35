/*
 * Creates a fresh TopicalVM on each call from its configurator, the dosage repository and a
 * coroutine dispatcher, forwarded in constructor order.
 */
package com.priveren.vc.samd.ui.topical;

import app.medication.DosageRepository;

import kotlinx.coroutines.CoroutineDispatcher;


public final class TopicalVMFactory {
    public static TopicalVM create(TopicalConfigurator topicalConfigurator, DosageRepository dosageRepository,
            CoroutineDispatcher coroutineDispatcher) {
        return new TopicalVM(topicalConfigurator, dosageRepository, coroutineDispatcher);
    }
}
