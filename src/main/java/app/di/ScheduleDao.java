package app.di;

import app.dao.ProgramDao;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class ScheduleDao {
    
    /**
     * Despite the method name, this returns the ProgramDao taken from the database.
     */
    public static ProgramDao provideScheduleDao(AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProgramDao(database));
    }
}
