/*
 * Callback whose migrate does nothing by default, so implementers override it only when needed.
 */
package androidx.room.migration

import androidx.sqlite.db.SupportSQLiteDatabase

interface MigrationCallback {
    fun migrate(db: SupportSQLiteDatabase) {}
}
