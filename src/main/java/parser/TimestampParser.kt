package parser

import java.time.Instant

/**
 * Reads a timestamp written as a whole number (for example epoch millis) or as the UTC date and time that the app
 * writes in its user events (for example 2024-01-05T09:30:00.000Z), as epoch millis.
 */
object TimestampParser {
    /** Throws NumberFormatException or DateTimeParseException when [value] is neither. */
    fun parse(value: String): Long = value.trim().let { it.toLongOrNull() ?: Instant.parse(it).toEpochMilli() }
}
