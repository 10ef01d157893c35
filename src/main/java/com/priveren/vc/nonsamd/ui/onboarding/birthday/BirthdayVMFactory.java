/*
 * Builds a BirthdayVM from the onboarding configurator, the UserRepository, AppSettingsRepository
 * and CspRepository, and a coroutine dispatcher.
 */
package com.priveren.vc.nonsamd.ui.onboarding.birthday;

import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.nonsamd.repository.csp.CspRepository;
import com.priveren.vc.nonsamd.repository.user.UserRepository;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingConfigurator;

import kotlinx.coroutines.CoroutineDispatcher;


public final class BirthdayVMFactory {
  public static BirthdayVM create(OnboardingConfigurator onboardingConfigurator,
      UserRepository userRepository, AppSettingsRepository appSettingsRepository,
      CspRepository cspRepository, CoroutineDispatcher coroutineDispatcher) {
    // Passes the five arguments straight through in declaration order and returns a new instance
    // on each call, so callers never share one BirthdayVM through this method.
    return new BirthdayVM(onboardingConfigurator, userRepository, appSettingsRepository, cspRepository, coroutineDispatcher);
  }
}
