package app.di;

import gg.b_2;
import vg.a_2;

public final class WorkerFactory implements a_2 {
    
    /**
     * Returns the shared work constraints object built by the app module.
     */
    public static androidx.work.b_2 provideWorkerFactory() {
        return b_2.c(AppModule.INSTANCE.provideWorkConstraints());
    }
}
