/*
 * The analytics library calls onUserIdChanged and trackEvent. The last user id it was given is
 * kept and added to every later event; it is null until the first call.
 */
package providers

import android.content.Context
import android.util.Log
import com.priveren.ddcs.lillyanalytics.AnalyticsProvider

/**
 * The app's analytics destination: writes each event, with its parameters and the current user
 * id, to the device log under the app's package name.
 */
class AppAnalyticsProvider(context: Context) : AnalyticsProvider() {
    private val tag = context.packageName
    private var userId: String? = null

    override fun trackEvent(eventName: String, parameters: Map<String, Any>?) {
        // A null parameter map is logged as {}.
        Log.i(tag, "event=$eventName user=$userId params=${parameters.orEmpty()}")
    }

    override fun onUserIdChanged(userId: String) {
        this.userId = userId
    }
}
