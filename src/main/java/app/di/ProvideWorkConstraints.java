/*
 * Supplies the WorkManager Constraints from AppModule, taking no inputs and rejecting a null
 * result with NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;

public final class ProvideWorkConstraints {
    
    /**
     * Returns the shared work constraints object built by the app module.
     */
    public static androidx.work.Constraints provide() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWorkConstraints());
    }
}
