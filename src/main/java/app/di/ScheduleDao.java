package app.di;

import app.dao.ProgramDao;
import com.priveren.vc.db.AppDatabase;
import gg.b_2;
import vg.a_2;

public final class ScheduleDao implements a_2 {
    
    /**
     * Despite the method name, this returns the ProgramDao taken from the database.
     */
    public static ProgramDao provideScheduleDao(AppDatabase database) {
        return b_2.c(AppModule.INSTANCE.provideProgramDao(database));
    }
}
