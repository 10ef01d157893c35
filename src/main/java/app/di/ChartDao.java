package app.di;

import app.dao.InfusionScheduleDao;
import com.priveren.vc.db.AppDatabase;
import gg.b_2;
import vg.a_2;

public final class ChartDao implements a_2 {
    
    /**
     * Despite the method name, this returns the InfusionScheduleDao taken from the database.
     */
    public static InfusionScheduleDao provideChartDao(AppDatabase database) {
        return b_2.c(AppModule.INSTANCE.provideInfusionScheduleDao(database));
    }
}
