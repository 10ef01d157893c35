/*
 * Obtains the infusion schedule DAO from the database through the app module.
 */
package app.di;

import app.dao.InfusionScheduleDao;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class ProvideInfusionScheduleDao {
    
    public static InfusionScheduleDao provide(AppDatabase database) {
        // Used as an input to the dosage repository factory. Null throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInfusionScheduleDao(database));
    }
}
