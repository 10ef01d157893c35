package app.di;

import android.content.Context;
import androidx.work.WorkManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkRequestFactory implements Provider {
    
    /**
     * Returns the WorkManager for the given context, as produced by the app module.
     */
    public static WorkManager provideWorkRequestFactory(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWorkManager(context));
    }
}
