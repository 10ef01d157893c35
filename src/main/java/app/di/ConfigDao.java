package app.di;

import app.dao.AppSettingsDao;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class ConfigDao {
    
    /**
     * Returns the AppSettingsDao, which is obtained from the database through provideCommonDao.
     */
    public static AppSettingsDao provideConfigDao(AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCommonDao(database));
    }
}
