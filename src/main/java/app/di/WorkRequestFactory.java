package app.di;

import android.content.Context;
import androidx.work.WorkManager;
import gg.b_2;
import vg.a_2;

public final class WorkRequestFactory implements a_2 {
    
    /**
     * Returns the WorkManager for the given context, as produced by the app module.
     */
    public static WorkManager provideWorkRequestFactory(Context context) {
        return b_2.c(AppModule.INSTANCE.provideWorkManager(context));
    }
}
