package app.di;

import android.content.Context;
import com.priveren.ddcs.lillyautoinjector.comm.LAIReceiver;
import gg.b_2;
import vg.a_2;

public final class LorriDexReceiver implements a_2 {
    
    /**
     * Returns the auto-injector receiver that the app module builds for the given context.
     */
    public static LAIReceiver provideLorriDexReceiver(Context context) {
        return b_2.c(AppModule.INSTANCE.provideLAIReceiver(context));
    }
}
