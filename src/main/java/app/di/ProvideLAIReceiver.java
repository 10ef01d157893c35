/*
 * Supplies the LAIReceiver that the app module builds from the context.
 */
package app.di;

import android.content.Context;
import com.priveren.ddcs.lillyautoinjector.comm.LAIReceiver;
import dagger.internal.Preconditions;

public final class ProvideLAIReceiver {
    
    /**
     * Returns the auto-injector receiver that the app module builds for the given context.
     */
    public static LAIReceiver provide(Context context) {
        // Nothing is retained here, and a null receiver throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLAIReceiver(context));
    }
}
