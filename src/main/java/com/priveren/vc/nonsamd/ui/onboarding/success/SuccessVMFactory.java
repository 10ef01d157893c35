package com.priveren.vc.nonsamd.ui.onboarding.success;

import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingConfigurator;

import vg.a_2;

public final class SuccessVMFactory implements a_2 {
    public static SuccessVM create(OnboardingConfigurator onboardingConfigurator, AppSettingsRepository appSettingsRepository) {
        // Each call yields a new SuccessVM. Both dependencies are forwarded as given, with no
        // checks here.
        return new SuccessVM(onboardingConfigurator, appSettingsRepository);
    }
}
