/*
 * Creates a new SafetyAndPurposeVM per call from a configurator, the legal statement DAO and the
 * Contentful repository.
 */
package com.priveren.vc.nonsamd.ui.legal;

import contentful.ContentfulRepository;

import accident.data.LegalStatementDao;


/**
 * Builds a [SafetyAndPurposeVM] from its dependencies.
 */
public final class SafetyAndPurposeVMFactory {
  public static SafetyAndPurposeVM create(LegalConfigurator legalConfigurator,
      LegalStatementDao legalStatementDao,
      ContentfulRepository contentfulRepository) {
    // Unlike LegalVM, this model takes neither a consent store nor a dispatcher.
    return new SafetyAndPurposeVM(legalConfigurator, legalStatementDao, contentfulRepository);
  }
}
