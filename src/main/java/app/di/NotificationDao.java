package app.di;

import app.dao.ResourceDao;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationDao implements Provider {
    
    /**
     * Despite the method name, this returns the ResourceDao taken from the given database.
     */
    public static ResourceDao provideNotificationDao(AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideResourceDao(database));
    }
}
