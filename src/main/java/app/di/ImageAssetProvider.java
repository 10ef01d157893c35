package app.di;

import android.content.Context;
import com.priveren.vc.common.manager.ImageAssetManager;
import gg.b_2;
import vg.a_2;

public final class ImageAssetProvider implements a_2 {
    
    /**
     * Returns the ImageAssetManager built for the given context; the return value passes through
     * b_2.c.
     */
    public static ImageAssetManager provideImageAssetManager(Context context) {
        return b_2.c(AppModule.INSTANCE.provideImageAssetManager(context));
    }
}
