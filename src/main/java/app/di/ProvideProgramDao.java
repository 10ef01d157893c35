/*
 * Supplies the ProgramDao that AppModule obtains from the database, with a null result raising
 * NullPointerException.
 */
package app.di;

import app.dao.ProgramDao;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class ProvideProgramDao {
    
    public static ProgramDao provide(AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProgramDao(database));
    }
}
