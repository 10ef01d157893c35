package app.di;

import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.manager.FeatureAvailabilityChecker;


import dagger.internal.Preconditions;

/** Initializer for {@link FeatureAvailabilityChecker}. */
public final class ProvideRemoteConfigManager {
  /**
   * Returns the FeatureAvailabilityChecker that AppModule.INSTANCE.provideFeatureFlagManager
   * builds from the ConfigManager.
   */
  public static FeatureAvailabilityChecker provide(ConfigManager configManager) {

    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFeatureFlagManager(configManager));
  }

}
