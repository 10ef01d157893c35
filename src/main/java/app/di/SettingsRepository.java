package app.di;

import app.dao.AppSettingsDao;
import app.lc3.LillyCloudRepository;
import com.google.gson.Gson;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import gg.b_2;
import vg.a_2;

public final class SettingsRepository implements a_2 {
    
    /**
     * Builds the app settings repository from the cloud repository, the settings DAO and the given
     * Gson instance.
     */
    public static AppSettingsRepository provideSettingsRepository(LillyCloudRepository lillyCloudRepository, AppSettingsDao appSettingsDao, Gson gson) {
        return b_2.c(RepositoryModule.INSTANCE.createAppSettingsRepository(lillyCloudRepository, appSettingsDao, gson));
    }
}
