/*
 * Builds a ProfileAddressVM from a coroutine dispatcher, a text field configurator and an address
 * formatter; each call constructs a fresh instance, and arguments pass through unchecked.
 */
package com.priveren.vc.nonsamd.ui.onboarding.address.account;

import com.priveren.vc.common.ui.common.TextFieldConfigurator;
import com.priveren.vc.nonsamd.utils.AddressFormatter;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class ProfileAddressVMFactory {
  public static ProfileAddressVM create(CoroutineDispatcher coroutineDispatcher,
      TextFieldConfigurator textFieldConfigurator, AddressFormatter addressFormatter) {
    return new ProfileAddressVM(coroutineDispatcher, textFieldConfigurator, addressFormatter);
  }
}
