/*
 * Supplies ThemeColors, which AppModule's single instance builds from the ConfigManager;
 * checkNotNullFromProvides rejects a null result with NullPointerException.
 */
package app.di;

import app.support.ThemeColors;
import com.priveren.vc.common.manager.ConfigManager;
import dagger.internal.Preconditions;

public final class ProvideThemeColors {
    
    /**
     * Returns the theme colors, which are derived from the given ConfigManager.
     */
    public static ThemeColors provide(ConfigManager configManager) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideThemeColors(configManager));
    }
}
