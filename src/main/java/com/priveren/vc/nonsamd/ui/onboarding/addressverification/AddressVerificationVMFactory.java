/*
 * Constructs an AddressVerificationVM from seven dependencies: a verification configurator, an
 * address formatter, the UserRepository, CspRepository and AppSettingsRepository, a coroutine
 * dispatcher and a user information update configurator.
 */
package com.priveren.vc.nonsamd.ui.onboarding.addressverification;

import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.nonsamd.repository.csp.CspRepository;
import com.priveren.vc.nonsamd.repository.user.UserRepository;
import com.priveren.vc.nonsamd.ui.onboarding.addressverification.configurator.AddressVerificationConfigurator;
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateConfigurator;
import com.priveren.vc.nonsamd.utils.AddressFormatter;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class AddressVerificationVMFactory {
  public static AddressVerificationVM create(
      AddressVerificationConfigurator addressVerificationConfigurator,
      AddressFormatter addressFormatter, UserRepository userRepository,
      CspRepository cspRepository, AppSettingsRepository appSettingsRepository,
      CoroutineDispatcher coroutineDispatcher,
      UserInformationUpdateConfigurator userInformationUpdateConfigurator) {
    // Arguments go to the constructor in the order declared here, so any reordering of that
    // constructor's parameters must be mirrored in this call; each call makes a new instance, and
    // nothing is null-checked here.
    return new AddressVerificationVM(addressVerificationConfigurator, addressFormatter,
        userRepository, cspRepository, appSettingsRepository, coroutineDispatcher,
        userInformationUpdateConfigurator);
  }
}
