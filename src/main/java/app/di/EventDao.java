package app.di;

import app.dao.ConditionsDao;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class EventDao {
    
    /**
     * Despite the method name, this returns the ConditionsDao taken from the database.
     */
    public static ConditionsDao provideEventDao(AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConditionsDao(database));
    }
}
