package app.di;

import app.dao.HcpReportDao;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class ProgressDao {
    
    /**
     * Returns the HcpReportDao taken from the given database instance.
     */
    public static HcpReportDao provideProgressDao(AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHcpReportDao(database));
    }
}
