package com.priveren.vc.nonsamd.ui.about;

import app.support.AcknowledgementsFileManager;
import contentful.ContentfulRepository;
import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import com.priveren.vc.common.manager.ImageAssetManager;
import com.priveren.vc.common.ui.dashboard.settings.SettingsConfigurator;
import buildinfo.AndroidBuildInfo;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds an AboutVM by handing its eight collaborators straight to the constructor, with no
 * checks, defaults or caching, so each call yields a new instance.
 */
public final class AboutVMFactory {

    /**
     * Creates a new instance of AboutVM.
     * @param config The AboutConfigurator.
     * @param settingsConfigurator The SettingsConfigurator.
     * @param imageAssetManager The ImageAssetManager.
     * @param acknowledgementsFileManager The AcknowledgementsFileManager.
     * @param contentfulRepository The ContentfulRepository.
     * @param buildInfo The Build Info.
     * @param featureAvailabilityChecker The Availability Checker.
     * @param ioDispatcher the IO dispatcher.
     * @return A new instance of AboutVM.
     */
    public static AboutVM create(final AboutConfigurator config,
                                 final SettingsConfigurator settingsConfigurator,
                                 final ImageAssetManager imageAssetManager,
                                 final AcknowledgementsFileManager acknowledgementsFileManager,
                                 final ContentfulRepository contentfulRepository,
                                 final AndroidBuildInfo buildInfo,
                                 final FeatureAvailabilityChecker featureAvailabilityChecker,
                                 final CoroutineDispatcher ioDispatcher
                                 ) {
        // The arguments go to the constructor in the same order they are received; if AboutVM's
        // constructor order changes, this call must change with it, and mixing up two same-typed
        // arguments would not be caught.
        return new AboutVM(
                config,
                settingsConfigurator,
                imageAssetManager,
                acknowledgementsFileManager,
                contentfulRepository,
                buildInfo,
                featureAvailabilityChecker,
                ioDispatcher
        );
    }
}
