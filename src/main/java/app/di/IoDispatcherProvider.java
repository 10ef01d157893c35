package app.di;

import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

public final class IoDispatcherProvider {
    
    /**
     * Returns the dispatcher supplied by the dispatcher module, wrapped by Preconditions.checkNotNullFromProvides.
     */
    public static CoroutineDispatcher provideIoDispatcher() {
        return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideDispatcher());
    }
}
