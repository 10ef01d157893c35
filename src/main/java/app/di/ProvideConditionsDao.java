/*
 * Obtains the conditions DAO from the database through the app module and guards against null.
 */
package app.di;

import app.dao.ConditionsDao;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class ProvideConditionsDao {
    
    public static ConditionsDao provide(AppDatabase database) {
        // Consumed by the conditions and dosage repository factories.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConditionsDao(database));
    }
}
