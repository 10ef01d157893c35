/*
 * Provides the feature availability checker, which the app module builds from the ConfigManager.
 */
package app.di;

import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.manager.FeatureAvailabilityChecker;


import dagger.internal.Preconditions;

/** Initializer for {@link FeatureAvailabilityChecker}. */
public final class ProvideFeatureAvailabilityChecker {
  /**
   * Returns the FeatureAvailabilityChecker that AppModule.INSTANCE.provideFeatureAvailabilityChecker
   * builds from the ConfigManager.
   */
  public static FeatureAvailabilityChecker provide(ConfigManager configManager) {

    // The checker feeds the CAI manager and Lc3SyncRepository factories. A null checker throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFeatureAvailabilityChecker(configManager));
  }

}
