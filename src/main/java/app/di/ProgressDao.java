package app.di;

import app.dao.HcpReportDao;
import com.priveren.vc.db.AppDatabase;
import gg.b_2;
import vg.a_2;

public final class ProgressDao implements a_2 {
    
    /**
     * Returns the HcpReportDao taken from the given database instance.
     */
    public static HcpReportDao provideProgressDao(AppDatabase database) {
        return b_2.c(AppModule.INSTANCE.provideHcpReportDao(database));
    }
}
