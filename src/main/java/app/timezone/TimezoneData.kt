package app.timezone

/**
 * Timezone block of a product in the content configuration (key "timezone" of ProductConfig); no
 * field of it is read by the app.
 */
class TimezoneData
