/*
 * Builds a SharpsAddressVM from a coroutine dispatcher, a text field configurator and an address
 * formatter; every call constructs a new instance and forwards the arguments unchecked.
 */
package com.priveren.vc.nonsamd.ui.onboarding.address.sharps;

import com.priveren.vc.common.ui.common.TextFieldConfigurator;
import com.priveren.vc.nonsamd.utils.AddressFormatter;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class SharpsAddressVMFactory {
  public static SharpsAddressVM create(CoroutineDispatcher coroutineDispatcher,
      TextFieldConfigurator textFieldConfigurator, AddressFormatter addressFormatter) {
    return new SharpsAddressVM(coroutineDispatcher, textFieldConfigurator, addressFormatter);
  }
}
