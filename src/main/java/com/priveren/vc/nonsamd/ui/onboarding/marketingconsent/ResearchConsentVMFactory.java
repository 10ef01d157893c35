package com.priveren.vc.nonsamd.ui.onboarding.marketingconsent;

import accident.data.LegalStatementRepository;


/**
 * Builds ResearchConsentVM from its configurator and LegalStatementRepository, even though the
 * package is named marketingconsent.
 */
public final class ResearchConsentVMFactory {
  public static ResearchConsentVM create(
      ResearchConsentConfigurator researchConsentConfigurator,
      LegalStatementRepository legalStatementRepository) {
    return new ResearchConsentVM(researchConsentConfigurator, legalStatementRepository);
  }
}
