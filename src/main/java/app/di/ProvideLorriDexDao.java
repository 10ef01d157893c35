/*
 * Obtains the LorriDexDao from the database through the app module.
 */
package app.di;

import app.dao.LorriDexDao;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class ProvideLorriDexDao {
    
    public static LorriDexDao provide(AppDatabase database) {
        // Feeds the LorriDex repository factory. Null throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLorriDexDao(database));
    }
}
