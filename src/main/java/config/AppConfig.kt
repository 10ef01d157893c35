/*
 * Holds one configuration record, with id defaulting to 1. The LOCALE getter reads AppLocales on
 * every access instead of caching the value.
 */
package config

import app.layouts.AppLocales
import java.util.Locale

/**
 * The stored remote configuration (table Config): one row holding the configuration JSON in the
 * rawConfig column.
 */
data class AppConfig(
    var id: Int = 1,
    var json: String? = null
) {
    companion object {
        /** The locale the app writes its dates in: the device's. */
        val LOCALE: Locale
            get() = AppLocales.LOCALE
    }
}
