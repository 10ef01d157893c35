/*
 * Implemented by SyncServiceRepositoryImpl, which answers from the program's features.
 */
package syncservice

/**
 * Tells the sync code whether the medication data (doses, medication requests) is synced with the
 * cloud for the current program.
 */
interface SyncServiceRepository {
    fun isSyncRequired(): Boolean

    fun isMedicationSyncEnabled(): Boolean
}
