package com.priveren.vc.nonsamd.ui.onboarding.marketingconsent;

import accident.data.LegalStatementDao;


/**
 * Builds ResearchConsentVM from its configurator and LegalStatementDao, even though the
 * package is named marketingconsent.
 */
public final class ResearchConsentVMFactory {
  public static ResearchConsentVM create(
      ResearchConsentConfigurator researchConsentConfigurator,
      LegalStatementDao legalStatementDao) {
    return new ResearchConsentVM(researchConsentConfigurator, legalStatementDao);
  }
}
