package app.di;

import accident.data.LabelRepository;
import com.priveren.vc.db.AppDatabase;
import gg.b_2;
import vg.a_2;

public final class ProfileRepository implements a_2 {
    
    /**
     * Despite the method name, this returns the LabelRepository built over the database.
     */
    public static LabelRepository provideProfileRepository(AppDatabase database) {
        return b_2.c(AppModule.INSTANCE.provideProfileRepository(database));
    }
}
