/*
 * Builds a new SupportServicesVM on each call from the onboarding configurator and savings program
 * support config, forwarded unchanged to the constructor.
 */
package com.priveren.vc.nonsamd.ui.onboarding.supportservices;

import com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramSupportConfig;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingConfigurator;

import javax.inject.Provider;

public final class SupportServicesVMFactory {
    /**
     * Nothing is cached between calls.
     */
    public static SupportServicesVM create(OnboardingConfigurator onboardingConfigurator, SavingsProgramSupportConfig savingsProgramSupportConfig) {
        return new SupportServicesVM(onboardingConfigurator, savingsProgramSupportConfig);
    }
}
