package app.reporting

import com.priveren.vc.common.extensions.formatZoned
import com.priveren.vc.common.extensions.isSameDay
import com.priveren.vc.common.extensions.isSameMonth
import com.priveren.vc.common.extensions.isSameYear
import com.priveren.vc.common.extensions.toIsoDate
import dateformat.DateFormatConfig
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters
import java.util.HashMap

/**
 * Generate label for month range type reporting
 */
fun monthRangeLabel(previous: Long,dateFormatMap:HashMap<String, DateFormatConfig>): Pair<String, Boolean> {
    val currentTime = ZonedDateTime.now()
    // Moves back by previous months from local now, then pins day 1, so the label month is the
    // calendar month; previous 0 gives the current month, 13 gives the same month one year back.
    val customMonth = LocalDateTime.now().minusMonths(previous.toLong()).atZone(ZoneId.systemDefault()).withDayOfMonth(1)
    // Round-trips through an ISO date string so the month start becomes a plain LocalDate before
    // the end of month is derived.
    val customDate = LocalDate.parse(customMonth.toInstant().toIsoDate(0))
    // End day follows the real month length, for example 28 or 29 for February and 30 for April.
    val customMonthEndDate = customDate.with(TemporalAdjusters.lastDayOfMonth())
    // Empty fallback config, used when the map lacks the key, so a missing format yields empty
    // label pieces rather than a null failure.
    var dateConfig = DateFormatConfig("", "", "")
    val formattedRangeDate = when {
        // Both branches build the label the same way; only the map key differs, so each year gets
        // its own formats.
        customMonth.isSameYear(currentTime) -> {
            dateConfig = dateFormatMap["singleMonth"] ?: dateConfig
            "${customDate.atStartOfDay(ZoneOffset.UTC).formatZoned(dateConfig.startFormat)}" +
                "${dateConfig.separator}${customMonthEndDate.atStartOfDay(ZoneOffset.UTC).formatZoned(dateConfig.endFormat)}"
        }

        else -> { // for past year same month
            dateConfig = dateFormatMap["pastYearSameMonth"] ?: dateConfig
            "${customDate.atStartOfDay(ZoneOffset.UTC).formatZoned(dateConfig.startFormat)}" +
                "${dateConfig.separator}${customMonthEndDate.atStartOfDay(ZoneOffset.UTC).formatZoned(dateConfig.endFormat)}"
        }
    }

    // Check whether the month is five years back.
    val fiveYearsAgoMonthStart = LocalDate.now().minusYears(5).with(TemporalAdjusters.firstDayOfMonth()).atStartOfDay(ZoneOffset.UTC)
    // Compares the first day of the month five years back against the label month's first day,
    // so the flag is true only when those two fall on the same day.
    val isFiveYears = fiveYearsAgoMonthStart.isSameDay(customDate.atStartOfDay(ZoneOffset.UTC))

    // Return the formatted range date and five years ago flag.
    return Pair(formattedRangeDate, isFiveYears)
}

/**
 * Generate label for week range type reporting
 */
fun weekRangeLabel(previous: Long,dateFormatMap:HashMap<String, DateFormatConfig>): Pair<String, Boolean> {
    val currnetTime = ZonedDateTime.now()
    // The current instant is cut to an ISO date string and parsed back, giving a LocalDate for the
    // week arithmetic.
    val currentDate = currnetTime.toInstant().toIsoDate(0)
    val date = LocalDate.parse(currentDate)

    // Calculate the date of the Saturday that ends the week
    val endOfWeek = date.plusWeeks(previous).with(TemporalAdjusters.nextOrSame(DayOfWeek.SATURDAY))
    // Calculate the date of the Sunday that starts the week
    val startOfWeek = date.minusWeeks(previous).with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
    // Sunday of the week five years back
    val startOfWeekFiveYearAgo = date.minusYears(5).with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY)).atStartOfDay(ZoneOffset.UTC)

    // Check if the start of the week is the Sunday five years back
    val isStartWeek = startOfWeekFiveYearAgo.isSameDay(startOfWeek.atStartOfDay(ZoneOffset.UTC))
    var dateConfig = DateFormatConfig("", "", "")
    var formattedRangeDate = ""
    val dateEnd = endOfWeek.atStartOfDay(ZoneOffset.UTC)
    val dateStart = startOfWeek.atStartOfDay(ZoneOffset.UTC)
    // Saturday closing the week that starts at startOfWeek; for past weeks this ends the label
    // instead of dateEnd.
    val saturdayBeforeStartWeek = startOfWeek.with(TemporalAdjusters.nextOrSame(DayOfWeek.SATURDAY)).atStartOfDay(ZoneOffset.UTC)

    // Date range String modification
    if (previous.toInt() == 0) {
        when {
            dateEnd.isSameMonth(dateStart) -> {
                val config = dateFormatMap["singleMonth"] ?: dateConfig
                formattedRangeDate = "${dateStart.formatZoned(config.startFormat)}" +
                    "${config.separator}${dateEnd.formatZoned(config.endFormat)}"
            }
            else -> {
                val config = dateFormatMap["differentMonth"] ?: dateConfig
                formattedRangeDate = "${dateStart.formatZoned(config.startFormat)}" +
                    "${config.separator}${dateEnd.formatZoned(config.endFormat)}"
            }
        }
        when {
            // Runs after the month choice and overwrites it when the week begins in an earlier
            // year and ends this year.
            !dateStart.isSameYear(saturdayBeforeStartWeek) && dateEnd.isSameYear(currnetTime) ->{
                dateConfig = dateFormatMap["pastAndCurrentYear"] ?: dateConfig
                formattedRangeDate = "${dateStart.formatZoned(dateConfig.startFormat)}" +
                    "${dateConfig.separator}${dateEnd.formatZoned(dateConfig.endFormat)}"
            }
        }
    } else {
        when {
            // Same year for both ends and the current year; the later blocks may still replace
            // this label.
            saturdayBeforeStartWeek.isSameYear(dateStart) && dateStart.isSameYear(currnetTime)-> { // for dates with same year as current year
                when {
                    saturdayBeforeStartWeek.isSameMonth(dateStart) -> {
                        val config = dateFormatMap["singleMonth"] ?: dateConfig
                        formattedRangeDate = "${dateStart.formatZoned(config.startFormat)}" +
                            "${config.separator}${saturdayBeforeStartWeek.formatZoned(config.endFormat)}"
                    }
                    else -> {
                        val config = dateFormatMap["differentMonth"] ?: dateConfig
                        formattedRangeDate = "${dateStart.formatZoned(config.startFormat)}" +
                            "${config.separator}${saturdayBeforeStartWeek.formatZoned(config.endFormat)}"
                    }
                }
            }
            else -> {
                val config = dateFormatMap["pastYearDifferentMonth"] ?: dateConfig
                formattedRangeDate = "${dateStart.formatZoned(config.startFormat)}" +
                    "${config.separator}${saturdayBeforeStartWeek.formatZoned(config.endFormat)}"
            }
        }

        // For current and past year
        when {
            // Order matters: these later when blocks overwrite the earlier label, so a week
            // crossing a year boundary gets the cross year format.
            !dateStart.isSameYear(saturdayBeforeStartWeek) && saturdayBeforeStartWeek.isSameYear(currnetTime) -> {
                val config = dateFormatMap["pastAndCurrentYear"] ?: dateConfig
                formattedRangeDate = "${dateStart.formatZoned(config.startFormat)}" +
                    "${config.separator}${saturdayBeforeStartWeek.formatZoned(config.endFormat)}"
            }
        }

        // for weeks spanning two past years
        when {
            // A week crossing years that are both past uses the bothPastYear format, replacing any
            // label set above.
            !dateStart.isSameYear(saturdayBeforeStartWeek) && !saturdayBeforeStartWeek.isSameYear(currnetTime) -> {
                dateConfig = dateFormatMap["bothPastYear"] ?: dateConfig
                formattedRangeDate = "${dateStart.formatZoned(dateConfig.startFormat)}" +
                    "${dateConfig.separator}${saturdayBeforeStartWeek.formatZoned(dateConfig.endFormat)}"
            }
        }
    }

    // Label is empty when previous is nonzero and none of the branches matched.
    return Pair(formattedRangeDate, isStartWeek)
}

/** The two labels under one name, for callers that pass the period offset as an Int. */
object DateRangeLabels {
    fun weekRangeLabel(previous: Int, dateFormatMap: HashMap<String, DateFormatConfig>): Pair<String, Boolean> =
        app.reporting.weekRangeLabel(previous.toLong(), dateFormatMap)

    fun monthRangeLabel(previous: Int, dateFormatMap: HashMap<String, DateFormatConfig>): Pair<String, Boolean> =
        app.reporting.monthRangeLabel(previous.toLong(), dateFormatMap)
}
