/*
 * Turns a corrupt record's type and date into a single analytics event name and logs it through
 * the repository's utility provider. Invoke only forwards to reportCorruptRecord, so both entry
 * points behave the same.
 */
package com.priveren.vc.repository.progress

/**
 * Callback taking a record type and a date, logged as one constructed event per corrupt record.
 */
internal class LogbookCorruptRecordReporter(
    private val repository: LogbookRepositoryImpl,
) : (String, String) -> Unit {

    override fun invoke(corruptedType: String, corruptedDate: String) {
        reportCorruptRecord(corruptedType, corruptedDate)
    }

    fun reportCorruptRecord(corruptedType: String, corruptedDate: String) {
        // Builds the event name from both values, so type "symptom" and date "2023" give
        // "Corrupt_symptom_2023"; underscores inside either value make the parts ambiguous.
        val corruptedFirebaseEvent = String.format("Corrupt_%s_%s", corruptedType, corruptedDate)
        // One event is logged per call, and repeated calls with the same pair log the same name
        // again.
        repository.baseUtilityProvider.logConstructedEvent(corruptedFirebaseEvent)
    }
}
