/*
 * Supplies the ImageAssetManager that the app module builds from the context.
 */
package app.di;

import android.content.Context;
import com.priveren.vc.common.manager.ImageAssetManager;
import dagger.internal.Preconditions;

public final class ProvideImageAssetManager {
    
    /**
     * Returns the ImageAssetManager built for the given context; the return value passes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static ImageAssetManager provide(Context context) {
        // Nothing is cached here, so each call returns whatever the module method returns, and
        // null throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideImageAssetManager(context));
    }
}
