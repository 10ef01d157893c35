package app.di;

import android.content.Context;
import com.priveren.vc.nonsamd.ui.imageviewer.ImageManager;
import gg.b_2;
import vg.a_2;

public final class ImageViewerManager implements a_2 {
    
    /**
     * Returns the ImageManager for the given context, built by the app module and wrapped.
     */
    public static ImageManager provideImageViewerManager(Context context) {
        return b_2.c(AppModule.INSTANCE.provideImageManager(context));
    }
}
