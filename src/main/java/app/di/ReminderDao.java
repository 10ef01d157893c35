package app.di;

import app.dao.InfusionDao;
import com.priveren.vc.db.AppDatabase;
import gg.b_2;
import vg.a_2;

public final class ReminderDao implements a_2 {
    
    /**
     * Despite the method name, this returns the InfusionDao taken from the database.
     */
    public static InfusionDao provideReminderDao(AppDatabase database) {
        return b_2.c(AppModule.INSTANCE.provideInfusionDao(database));
    }
}
