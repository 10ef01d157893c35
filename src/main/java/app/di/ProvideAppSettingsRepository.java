/*
 * Creates the app settings repository through the repository module rather than the app module,
 * combining the cloud repository, the settings DAO and Gson.
 */
package app.di;

import app.dao.AppSettingsDao;
import app.lc3.LillyCloudRepository;
import com.google.gson.Gson;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import dagger.internal.Preconditions;

public final class ProvideAppSettingsRepository {
    
    /**
     * Builds the app settings repository from the cloud repository, the settings DAO and the given
     * Gson instance.
     */
    public static AppSettingsRepository provide(LillyCloudRepository lillyCloudRepository, AppSettingsDao appSettingsDao, Gson gson) {
        // The result feeds the notification manager, consent store, flare and Lc3SyncRepository
        // factories. A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createAppSettingsRepository(lillyCloudRepository, appSettingsDao, gson));
    }
}
