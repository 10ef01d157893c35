/*
 * Supplies the MedicationRequestDao that AppModule's single instance builds from the database,
 * throwing NullPointerException if that call returns null.
 */
package app.di;

import app.dao.MedicationRequestDao;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class ProvideMedicationRequestDao {
    
    public static MedicationRequestDao provide(AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMedicationRequestDao(database));
    }
}
