package app.di;

import dagger.internal.Preconditions;

public final class WorkerFactory {
    
    /**
     * Returns the shared work constraints object built by the app module.
     */
    public static androidx.work.Constraints provideWorkerFactory() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWorkConstraints());
    }
}
