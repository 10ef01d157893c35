package com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram;

import com.priveren.vc.common.manager.ImageAssetManager;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.nonsamd.repository.supportServices.SupportServicesRepository;
import com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentHelper;
import program.ProgramRepository;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

/**
 * Builds a new SavingsProgramVM on each call.
 */
public final class SavingsProgramVMFactory {

    /**
     * Creates a new instance of SavingsProgramVM.
     * @param programRepository The program repository.
     * @param appSettingsRepository The repository for application settings.
     * @param supportServiceRepository The repository for support services.
     * @param supportConfigurator The configurator for savings program support.
     * @param imageAssetManager The manager for image assets.
     * @param webEnrollmentHelper The web enrollment helper.
     * @param ioDispatcher The Coroutine IO dispatcher.
     * @return A new instance of SavingsProgramVM.
     */
    public static SavingsProgramVM create(
            final ProgramRepository programRepository,
            final AppSettingsRepository appSettingsRepository,
            final SupportServicesRepository supportServiceRepository,
            final SavingsProgramSupportConfig supportConfigurator,
            final ImageAssetManager imageAssetManager,
            final WebEnrollmentHelper webEnrollmentHelper,
            final CoroutineDispatcher ioDispatcher

    ) {
        // Arguments are forwarded in the order received. The parameter named supportConfigurator
        // is a SavingsProgramSupportConfig, not SupportVM's SupportConfigurator, so don't confuse
        // the two when editing. Reordering either the parameters or the constructor must be done
        // in both places together.
        return new SavingsProgramVM(
                programRepository,
                appSettingsRepository,
                supportServiceRepository,
                supportConfigurator,
                imageAssetManager,
                webEnrollmentHelper,
                ioDispatcher
        );
    }
}
