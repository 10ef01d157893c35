/*
 * Pairs a to-text and a from-text function for each type, so Room can write and read it.
 * convertToString and convertToInstant just call the instant pair. Locale has only a to-text
 * converter.
 */
package converter

import androidx.room.TypeConverter
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatterBuilder
import java.util.Locale

/**
 * Room type converters for the date and locale columns: each value is stored as its ISO-8601
 * text (an instant always with nine fraction digits, so that SQL compares and sorts it as a time;
 * a locale as its language tag); null stays null.
 */
class InstantConverter {

    @TypeConverter
    fun fromInstant(value: Instant?): String? = value?.let { INSTANT_TEXT.format(it) }

    /**
     * Instant.parse accepts any fraction length, so text with fewer digits also reads back.
     * Malformed text throws DateTimeParseException.
     */
    @TypeConverter
    fun toInstant(value: String?): Instant? = value?.let { Instant.parse(it) }

    @TypeConverter
    fun convertToString(value: Instant?): String? = fromInstant(value)

    @TypeConverter
    fun convertToInstant(value: String?): Instant? = toInstant(value)

    /**
     * LocalDateTime.toString drops zero seconds and trims trailing fraction digits, so these
     * strings vary in width.
     */
    @TypeConverter
    fun fromLocalDateTime(value: LocalDateTime?): String? = value?.toString()

    @TypeConverter
    fun toLocalDateTime(value: String?): LocalDateTime? = value?.let { LocalDateTime.parse(it) }

    @TypeConverter
    fun fromLocalDate(value: LocalDate?): String? = value?.toString()

    @TypeConverter
    fun toLocalDate(value: String?): LocalDate? = value?.let { LocalDate.parse(it) }

    /**
     * Only this direction exists for Locale.
     */
    @TypeConverter
    fun fromLocale(value: Locale?): String? = value?.toLanguageTag()

    private companion object {
        // appendInstant(9) always writes nine fraction digits. An instant with zero nanoseconds
        // gets ".000000000" before the Z, so instant strings have equal width.
        val INSTANT_TEXT = DateTimeFormatterBuilder().appendInstant(9).toFormatter()
    }
}
