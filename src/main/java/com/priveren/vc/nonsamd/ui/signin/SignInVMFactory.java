/*
 * Builds a SignInVM from six dependencies: its configurator, a LegalConfigurator, a
 * TextFieldConfigurator, a coroutine dispatcher, an AppSettingsRepository and a
 * contentful.ContentfulRepository.
 */
package com.priveren.vc.nonsamd.ui.signin;

import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.common.ui.common.TextFieldConfigurator;
import com.priveren.vc.nonsamd.ui.legal.LegalConfigurator;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SignInVMFactory {
  /**
   * Each call makes a new instance, passing the arguments on in the order received; none is
   * checked here.
   */
  public static SignInVM create(SignInConfigurator configurator, LegalConfigurator legalConfigurator,
      TextFieldConfigurator textFieldConfigurator, CoroutineDispatcher dispatcher,
      AppSettingsRepository appSettingsRepository, contentful.ContentfulRepository contentfulRepository) {
    return new SignInVM(configurator, legalConfigurator, textFieldConfigurator, dispatcher,
        appSettingsRepository, contentfulRepository);
  }
}
