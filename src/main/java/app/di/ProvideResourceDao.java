/*
 * Supplies the ResourceDao that AppModule takes from the database; a null result raises
 * NullPointerException.
 */
package app.di;

import app.dao.ResourceDao;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class ProvideResourceDao {
    
    public static ResourceDao provide(AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideResourceDao(database));
    }
}
