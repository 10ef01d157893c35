package androidx.room.migration

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Holds the version pair a step upgrades between; migrate receives the database handle to change.
 */
abstract class Migration
    (@JvmField val startVersion: Int,
     @JvmField val endVersion: Int
){
    abstract fun migrate(
        db: SupportSQLiteDatabase
    )
}
