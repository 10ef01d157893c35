package app.di;

import accident.data.AccidentRepository;
import com.priveren.vc.db.AppDatabase;
import gg.b_2;
import vg.a_2;

public final class AccountRepository implements a_2 {
    
    /**
     * Returns the accident data repository built over the given database instance.
     */
    public static AccidentRepository provideAccountRepository(AppDatabase database) {
        return b_2.c(AppModule.INSTANCE.provideAccidentRepository(database));
    }
}
