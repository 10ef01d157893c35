package com.priveren.vc.samd.ui.topical;

import app.medication.DosageRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

/**
 * Creates a TopicalVM from its configurator, dosage repository and coroutine dispatcher.
 */
public final class TopicalVMFactory implements Provider {
    public static TopicalVM create(TopicalConfigurator topicalConfigurator, DosageRepository dosageRepository,
            CoroutineDispatcher coroutineDispatcher) {
        return new TopicalVM(topicalConfigurator, dosageRepository, coroutineDispatcher);
    }
}
