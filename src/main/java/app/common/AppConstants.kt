package app.common

import java.util.Locale

/**
 * Values fixed for the whole app.
 */
object AppConstants {
    /**
     * The app runs in US English whatever the device language is.
     */
    @JvmField
    val LOCALE: Locale = Locale.US
}
