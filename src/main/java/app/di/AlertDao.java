package app.di;

import accident.data.SavingsCardRepository;
import com.priveren.vc.db.AppDatabase;
import gg.b_2;
import vg.a_2;

public final class AlertDao implements a_2 {
    
    /**
     * Despite the method name, this returns the SavingsCardRepository built over the database.
     */
    public static SavingsCardRepository provideAlertDao(AppDatabase database) {
        return b_2.c(AppModule.INSTANCE.provideSavingsCardRepository(database));
    }
}
