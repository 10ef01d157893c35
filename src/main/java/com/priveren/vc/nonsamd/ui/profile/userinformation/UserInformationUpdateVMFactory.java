/*
 * Builds a UserInformationUpdateVM from its own configurator, an InjectionSupportConfigurator, a
 * LegalConfigurator and a coroutine dispatcher, passing all four to the constructor in the order
 * received.
 */
package com.priveren.vc.nonsamd.ui.profile.userinformation;

import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.InjectionSupportConfigurator;
import com.priveren.vc.nonsamd.ui.legal.LegalConfigurator;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class UserInformationUpdateVMFactory {
  /**
   * Each call makes a new instance; no argument is checked or cached here.
   */
  public static UserInformationUpdateVM create(UserInformationUpdateConfigurator configurator,
      InjectionSupportConfigurator injectionSupportConfigurator, LegalConfigurator legalConfigurator,
      CoroutineDispatcher dispatcher) {
    return new UserInformationUpdateVM(configurator, injectionSupportConfigurator, legalConfigurator,
        dispatcher);
  }
}
