package app.di;

import accident.data.AccidentRepository;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class ProvideLocalAccidentRepository {
    
    /**
     * Returns the accident data repository built over the given database instance.
     */
    public static AccidentRepository provide(AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAccidentRepository(database));
    }
}
