package app.di;

import app.dao.AppSettingsDao;
import com.priveren.vc.db.AppDatabase;
import gg.b_2;
import vg.a_2;

public final class ConfigDao implements a_2 {
    
    /**
     * Returns the AppSettingsDao, which is obtained from the database through provideCommonDao.
     */
    public static AppSettingsDao provideConfigDao(AppDatabase database) {
        return b_2.c(AppModule.INSTANCE.provideCommonDao(database));
    }
}
