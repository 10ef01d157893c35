/*
 * Obtains the HcpReportDao from the database through the app module.
 */
package app.di;

import app.dao.HcpReportDao;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class ProvideHcpReportDao {
    
    /**
     * Returns the HcpReportDao taken from the given database instance.
     */
    public static HcpReportDao provide(AppDatabase database) {
        // It is the second input to the HcpRepository factory. Null throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHcpReportDao(database));
    }
}
