package syncservice

/**
 * Tells the sync code which cloud syncs the selected program takes part in.
 */
interface SyncServiceRepository {
    /** True when the medication sync workers are to run (the program has the Medication feature). */
    fun isMedicationSyncEnabled(): Boolean

    /** True when medication records (doses, requests) are to be pulled from the cloud. */
    fun isSyncRequired(): Boolean
}
