/*
 * Supplies the SyncServiceRepository, which RepositoryModule builds from nothing but the
 * FeatureAvailabilityChecker, named remoteConfigManager here.
 */
package app.di;

import com.priveren.vc.common.manager.FeatureAvailabilityChecker;


import dagger.internal.Preconditions;

import syncservice.SyncServiceRepository;

public final class ProvideSyncServiceRepository {
  /**
   * Returns a SyncServiceRepository from RepositoryModule, built from the
   * FeatureAvailabilityChecker.
   */
  public static SyncServiceRepository provide(FeatureAvailabilityChecker remoteConfigManager) {

    // Returns the module's repository, or throws NullPointerException if it is null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createSyncServiceRepository(remoteConfigManager));
  }

}
