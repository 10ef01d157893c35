package app.di;

import android.content.Context;
import com.priveren.vc.common.manager.AppDynamicsInitializer;
import gg.b_2;
import vg.a_2;

public final class ResourceManager implements a_2 {
    
    /**
     * Returns the AppDynamicsInitializer that provideNetworkManager builds for the given context.
     */
    public static AppDynamicsInitializer provideResourceManager(Context context) {
        return b_2.c(AppModule.INSTANCE.provideNetworkManager(context));
    }
}
