package com.priveren.vc.nonsamd.ui.legal;

import vg.a_2;

/**
 * Builds a [ReConsentVM] from its dependencies.
 */
public final class ReConsentVMFactory implements a_2 {
  /**
   * The only dependency is the legal configurator, and each call builds a new instance.
   */
  public static ReConsentVM create(LegalConfigurator legalConfigurator) {
    return new ReConsentVM(legalConfigurator);
  }
}
