/*
 * Supplies the image viewer's ImageManager, which the app module builds from the context.
 */
package app.di;

import android.content.Context;
import com.priveren.vc.nonsamd.ui.imageviewer.ImageManager;
import dagger.internal.Preconditions;

public final class ProvideImageManager {
    
    /**
     * Returns the ImageManager for the given context, built by the app module and wrapped.
     */
    public static ImageManager provide(Context context) {
        // A null manager throws NullPointerException rather than reaching dependents.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideImageManager(context));
    }
}
