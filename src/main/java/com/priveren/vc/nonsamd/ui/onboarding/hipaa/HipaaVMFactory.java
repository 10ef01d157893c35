/*
 * Builds a HipaaVM from nine dependencies: the CspRepository, HipaaRepository,
 * AppSettingsRepository, SupportServicesRepository and UserRepository, the onboarding
 * configurator, a HipaaOnboarding, a feature availability checker and a coroutine dispatcher.
 */
package com.priveren.vc.nonsamd.ui.onboarding.hipaa;

import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.nonsamd.repository.csp.CspRepository;
import com.priveren.vc.nonsamd.repository.hipaa.HipaaRepository;
import com.priveren.vc.nonsamd.repository.supportServices.SupportServicesRepository;
import com.priveren.vc.nonsamd.repository.user.UserRepository;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingConfigurator;

import kotlinx.coroutines.CoroutineDispatcher;


public final class HipaaVMFactory {
  public static HipaaVM create(CspRepository cspRepository,
      OnboardingConfigurator onboardingConfigurator, HipaaOnboarding hipaaOnboarding,
      HipaaRepository hipaaRepository, AppSettingsRepository appSettingsRepository,
      SupportServicesRepository supportServicesRepository, UserRepository userRepository,
      FeatureAvailabilityChecker featureAvailabilityChecker,
      CoroutineDispatcher coroutineDispatcher) {
    // Arguments go to the constructor in exactly the order declared here, so any change to that
    // constructor's parameter list must be mirrored on this line; each call returns a new
    // instance.
    return new HipaaVM(cspRepository, onboardingConfigurator, hipaaOnboarding, hipaaRepository, appSettingsRepository, supportServicesRepository, userRepository, featureAvailabilityChecker, coroutineDispatcher);
  }
}
