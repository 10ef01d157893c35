package app.di;

import app.dao.MedicationRequestDao;
import com.priveren.vc.db.AppDatabase;
import gg.b_2;
import vg.a_2;

public final class TimelineDao implements a_2 {
    
    /**
     * Despite the method name, this returns the MedicationRequestDao taken from the database.
     */
    public static MedicationRequestDao provideTimelineDao(AppDatabase database) {
        return b_2.c(AppModule.INSTANCE.provideMedicationRequestDao(database));
    }
}
