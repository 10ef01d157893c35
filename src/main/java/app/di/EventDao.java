package app.di;

import app.dao.ConditionsDao;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EventDao implements Provider {
    
    /**
     * Despite the method name, this returns the ConditionsDao taken from the database.
     */
    public static ConditionsDao provideEventDao(AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConditionsDao(database));
    }
}
