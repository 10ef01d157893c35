/*
 * Returns a new LegalVM for each call, built from five dependencies that are forwarded untouched.
 */
package com.priveren.vc.nonsamd.ui.legal;

import consent.store.ConsentStore;

import contentful.ContentfulRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import accident.data.LegalStatementDao;


/**
 * Builds a [LegalVM] from its dependencies.
 */
public final class LegalVMFactory {
  public static LegalVM create(LegalConfigurator legalConfigurator,
      LegalStatementDao legalStatementDao, ContentfulRepository contentfulRepository,
      ConsentStore consentStore, CoroutineDispatcher coroutineDispatcher) {
    // The order follows the LegalVM constructor: configurator, statement DAO, Contentful
    // repository, consent store, then dispatcher. No argument is validated here.
    return new LegalVM(legalConfigurator, legalStatementDao, contentfulRepository, consentStore, coroutineDispatcher);
  }
}
