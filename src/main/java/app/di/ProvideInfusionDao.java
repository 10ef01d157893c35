/*
 * Obtains the infusion DAO from the database through the app module.
 */
package app.di;

import app.dao.InfusionDao;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class ProvideInfusionDao {
    
    public static InfusionDao provide(AppDatabase database) {
        // Feeds the dosage repository factory. Null throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInfusionDao(database));
    }
}
