package com.priveren.vc.nonsamd.ui.accident;

import accident.repository.AccidentRepository;
import com.priveren.vc.common.manager.ImageAssetManager;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a new AccidentVM on every call and does no validation.
 */
public final class AccidentVMFactory {

    /**
     * Creates a new instance of AccidentVM.
     *
     * @param repository The AccidentRepository.
     * @param config     The AccidentConfigurator.
     * @param imageAssetManager     The ImageAssetManager
     * @param ioDispatcher The dispatcher for IO operations.
     * @return An instance of AccidentVM.
     */
    public static AccidentVM create(
            final AccidentConfigurator config,
            final AccidentRepository repository,
            final ImageAssetManager imageAssetManager,
            final CoroutineDispatcher ioDispatcher
    ) {
        // The constructor takes config first and repository second, the same order this method's
        // parameters use, even though the javadoc lists them the other way round.
        return new AccidentVM(config, repository, imageAssetManager, ioDispatcher);
    }
}
