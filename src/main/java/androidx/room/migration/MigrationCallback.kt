package androidx.room.migration

import d2.g_2

/**
 * Callback whose migrate defaults to doing nothing, so implementers override only when needed.
 */
interface MigrationCallback {
    fun migrate(db: g_2) {}
}
