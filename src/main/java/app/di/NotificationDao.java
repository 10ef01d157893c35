package app.di;

import app.dao.ResourceDao;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class NotificationDao {
    
    /**
     * Despite the method name, this returns the ResourceDao taken from the given database.
     */
    public static ResourceDao provideNotificationDao(AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideResourceDao(database));
    }
}
