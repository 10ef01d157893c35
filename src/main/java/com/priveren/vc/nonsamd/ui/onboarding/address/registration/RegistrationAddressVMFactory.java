/*
 * Builds a RegistrationAddressVM from a coroutine dispatcher, a text field configurator and an
 * address formatter; each call constructs a new instance and passes its arguments on without
 * checks.
 */
package com.priveren.vc.nonsamd.ui.onboarding.address.registration;

import com.priveren.vc.common.ui.common.TextFieldConfigurator;
import com.priveren.vc.nonsamd.utils.AddressFormatter;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class RegistrationAddressVMFactory {
  public static RegistrationAddressVM create(CoroutineDispatcher coroutineDispatcher,
      TextFieldConfigurator textFieldConfigurator, AddressFormatter addressFormatter) {
    return new RegistrationAddressVM(coroutineDispatcher, textFieldConfigurator, addressFormatter);
  }
}
