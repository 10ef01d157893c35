package app.di;

import com.priveren.vc.common.error.LC3ErrorConfigurator;
import com.priveren.vc.common.manager.ConfigManager;
import gg.b_2;
import vg.a_2;

public final class ErrorConfigurator implements a_2 {
    
    /**
     * Returns the error configurator, which is built from the given ConfigManager.
     */
    public static LC3ErrorConfigurator provideErrorConfigurator(ConfigManager configManager) {
        return b_2.c(AppModule.INSTANCE.provideLC3ErrorConfigurator(configManager));
    }
}
