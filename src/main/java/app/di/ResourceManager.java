package app.di;

import android.content.Context;
import com.priveren.vc.common.manager.AppDynamicsInitializer;
import dagger.internal.Preconditions;

public final class ResourceManager {
    
    /**
     * Returns the AppDynamicsInitializer that provideNetworkManager builds for the given context.
     */
    public static AppDynamicsInitializer provideResourceManager(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNetworkManager(context));
    }
}
