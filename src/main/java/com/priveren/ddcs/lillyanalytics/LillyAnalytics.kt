package com.priveren.ddcs.lillyanalytics

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.priveren.ddcs.lillyanalytics.loglevel.AnalyticsLogLevel

class LillyAnalytics<T : AnalyticsEvent>(context: Context) {

    private val sharedPreferences: SharedPreferences by lazy {
        // Created lazily so preferences are only opened when an ID or event first needs them.
        context.getSharedPreferences("LillyAnalyticsPreferences", Context.MODE_PRIVATE)
    }

    companion object {
        private const val User_Id_Analytics = "User_Id_Analytics"
    }

    /**
     * Providers are kept in insertion order and duplicates are allowed, so adding one twice sends
     * each event to it twice.
     */
    private val providers = mutableListOf<AnalyticsProvider>()
    private var logLevel: AnalyticsLogLevel = AnalyticsLogLevel.NORMAL

    /**
     * Clears stored user analytics info (from shared prefs)
     */
    fun clearUserId() {
        val editor = sharedPreferences.edit()
        editor.remove(User_Id_Analytics)
        editor.apply()
    }

    /**
     * Sends an analytic event to every registered provider
     *
     * @param event The event to send
     */
    open fun sendEvent(event: T) {
        providers.forEach { provider ->
            // Check if the event is supported by this provider
            val eventName = event.getEventName(provider)
            // A null name means this provider does not support the event, so it is skipped and
            // gets neither the event nor a user ID notice.
            if (eventName != null) {
                // Retrieve the parameters specific to the provider
                val parameters = event.getParameters(provider)
                // The stored ID is read again for each provider, and setUserId with saving off
                // notifies every provider each time, so each call produces one onUserIdChanged per
                // provider per supporting provider.
                val userId = getUserId()
                userId?.let {
                    setUserId(it,false)
                    ("$it = successfully retrieved")
                }
                // Log the event based on the log level
                when (logLevel) {
                    AnalyticsLogLevel.NORMAL -> provider.trackEvent(eventName, parameters)
                    AnalyticsLogLevel.VERBOSE -> {
                        // The copy keeps the caller's map unchanged; a null parameter map becomes
                        // empty so device fields are still sent.
                        val updatedParams = HashMap(parameters ?: emptyMap<String, Any>())
                        // Device fields are added after the event parameters, so they overwrite
                        // any event keys with the same names.
                        updatedParams.putAll(
                            mapOf(
                                "API Level" to Build.VERSION.SDK_INT,
                                "Device" to Build.DEVICE,
                                "Model" to Build.MODEL,
                                "Product" to Build.PRODUCT
                            )
                        )
                        provider.trackEvent(eventName, updatedParams)
                    }
                }
            }
        }
    }

    /**
     * Adds a new analytics provider.
     *
     * @param provider The analytics provider to add
     */
    open fun addProvider(provider: AnalyticsProvider) {
        providers.add(provider)
    }

    /**
     * Retrieve user analytics info (from shared prefs)
     *
     * @return The user ID or null (if not set)
     */
    fun getUserId(): String? {
        return sharedPreferences.getString(User_Id_Analytics, null)
    }
    fun saveUserId(userId: String) {
         // Store user ID in SharedPreferences
        val editor = sharedPreferences.edit()
        editor.putString(User_Id_Analytics, userId)
        editor.apply()
        val singleUserId = userId
        ("$singleUserId = successfully saved")
    }

    /**
     * Sets the log level for the analytics provider.
     *
     * @param logLevel The new log level
     */
    fun setLogLevel(logLevel: AnalyticsLogLevel) {
        this.logLevel = logLevel
    }

    /**
     * Sets the user ID and informs all providers of the change.
     *
     * @param userId The new user ID
     */
    open fun setUserId(userId: String, isSaveEnabled: Boolean) {
        // save the user id into shared prefs (but only if the parameter is TRUE)
        if (userId.isBlank()) {
            clearUserId()
        } else if (isSaveEnabled) {
            saveUserId(userId)
        }
        providers.forEach { it.onUserIdChanged(userId) }
    }
}
