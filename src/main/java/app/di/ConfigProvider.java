package app.di;

import app.dao.AppSettingsDao;
import com.google.gson.Gson;
import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.manager.PreferenceManager;
import gg.b_2;
import vg.a_2;

public final class ConfigProvider implements a_2 {
    
    /**
     * Builds the ConfigManager from Gson, the settings DAO and preferences; the settings
     * repository provider uses the same DAO type.
     */
    public static ConfigManager provideConfigProvider(Gson gson, AppSettingsDao appSettingsDao, PreferenceManager preferenceManager) {
        return b_2.c(AppModule.INSTANCE.provideConfigProvider(gson, appSettingsDao, preferenceManager));
    }
}
