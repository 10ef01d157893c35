/*
 * Supplies the WorkManager that AppModule returns for the given Context; checkNotNullFromProvides
 * throws NullPointerException if that is null.
 */
package app.di;

import android.content.Context;
import androidx.work.WorkManager;
import dagger.internal.Preconditions;

public final class ProvideWorkManager {
    
    /**
     * Returns the WorkManager for the given context, as produced by the app module.
     */
    public static WorkManager provide(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWorkManager(context));
    }
}
