package app.di;

import app.dao.ConditionsDao;
import com.priveren.vc.db.AppDatabase;
import gg.b_2;
import vg.a_2;

public final class EventDao implements a_2 {
    
    /**
     * Despite the method name, this returns the ConditionsDao taken from the database.
     */
    public static ConditionsDao provideEventDao(AppDatabase database) {
        return b_2.c(AppModule.INSTANCE.provideConditionsDao(database));
    }
}
