package app.di;

import gg.b_2;
import kotlinx.coroutines.CoroutineDispatcher;
import vg.a_2;

public final class IoDispatcherProvider implements a_2 {
    
    /**
     * Returns the dispatcher supplied by the dispatcher module, wrapped by b_2.c.
     */
    public static CoroutineDispatcher provideIoDispatcher() {
        return b_2.c(DispatcherModule.INSTANCE.provideDispatcher());
    }
}
