package com.priveren.vc.nonsamd.ui.legal;

import javax.inject.Provider;

/**
 * Builds a [ReConsentVM] from its dependencies.
 */
public final class ReConsentVMFactory implements Provider {
  /**
   * The only dependency is the legal configurator, and each call builds a new instance.
   */
  public static ReConsentVM create(LegalConfigurator legalConfigurator) {
    return new ReConsentVM(legalConfigurator);
  }
}
