package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkerFactory implements Provider {
    
    /**
     * Returns the shared work constraints object built by the app module.
     */
    public static androidx.work.Constraints provideWorkerFactory() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWorkConstraints());
    }
}
