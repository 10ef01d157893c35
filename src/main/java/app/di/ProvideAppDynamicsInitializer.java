/*
 * Forwards the context to the app module's initializer factory and returns its non-null result.
 */
package app.di;

import android.content.Context;
import com.priveren.vc.common.manager.AppDynamicsInitializer;
import dagger.internal.Preconditions;

public final class ProvideAppDynamicsInitializer {
    
    /**
     * Returns the AppDynamicsInitializer that provideAppDynamicsInitializer builds for the given context.
     */
    public static AppDynamicsInitializer provide(Context context) {
        // Each call reaches the module again, and a null return throws NullPointerException
        // instead of propagating.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppDynamicsInitializer(context));
    }
}
