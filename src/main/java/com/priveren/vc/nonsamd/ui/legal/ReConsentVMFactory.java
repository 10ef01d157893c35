package com.priveren.vc.nonsamd.ui.legal;


/**
 * Builds a [ReConsentVM] from its dependencies.
 */
public final class ReConsentVMFactory {
  /**
   * The only dependency is the legal configurator, and each call builds a new instance.
   */
  public static ReConsentVM create(LegalConfigurator legalConfigurator) {
    return new ReConsentVM(legalConfigurator);
  }
}
