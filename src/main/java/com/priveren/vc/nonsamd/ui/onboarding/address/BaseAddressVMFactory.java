/*
 * Creates a new BaseAddressVM per call from a dispatcher, a text field configurator and an address
 * formatter.
 */
package com.priveren.vc.nonsamd.ui.onboarding.address;

import com.priveren.vc.common.ui.common.TextFieldConfigurator;
import com.priveren.vc.nonsamd.utils.AddressFormatter;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

/**
 * Builds a [BaseAddressVM] from its dependencies.
 */
public final class BaseAddressVMFactory {
  public static BaseAddressVM create(CoroutineDispatcher coroutineDispatcher,
      TextFieldConfigurator textFieldConfigurator, AddressFormatter addressFormatter) {
    // The constructor takes only these three. The rest of BaseAddressVM's dependencies are
    // assigned later through BaseAddressVMSetters.
    return new BaseAddressVM(coroutineDispatcher, textFieldConfigurator, addressFormatter);
  }
}
