/*
 * Obtains the app settings DAO from the database through the app module, for the settings
 * repository and config manager factories, which both take it.
 */
package app.di;

import app.dao.AppSettingsDao;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class ProvideAppSettingsDao {
    
    /**
     * Returns the AppSettingsDao, which is obtained from the database through provideAppSettingsDao.
     */
    public static AppSettingsDao provide(AppDatabase database) {
        // A null DAO throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppSettingsDao(database));
    }
}
