package app.di;

import com.priveren.vc.common.manager.FeatureAvailabilityChecker;

import inject.Provider;

import preconditions.ClassKeyResolver;

import sync.SyncServiceRepository;

public final class ProvideRemoteConfigHolder implements Provider {
  /**
   * Returns a SyncServiceRepository from RepositoryModule, built from the
   * FeatureAvailabilityChecker.
   */
  public static SyncServiceRepository provide(FeatureAvailabilityChecker remoteConfigManager) {

    return ClassKeyResolver.resolve(RepositoryModule.INSTANCE.createSyncServiceRepository(remoteConfigManager));
  }

}
