/*
 * Builds the ConfigManager through the app module from Gson, the app settings DAO and preferences.
 */
package app.di;

import app.dao.AppSettingsDao;
import com.google.gson.Gson;
import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.manager.PreferenceManager;
import dagger.internal.Preconditions;

public final class ProvideConfigManager {
    
    /**
     * Builds the ConfigManager from Gson, the settings DAO and preferences; the settings
     * repository provider uses the same DAO type.
     */
    public static ConfigManager provide(Gson gson, AppSettingsDao appSettingsDao, PreferenceManager preferenceManager) {
        // Many factories here take this ConfigManager, among them the conditions, consent, dosage,
        // flare, feature checker and error configurator ones. A null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConfigManager(gson, appSettingsDao, preferenceManager));
    }
}
