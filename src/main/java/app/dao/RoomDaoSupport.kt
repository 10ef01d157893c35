/*
 * Gives the DAO implementations shared helpers: run a block in a transaction, run a query and
 * always free its cursor and statement, read typed column values by name, and bind a Kotlin value
 * to a statement parameter by its runtime type. A read builds a RoomSQLiteQuery and hands it to
 * read. Inside that block, readAll maps each row with the column readers, which look columns up by
 * name and throw when one is missing.
 */
package app.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Shared steps of the hand-written Room DAO implementations (AppSettingsDaoImpl,
 * SymptomRecordRoomDao): transactions, queries and column reads and binds.
 */
/** checkThread is false inside CoroutinesRoom.execute, where Room already runs a transaction. */
internal fun <T> RoomDatabase.inTransaction(checkThread: Boolean = true, block: () -> T): T {
    if (checkThread) assertNotSuspendingTransaction()
    beginTransaction()
    try {
        val result = block()
        // Marked successful only after block returns; if block throws, endTransaction rolls the
        // work back and the exception propagates.
        setTransactionSuccessful()
        return result
    } finally {
        endTransaction()
    }
}

internal fun <T> RoomDatabase.read(statement: RoomSQLiteQuery, block: (Cursor) -> T): T {
    // false asks Room not to copy the cursor into memory, and null passes no cancellation signal.
    val cursor = query(this, statement, false, null)
    try {
        return block(cursor)
    } finally {
        // Runs even when block throws; release hands the RoomSQLiteQuery back to Room, so callers
        // must not reuse it afterwards.
        cursor.close()
        statement.release()
    }
}

internal fun <T> Cursor.readAll(row: (Cursor) -> T): List<T> {
    // count only presizes the list; a cursor at its start yields every row, an empty one an empty
    // list.
    val result = ArrayList<T>(count)
    while (moveToNext()) result.add(row(this))
    return result
}

internal fun Cursor.string(column: String): String? =
    getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

/**
 * Not guarded by isNull; use intOrNull where the column may be NULL.
 */
internal fun Cursor.int(column: String): Int = getInt(getColumnIndexOrThrow(column))

internal fun Cursor.intOrNull(column: String): Int? =
    getColumnIndexOrThrow(column).let { if (isNull(it)) null else getInt(it) }

internal fun Cursor.longOrNull(column: String): Long? =
    getColumnIndexOrThrow(column).let { if (isNull(it)) null else getLong(it) }

internal fun Cursor.floatOrNull(column: String): Float? =
    getColumnIndexOrThrow(column).let { if (isNull(it)) null else getFloat(it) }

/**
 * Any nonzero value is true, so 1 and 2 both read true and 0 false, matching bindValue's 1L/0L.
 */
internal fun Cursor.bool(column: String): Boolean = int(column) != 0

internal fun SupportSQLiteStatement.bindValue(index: Int, value: Any?) {
    when (value) {
        // Boolean is stored as 1L/0L, Int widens to Long, Float to Double, and any other type,
        // such as an enum, is stored as its toString text.
        null -> bindNull(index)
        is String -> bindString(index, value)
        is Boolean -> bindLong(index, if (value) 1L else 0L)
        is Int -> bindLong(index, value.toLong())
        is Long -> bindLong(index, value)
        is Float -> bindDouble(index, value.toDouble())
        is Double -> bindDouble(index, value)
        else -> bindString(index, value.toString())
    }
}
