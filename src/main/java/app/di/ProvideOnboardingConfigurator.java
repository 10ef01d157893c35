/*
 * Supplies the OnboardingConfigurator that AppModule builds from the config manager, Gson and
 * preference manager, passing them through unchanged.
 */
package app.di;

import com.google.gson.Gson;
import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.manager.PreferenceManager;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingConfigurator;


import dagger.internal.Preconditions;

public final class ProvideOnboardingConfigurator {
  public static OnboardingConfigurator provide(ConfigManager configManager, Gson gson,
      PreferenceManager preferenceManager) {

    // A null result from the module throws NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOnboardingConfigurator(configManager, gson, preferenceManager));
  }

}
