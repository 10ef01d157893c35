/*
 * Builds the SharpsDisposalConfigurator from the ConfigManager via AppModule and throws
 * NullPointerException if the module returns null instead of a configurator.
 */
package app.di;

import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalConfigurator;


import dagger.internal.Preconditions;

public final class ProvideSharpsDisposalConfigurator {
  public static SharpsDisposalConfigurator provide(ConfigManager configManager) {

    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSharpsDisposalConfigurator(configManager));
  }

}
