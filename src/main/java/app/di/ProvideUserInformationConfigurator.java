/*
 * Supplies the UserInformationUpdateConfigurator that AppModule builds from the ConfigManager; the
 * result is null-checked, so a null from the module throws NullPointerException.
 */
package app.di;

import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateConfigurator;


import dagger.internal.Preconditions;

/** Initializer for {@link UserInformationUpdateConfigurator}. */
public final class ProvideUserInformationConfigurator {
  public static UserInformationUpdateConfigurator provide(ConfigManager configManager) {

    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserInformationUpdateConfigurator(configManager));
  }

}
