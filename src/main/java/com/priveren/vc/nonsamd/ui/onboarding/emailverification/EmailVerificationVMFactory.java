/*
 * Builds an EmailVerificationVM from a fragment configurator, the AppSettingsRepository and
 * UserRepository, and a coroutine dispatcher, creating a fresh instance per call and passing the
 * arguments through unchecked.
 */
package com.priveren.vc.nonsamd.ui.onboarding.emailverification;

import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.nonsamd.repository.user.UserRepository;

import kotlinx.coroutines.CoroutineDispatcher;


public final class EmailVerificationVMFactory {
  public static EmailVerificationVM create(
      EmailVerificationFragmentConfigurator emailVerificationFragmentConfigurator,
      AppSettingsRepository appSettingsRepository, UserRepository userRepository,
      CoroutineDispatcher coroutineDispatcher) {
    return new EmailVerificationVM(emailVerificationFragmentConfigurator, appSettingsRepository,
        userRepository, coroutineDispatcher);
  }
}
