package app.di;

import app.dao.MedicationRequestDao;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class TimelineDao {
    
    /**
     * Despite the method name, this returns the MedicationRequestDao taken from the database.
     */
    public static MedicationRequestDao provideTimelineDao(AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMedicationRequestDao(database));
    }
}
