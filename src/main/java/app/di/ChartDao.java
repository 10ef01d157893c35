package app.di;

import app.dao.InfusionScheduleDao;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class ChartDao {
    
    /**
     * Despite the method name, this returns the InfusionScheduleDao taken from the database.
     */
    public static InfusionScheduleDao provideChartDao(AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInfusionScheduleDao(database));
    }
}
