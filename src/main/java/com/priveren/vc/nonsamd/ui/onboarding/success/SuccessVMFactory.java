/*
 * Builds a new SuccessVM on each call from the onboarding configurator and app settings
 * repository, passed to the constructor unchanged.
 */
package com.priveren.vc.nonsamd.ui.onboarding.success;

import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingConfigurator;


public final class SuccessVMFactory {
    public static SuccessVM create(OnboardingConfigurator onboardingConfigurator, AppSettingsRepository appSettingsRepository) {
        return new SuccessVM(onboardingConfigurator, appSettingsRepository);
    }
}
