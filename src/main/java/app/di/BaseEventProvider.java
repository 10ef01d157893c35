package app.di;

import android.content.Context;
import com.priveren.vc.common.base.NetworkConnectivityLiveData;
import gg.b_2;
import vg.a_2;

public final class BaseEventProvider implements a_2 {
    
    /**
     * Returns the network connectivity LiveData that provideBaseHelper builds for the given
     * context.
     */
    public static NetworkConnectivityLiveData provideBaseEventProvider(Context context) {
        return b_2.c(AppModule.INSTANCE.provideBaseHelper(context));
    }
}
