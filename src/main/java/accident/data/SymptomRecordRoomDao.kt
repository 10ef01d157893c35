/*
 * Maps SymptomRecord objects to and from the SymptomRecord table. One COLUMNS list drives the
 * insert and update SQL and the bind positions, so bindRecord must list its values in that order,
 * while reads map columns back by name. Reads share a helper chain: query binds string arguments,
 * records runs the query and maps the rows, recordsAsync and single run on Room's coroutine
 * executor, and observe wraps a query in table-tracking LiveData. A delete marks rows inactive and
 * unsynced, and clearSymptoms later removes only those already synced.
 */
package accident.data

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.sqlite.db.SupportSQLiteStatement
import app.dao.bindValue
import app.dao.bool
import app.dao.floatOrNull
import app.dao.inTransaction
import app.dao.int
import app.dao.intOrNull
import app.dao.read
import app.dao.readAll
import app.dao.string
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.nonsamd.repository.symtomRecord.InstantWithOffset
import converter.InstantConverter
import java.time.Instant
import java.util.concurrent.Callable

/**
 * Room implementation of [SymptomRecordDao] over the SymptomRecord table. Timestamps are stored
 * as ISO-8601 text through [InstantConverter].
 */
class SymptomRecordRoomDao(private val db: RoomDatabase) : SymptomRecordDao {

    /**
     * Writes and reads use this one converter, so lookups by createdTimestamp compare against
     * exactly the text that inserts stored.
     */
    private val converter = InstantConverter()

    /**
     * The first placeholder is nullif(?, 0), so a record whose tid is 0 is stored with a NULL key
     * rather than key 0. The other 19 columns each get a plain ?, which gives 20 placeholders.
     * INSERT OR REPLACE turns an insert with an existing key into a replacement of that row.
     */
    private val insertAdapter = object : EntityInsertionAdapter<SymptomRecord>(db) {
        override fun createQuery() = "INSERT OR REPLACE INTO `SymptomRecord` (" +
            COLUMNS.joinToString(",") { "`$it`" } + ") VALUES (nullif(?, 0)," + COLUMNS.drop(1).joinToString(",") { "?" } + ")"

        override fun bind(statement: SupportSQLiteStatement, entity: SymptomRecord) = bindRecord(statement, entity)
    }

    /**
     * SET lists all 20 columns, tid included, at positions 1 to 20. The WHERE tid = ? placeholder
     * is position 21 (COLUMNS.size + 1). OR ABORT makes a constraint violation throw, and a tid
     * that matches no row updates nothing.
     */
    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<SymptomRecord>(db) {
        override fun createQuery() = "UPDATE OR ABORT `SymptomRecord` SET " +
            COLUMNS.joinToString(",") { "`$it` = ?" } + " WHERE `tid` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: SymptomRecord) {
            bindRecord(statement, entity)
            statement.bindValue(COLUMNS.size + 1, entity.tid)
        }
    }

    /**
     * List item i binds placeholder i + 1, so tid binds 1 and symptomValueUnit binds 20. The three
     * Instant fields become text through the converter first.
     */
    private fun bindRecord(statement: SupportSQLiteStatement, entity: SymptomRecord) {
        entity.run {
            listOf<Any?>(
                tid, symptomConfigId, isActive, isSynced, converter.fromInstant(createdTimestamp),
                converter.fromInstant(updatedTimestamp), createdTimeZoneOffsetMinutes, updatedTimeZoneOffsetMinutes,
                symptomLevelValue, symptomValueQuantity, isBaseLine, responseId, dateString, logBookEntry, imgPath,
                symptomLoggedCardTitle, dosageLoggedCardTitle, converter.fromInstant(updatedAt), isCorrupt,
                symptomValueUnit
            )
        }.forEachIndexed { index, value -> statement.bindValue(index + 1, value) }
    }

    /**
     * If the created or updated timestamp converts to null, the !! throws NullPointerException;
     * updatedAt alone may stay null. isBaseLine stays null for a NULL column, and otherwise any
     * nonzero value gives true, so 0 reads false while 1 or 2 read true.
     */
    private fun Cursor.toSymptomRecord() = SymptomRecord(
        tid = int("tid"),
        symptomConfigId = string("symptomConfigId"),
        isActive = bool("isActive"),
        isSynced = bool("isSynced"),
        createdTimestamp = converter.toInstant(string("createdTimestamp"))!!,
        updatedTimestamp = converter.toInstant(string("updatedTimestamp"))!!,
        createdTimeZoneOffsetMinutes = int("createdTimeZoneOffsetMinutes"),
        updatedTimeZoneOffsetMinutes = int("updatedTimeZoneOffsetMinutes"),
        symptomLevelValue = string("symptomLevelValue"),
        symptomValueQuantity = floatOrNull("symptomValueQuantity"),
        isBaseLine = intOrNull("isBaseLine")?.let { it != 0 },
        responseId = string("responseId"),
        dateString = string("dateString"),
        logBookEntry = string("logBookEntry"),
        imgPath = string("imgPath"),
        symptomLoggedCardTitle = string("symptomLoggedCardTitle"),
        dosageLoggedCardTitle = string("dosageLoggedCardTitle"),
        updatedAt = converter.toInstant(string("updatedAt")),
        isCorrupt = bool("isCorrupt"),
        symptomValueUnit = string("symptomValueUnit")
    )

    /**
     * Acquires a pooled query with one slot per argument and binds each argument as a string at
     * position index + 1.
     */
    private fun query(sql: String, vararg args: String): RoomSQLiteQuery =
        RoomSQLiteQuery.acquire(sql, args.size).apply { args.forEachIndexed { i, arg -> bindString(i + 1, arg) } }

    private fun records(sql: String, vararg args: String): List<SymptomRecord> =
        db.read(query(sql, *args)) { cursor -> cursor.readAll { it.toSymptomRecord() } }

    /**
     * The same query as records, run on Room's coroutine executor outside a transaction and
     * cancelled with the calling coroutine.
     */
    private suspend fun recordsAsync(sql: String, vararg args: String): List<SymptomRecord> =
        CoroutinesRoom.execute(db, false, createCancellationSignal(), Callable { records(sql, *args) })

    /**
     * The LiveData watches only the SymptomRecord table and reruns the same query when the
     * invalidation tracker reports a change while the LiveData is observed.
     */
    private fun observe(sql: String, vararg args: String): LiveData<List<SymptomRecord>> =
        db.invalidationTracker.createLiveData(arrayOf("SymptomRecord"), false, Callable { records(sql, *args) })

    /**
     * Yields null when there is no row or when the first column of the first row is NULL. An
     * aggregate such as max over no matching rows returns one NULL row, so it also yields null.
     */
    private suspend fun <T> single(sql: String, vararg args: String, value: (Cursor) -> T): T? =
        CoroutinesRoom.execute(db, false, createCancellationSignal(), Callable {
            db.read(query(sql, *args)) { cursor -> if (cursor.moveToFirst() && !cursor.isNull(0)) value(cursor) else null }
        })

    override fun insertSymptom(symptom: SymptomRecord): Long = db.inTransaction { insertAdapter.insertAndReturnId(symptom) }

    override fun insertSymptoms(symptoms: List<SymptomRecord>) = db.inTransaction { insertAdapter.insert(symptoms) }

    override fun updateSymptom(symptom: SymptomRecord) {
        // The update count is discarded, so an update that matches no tid passes silently.
        db.inTransaction { updateAdapter.handle(symptom) }
    }

    override fun observeAllSymptoms() = observe("SELECT * FROM SymptomRecord ORDER BY dateString desc, createdTimestamp desc")

    override fun observeRecentSymptoms() =
        observe("SELECT * FROM SymptomRecord WHERE isActive AND isCorrupt = 0 ORDER BY dateString desc, createdTimestamp desc")

    override fun observeSymptomsOnDate(dateString: String) =
        observe("SELECT * FROM SymptomRecord WHERE dateString = ? AND isActive AND isCorrupt = 0", dateString)

    /**
     * The subquery finds the greatest dateString among active, uncorrupted rows, and the outer
     * query returns every such row with that date. With no such rows the subquery is NULL and the
     * list is empty.
     */
    override fun observeLatestSymptoms() = observe(
        "SELECT * FROM SymptomRecord WHERE isActive AND isCorrupt = 0 AND dateString = " +
            "(SELECT max(dateString) FROM SymptomRecord WHERE isActive AND isCorrupt = 0)"
    )

    /**
     * Unlike most active lists here, this one keeps corrupt rows and orders by creation time only.
     */
    override fun observeSymptomList() = observe("SELECT * FROM SymptomRecord WHERE isActive ORDER BY createdTimestamp desc")

    override fun observeDeletedSymptoms() =
        observe("SELECT * FROM SymptomRecord WHERE isActive = 0 AND isSynced = 0 ORDER BY dateString desc, createdTimestamp desc")

    override suspend fun getAllSymptoms() =
        recordsAsync("SELECT * FROM SymptomRecord WHERE isActive AND isCorrupt = 0 ORDER BY dateString desc, createdTimestamp desc")

    override suspend fun getSymptomsSnapshot() =
        recordsAsync("SELECT * FROM SymptomRecord WHERE isActive ORDER BY dateString desc")

    /** The baseline's records: what the repository's getSymptomsToUpload gives the baseline screen, tooltip and cards. */
    override suspend fun getBaselineSymptoms() = recordsAsync("SELECT * FROM SymptomRecord WHERE isBaseLine AND isActive")

    /**
     * The flag is bound as the text 1 or 0.
     */
    override suspend fun getSymptomsBySyncStatus(isSynced: Boolean) =
        recordsAsync("SELECT * FROM SymptomRecord WHERE isSynced = ?", if (isSynced) "1" else "0")

    override suspend fun getSymptomsByDate(dateString: String) =
        recordsAsync("SELECT * FROM SymptomRecord WHERE dateString = ? AND isActive AND isCorrupt = 0", dateString)

    /**
     * BETWEEN includes both ends and compares text, so the range is chronological only if
     * dateString sorts that way.
     */
    override suspend fun getSymptomsInRange(startDate: String, endDate: String) = recordsAsync(
        "SELECT * FROM SymptomRecord WHERE dateString BETWEEN ? AND ? AND isActive AND isCorrupt = 0 ORDER BY dateString",
        startDate, endDate
    )

    /**
     * Blocking, unlike the other reads: it runs on the calling thread and counts active rows
     * including corrupt ones, which getSymptomsByDate skips.
     */
    override fun hasSymptomOnDate(date: String): Boolean {
        db.assertNotSuspendingTransaction()
        return db.read(query("SELECT COUNT(*) FROM SymptomRecord WHERE dateString = ? AND isActive", date)) { cursor ->
            cursor.moveToFirst() && cursor.getInt(0) > 0
        }
    }

    /**
     * min picks the earliest created time. With no rows, or a value the converter turns into null,
     * the current time is returned instead.
     */
    override suspend fun getLastSyncTime(): Instant =
        single("SELECT min(createdTimestamp) FROM SymptomRecord") { converter.toInstant(it.getString(0)) } ?: Instant.now()

    /**
     * createdTimestamp is matched as exact text. The value returned is the responseId column of
     * the first row when several rows match.
     */
    override suspend fun getSymptomId(symptomConfigId: String, dateTime: String): String? = single(
        "SELECT responseId FROM SymptomRecord WHERE symptomConfigId = ? AND createdTimestamp = ?", symptomConfigId, dateTime
    ) { it.getString(0) }

    /**
     * The earliest active row's creation time and offset; null when no active row exists.
     */
    override suspend fun getSymptomSnapshot(): InstantWithOffset? = single(
        "SELECT createdTimestamp, createdTimeZoneOffsetMinutes FROM SymptomRecord WHERE isActive " +
            "ORDER BY createdTimestamp LIMIT 1"
    ) { InstantWithOffset(converter.toInstant(it.getString(0))!!, it.getInt(1)) }

    override suspend fun getLatestSymptom(): SymptomRecord? =
        recordsAsync("SELECT * FROM SymptomRecord WHERE isActive ORDER BY dateString desc, createdTimestamp desc LIMIT 1")
            .firstOrNull()

    override suspend fun getFirstSymptom(): SymptomRecord? =
        recordsAsync("SELECT * FROM SymptomRecord WHERE isActive ORDER BY dateString, createdTimestamp LIMIT 1").firstOrNull()

    /**
     * COUNT(*) always returns one non-null row, so the result is the count itself, and 0 means
     * there are no active rows.
     */
    override suspend fun getSymptomCount(): Int =
        single("SELECT COUNT(*) FROM SymptomRecord WHERE isActive = 1") { it.getInt(0) } ?: 0

    override suspend fun getLatestSymptomDate(): String? =
        single("SELECT max(dateString) FROM SymptomRecord WHERE isActive") { it.getString(0) }

    override suspend fun getAllSymptomsSnapshot() = recordsAsync("SELECT * FROM SymptomRecord")

    /**
     * ifEmpty turns an empty result into null, so this method never returns an empty list.
     */
    override suspend fun getSymptomsList(): List<SymptomRecord>? =
        recordsAsync("SELECT * FROM SymptomRecord WHERE isActive ORDER BY dateString desc").ifEmpty { null }

    /**
     * Deletes the entry logged at the given time, as the app deletes its records: they are made inactive and unsynced,
     * so the sync pushes their deletion (or drops those never pushed); other entries are left as they are.
     */
    override suspend fun deleteSymptomsLoggedAt(createdTimestamp: Instant) {
        // The true flag runs this as a Room write transaction. The Instant is converted with the
        // same converter used on insert, so it matches the stored text, and every row with that
        // timestamp is marked.
        CoroutinesRoom.execute(db, true, Callable {
            db.inTransaction(checkThread = false) {
                db.openHelper.writableDatabase.execSQL(
                    "UPDATE SymptomRecord SET isActive = 0 , isSynced = 0 WHERE createdTimestamp = ?",
                    arrayOf<Any?>(converter.fromInstant(createdTimestamp))
                )
            }
        })
    }

    override suspend fun clearSymptoms() {
        CoroutinesRoom.execute(db, true, Callable {
            // Removes only rows that are both inactive and synced. Inactive rows not yet synced
            // remain, and observeDeletedSymptoms still lists them.
            db.inTransaction(checkThread = false) { db.openHelper.writableDatabase.execSQL("DELETE FROM SymptomRecord WHERE isActive = 0 AND isSynced = 1") }
        })
    }

    override suspend fun deleteByIds(idList: List<Int>) {
        if (idList.isEmpty()) return
        CoroutinesRoom.execute(db, true, Callable {
            db.inTransaction(checkThread = false) {
                // One placeholder is built per id, so [3, 7, 9] gives IN (?,?,?), and the ids are
                // bound in list order.
                val placeholders = idList.joinToString(",") { "?" }
                db.openHelper.writableDatabase.execSQL(
                    "DELETE FROM SymptomRecord WHERE tid IN ($placeholders)", idList.toTypedArray<Any?>()
                )
            }
        })
    }

    companion object {
        /**
         * This order is the bind order in bindRecord and the column order in both adapters' SQL.
         * tid must stay first for the insert's nullif placeholder and for drop(1).
         */
        private val COLUMNS = listOf(
            "tid", "symptomConfigId", "isActive", "isSynced", "createdTimestamp", "updatedTimestamp",
            "createdTimeZoneOffsetMinutes", "updatedTimeZoneOffsetMinutes", "symptomLevelValue", "symptomValueQuantity",
            "isBaseLine", "responseId", "dateString", "logBookEntry", "imgPath", "symptomLoggedCardTitle",
            "dosageLoggedCardTitle", "updatedAt", "isCorrupt", "symptomValueUnit"
        )

        /** The type converters this DAO needs. */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
