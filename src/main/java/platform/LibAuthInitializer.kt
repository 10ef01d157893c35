/*
 * Stateless: each call to initialize hands ContextProvider a context again.
 */
package platform

import android.content.Context
import com.priveren.ddcs.lillyautoinjector.comm.ContextProvider

/**
 * Starts the auto-injector library: its messages and Bluetooth checks read the application
 * context from ContextProvider, which has to be set once before the library is used.
 */
class LibAuthInitializer {

    fun initialize(context: Context) {
        // The application context is preferred so no activity is held; the given context is the
        // fallback when that is null.
        ContextProvider.init(context.applicationContext ?: context)
    }
}
