package app.di;

import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.manager.FeatureAvailabilityChecker;

import inject.Provider;

import preconditions.ClassKeyResolver;

/** Initializer for {@link FeatureAvailabilityChecker}. */
public final class ProvideRemoteConfigManager implements Provider {
  /**
   * Returns the FeatureAvailabilityChecker that AppModule.INSTANCE.provideFeatureFlagManager
   * builds from the ConfigManager.
   */
  public static FeatureAvailabilityChecker provide(ConfigManager configManager) {

    return ClassKeyResolver.resolve(AppModule.INSTANCE.provideFeatureFlagManager(configManager));
  }

}
