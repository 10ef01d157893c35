package app.di;

import app.dao.ResourceDao;
import com.priveren.vc.db.AppDatabase;
import gg.b_2;
import vg.a_2;

public final class NotificationDao implements a_2 {
    
    /**
     * Despite the method name, this returns the ResourceDao taken from the given database.
     */
    public static ResourceDao provideNotificationDao(AppDatabase database) {
        return b_2.c(AppModule.INSTANCE.provideResourceDao(database));
    }
}
