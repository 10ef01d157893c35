package parser

/**
 * Reads a timestamp written as a whole number (for example epoch millis).
 */
object TimestampParser {
    /** Throws NumberFormatException when [value] is not a whole number. */
    fun parse(value: String): Long = value.trim().toLong()
}
