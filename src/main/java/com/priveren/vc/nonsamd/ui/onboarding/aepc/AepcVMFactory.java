/*
 * Builds an AepcVM from its configurator, a ContentfulRepository and a coroutine dispatcher,
 * creating a new instance on every call.
 */
package com.priveren.vc.nonsamd.ui.onboarding.aepc;

import kotlinx.coroutines.CoroutineDispatcher;

import contentful.ContentfulRepository;
import javax.inject.Provider;

public final class AepcVMFactory {
  public static AepcVM create(AepcConfigurator aepcConfigurator,
      ContentfulRepository contentfulRepository, CoroutineDispatcher coroutineDispatcher) {
    return new AepcVM(aepcConfigurator, contentfulRepository, coroutineDispatcher);
  }
}
