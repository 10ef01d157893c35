package app.di;

import app.support.ThemeColors;
import com.priveren.vc.common.manager.ConfigManager;
import gg.b_2;
import vg.a_2;

public final class ThemeProvider implements a_2 {
    
    /**
     * Returns the theme colors, which are derived from the given ConfigManager.
     */
    public static ThemeColors provideThemeProvider(ConfigManager configManager) {
        return b_2.c(AppModule.INSTANCE.provideThemeColors(configManager));
    }
}
