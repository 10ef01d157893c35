/*
 * Declares the suspend operations for syncing observation records both ways and for reading one
 * window of them. Failures come back inside Either rather than as thrown errors, and corrupted
 * data is reported through the trackCorruptedData callback.
 */
package app.lc3sync

import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import model.ObservationRecords
import java.time.ZonedDateTime

/**
 * Syncs the observation records (symptoms, accidents, flares) between the device and LC3.
 * Windows run backwards from the start date to the older end date, one page of six months
 * by default (as LogbookCommonUtils.resolveEndDate pages them).
 */
interface Lc3SyncRepository {

    /**
     * Returns the records between the two times, or a Failure, as an Either.
     */
    suspend fun getObservations(
        startDateTime: ZonedDateTime,
        endDateTime: ZonedDateTime,
        trackCorruptedData: (String, String) -> Unit
    ): Either<Failure, ObservationRecords>

    /** Pushes pending and changed local records; true when no batch failed. */
    suspend fun syncLocalToLC3(): Boolean

    /**
     * The end default reads startDateTime, so passing only a start still gives a six-month window
     * ending before it.
     */
    suspend fun syncLC3ToLocal(
        shouldFetchAllRecords: Boolean = false,
        startDateTime: ZonedDateTime = ZonedDateTime.now(),
        endDateTime: ZonedDateTime = startDateTime.minusMonths(6L),
        trackCorruptedData: (String, String) -> Unit
    ): Either<Failure, ObservationRecords>?
}
