package app.di;

import accident.data.SavingsCardRepository;
import com.priveren.vc.db.AppDatabase;
import dagger.internal.Preconditions;

public final class ProvideSavingsCardRepository {
    
    public static SavingsCardRepository provide(AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSavingsCardRepository(database));
    }
}
