/*
 * Supplies the StudyCodeDao from the accident.data package, obtained from AppModule for the
 * database; a null result makes checkNotNullFromProvides throw NullPointerException instead of
 * returning.
 */
package app.di;

import accident.data.StudyCodeDao;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class ProvideStudyCodeDao {
    
    /**
     * Returns the StudyCodeDao built over the given database, with the result wrapped by
     * Preconditions.checkNotNullFromProvides.
     */
    public static StudyCodeDao provide(AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStudyCodeDao(database));
    }
}
