package app.navigation

import com.priveren.vc.common.db.entity.AccidentRecord
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.db.entity.FlareRecord
import com.priveren.vc.common.db.entity.Infusion
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.common.extensions.formatMillisAs
import com.priveren.vc.common.extensions.nowMillis
import com.priveren.vc.common.extensions.parseLocalDateTime
import com.priveren.vc.common.extensions.toSystemInstant
import java.time.Instant

/**
 * Extension function to organize the [FlareRecord] records by groups each flare has a start date, and end date.
 */
fun List<FlareRecord>.flareGroupedDate(): Map<String, List<FlareRecord>> {
    // Groups records under a yyyy-MM-dd key. The end date is preferred, then a start date that
    // lies in the future, then today. For example, a flare with no end date that started last week
    // goes under today's date.
    return this.groupBy {
        val dateKey =
            it.startDateString?.let { startDate -> startDate.parseLocalDateTime("yyyy-MM-dd") }?.toSystemInstant()
                ?.let { localDateTime ->
                    if (localDateTime.isAfter(Instant.now())) it.startDateString else null
                }
        // The end date and the start date strings are used as keys unchanged. Only the fallback is
        // formatted, so they only merge with it if they are stored as yyyy-MM-dd.
        it.endDateString ?: dateKey ?: nowMillis().formatMillisAs("yyyy-MM-dd")
    }
}

/**
 * Extension function to organize the List of [Dosage] records by groups.
 */
fun List<Dosage>.dosageGroupedDate(): Map<String, List<Dosage>> {
    // Records with no date are grouped under today's date.
    return groupBy {
        (it.dosageDate ?: nowMillis()).formatMillisAs("yyyy-MM-dd")
    }
}

/**
 * Extension function to organize the List of [AccidentRecord] records by groups.
 */
fun List<AccidentRecord>.accidentGroupedDate(): Map<String, List<AccidentRecord>> {
    // The stored string is used as the key unchanged. Only a missing date gets today's date,
    // formatted as yyyy-MM-dd.
    return groupBy {
        it.dateString ?: nowMillis().formatMillisAs("yyyy-MM-dd")
    }
}

/**
 * Extension function to organize the List of [SymptomRecord] records by groups.
 */
fun List<SymptomRecord>.symptomsGroupedDate(): Map<String, List<SymptomRecord>> {
    return groupBy {
        it.dateString ?: nowMillis().formatMillisAs("yyyy-MM-dd")
    }
}

/**
 * Extension function to organize the List of [Infusion] records by groups.
 */
fun List<Infusion>.infusionGroupedDate(): Map<String, List<Infusion>> {
    return groupBy {
        (it.infusionDate ?: nowMillis()).formatMillisAs("yyyy-MM-dd")
    }
}
