/*
 * Provides the LC3ErrorConfigurator, which the app module builds from the ConfigManager.
 */
package app.di;

import com.priveren.vc.common.error.LC3ErrorConfigurator;
import com.priveren.vc.common.manager.ConfigManager;
import dagger.internal.Preconditions;

public final class ProvideErrorConfigurator {
    
    /**
     * Returns the error configurator, which is built from the given ConfigManager.
     */
    public static LC3ErrorConfigurator provide(ConfigManager configManager) {
        // The module method is provideLC3ErrorConfigurator. A null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLC3ErrorConfigurator(configManager));
    }
}
