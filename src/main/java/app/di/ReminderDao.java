package app.di;

import app.dao.InfusionDao;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class ReminderDao {
    
    /**
     * Despite the method name, this returns the InfusionDao taken from the database.
     */
    public static InfusionDao provideReminderDao(AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInfusionDao(database));
    }
}
