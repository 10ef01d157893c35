package config

/**
 * The stored remote configuration (table Config): one row holding the configuration JSON in the
 * rawConfig column.
 */
data class AppConfig(
    var id: Int = 1,
    var json: String? = null
)
