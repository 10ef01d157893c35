package app.timezone

/**
 * The "timezone" node of a program in the remote configuration (ProductConfig). No caller reads
 * a field of it yet, so it declares none.
 */
class TimezoneData
