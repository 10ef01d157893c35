/*
 * Builds a SupportVM from ten collaborators, among them the program, app settings, support
 * services and user repositories, a feature availability checker, device build info and an IO
 * dispatcher. The factory adds no logic of its own: each argument goes to the constructor
 * unchanged, and each call returns a new view model.
 */
package com.priveren.vc.nonsamd.ui.dashboard.support;

import contentful.ContentfulRepository;
import com.priveren.vc.common.manager.DocumentTreatmentMapManager;
import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.nonsamd.repository.supportServices.SupportServicesRepository;
import com.priveren.vc.nonsamd.repository.user.UserRepository;
import program.ProgramRepository;
import device.BuildDeviceInfo;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class SupportVMFactory {

    public static SupportVM create(
            final ProgramRepository programRepository,
            final AppSettingsRepository appSettingsRepository,
            final SupportServicesRepository supportServicesRepository,
            final SupportConfigurator supportConfigurator,
            final FeatureAvailabilityChecker checker,
            final ContentfulRepository contentfulRepository,
            final BuildDeviceInfo buildDeviceInfo,
            final CoroutineDispatcher ioDispatcher,
            final DocumentTreatmentMapManager documentTreatmentMapManager,
            final UserRepository userRepository
    ) {

        // The constructor takes the dispatcher and the document treatment map manager in the
        // middle of the list, so keep this order in step with SupportVM if either signature
        // changes.
        return new SupportVM(
                programRepository,
                appSettingsRepository,
                supportServicesRepository,
                supportConfigurator,
                checker,
                contentfulRepository,
                buildDeviceInfo,
                ioDispatcher,
                documentTreatmentMapManager,
                userRepository
        );
    }
}
