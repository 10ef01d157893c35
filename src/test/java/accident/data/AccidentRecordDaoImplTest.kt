/*
 * Tests the accident record DAO against an in-memory Room database that is built fresh for each
 * test. Each test inserts records through a shared builder and reads them back through the day,
 * snapshot, sync-status and latest queries. Deleting a record marks it inactive for sync, while
 * deleteByIds removes rows outright. The last test writes a database file, rolls its schema back
 * to version 5 by hand, then reopens it so that Room upgrades it.
 */
package accident.data

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.priveren.vc.common.db.entity.AccidentRecord
import com.priveren.vc.db.AppDatabase
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The logged accidents the log book shows and the accident sync sends up. */
@RunWith(RobolectricTestRunner::class)
class AccidentRecordDaoImplTest {

    private lateinit var db: AppDatabase
    private lateinit var dao: AccidentRecordDao

    @Before
    fun setUp() {
        // allowMainThreadQueries lets the DAO's non-suspending calls run straight from the test
        // thread, and the in-memory database is gone once tearDown closes it.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        dao = db.accidentRecordDao()
    }

    @After
    fun tearDown() = db.close()

    /**
     * The creation time is the id in epoch seconds, so a higher id always means a later timestamp;
     * by default a record is synced, not corrupt and has value one.
     */
    private fun record(id: Int, date: String, value: String = "1", synced: Boolean = true, corrupt: Boolean = false) =
        AccidentRecord(id = id, dateString = date, accidentValue = value, isSynced = synced, isCorrupt = corrupt,
            createdTimestamp = Instant.ofEpochSecond(id.toLong()))

    @Test
    fun dayAndSnapshotQueriesSkipDeletedAndCorruptRecords() = runBlocking {
        // Record 4 shares the second day but is corrupt, and record 5 is deleted before any read.
        dao.insertRecords(listOf(record(1, "2026-01-01"), record(2, "2026-01-02", "1"), record(3, "2026-01-02", "3"),
            record(4, "2026-01-02", corrupt = true), record(5, "2026-01-03")))
        dao.deleteRecord(5)

        // The day query gives only 2 and 3, because record 4 on the same day is left out as
        // corrupt.
        assertEquals(setOf(2, 3), dao.getRecordsByDateString("2026-01-02").map { it.id }.toSet())
        // The snapshot drops record 4 (corrupt) and record 5 (deleted) and lists in descending
        // order, putting 3 before 2 although they share a day.
        assertEquals(listOf(3, 2, 1), dao.getAllRecordsSnapshot().map { it.id })
        // getAllRecords still returns all five rows, the deleted and corrupt ones included.
        assertEquals(5, dao.getAllRecords().size)
        // The latest record falls on the second day, not the third, since record 5 is deleted.
        assertEquals("2026-01-02", dao.getLatestRecord()?.dateString)
    }

    @Test
    fun deleteKeepsTheRecordForSyncWhileDeleteByIdsRemovesIt() = runBlocking {
        dao.insertRecords(listOf(record(1, "2026-01-01"), record(2, "2026-01-02"), record(3, "2026-01-03")))
        // The row stays in the table, marked inactive and unsynced, so the sync can still send the
        // deletion up.
        dao.deleteRecord(2)

        val deleted = dao.getRecordById(2)!!
        assertFalse(deleted.isActive)
        assertEquals(listOf(2), dao.getRecordsBySyncStatus(false).map { it.id })
        // The count is 2 out of three rows, so it leaves out the inactive record.
        assertEquals(2, dao.getRecordCount())

        // deleteByIds removes rows outright, including the inactive one, which leaves only record
        // 3.
        dao.deleteByIds(listOf(1, 2))
        assertEquals(listOf(3), dao.getAllRecords().map { it.id })
    }

    @Test
    fun aDateHasARecordOnlyWhenAnUnsentActiveRecordLiesOnOrBeforeIt() {
        dao.insertRecords(listOf(record(1, "2026-01-01")))
        // A synced record before the asked date does not count.
        assertFalse(dao.hasRecordForDate("2026-01-05"))

        // An unsynced record on the third day makes the fifth day count, but not the second, which
        // lies before it.
        dao.insertRecord(record(0, "2026-01-03", synced = false))
        assertTrue(dao.hasRecordForDate("2026-01-05"))
        assertFalse(dao.hasRecordForDate("2026-01-02"))
    }

    @Test
    fun recordsLoggedOnSchemaVersion5AreKeptByTheUpdateToVersion6() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A unique file name per run keeps any file left by an earlier run out of the test.
        val name = "v5-${System.nanoTime()}.db"
        // A version 6 file taken back to version 5: without the tables and columns that version 6 added.
        Room.databaseBuilder(context, AppDatabase::class.java, name).allowMainThreadQueries().build().run {
            // One record is synced and one is not, so the sync status is checked across the update
            // as well.
            accidentRecordDao().insertRecords(listOf(record(1, "2026-01-01"), record(2, "2026-01-02", synced = false)))
            openHelper.writableDatabase.run {
                // The settings row is written through raw SQL that names only columns kept below,
                // so its values can be read back after the update.
                execSQL("INSERT INTO AppSettings (id, onboardingStage, isAppNotificationEnabled, isSharpDisposalRequested, " +
                    "isInjectionTrainingRequested, isSavingCardRequested, isSynced, firstAccidentLogDate) " +
                    "VALUES (1, 'COMPLETE', 1, 0, 0, 0, 1, '2026-01-01')")
                execSQL("DROP TABLE FlareRecord")
                execSQL("DROP TABLE MedicationRequest")
                listOf("AppSettings" to "firstFlareStartDate", "AppSettings" to "firstFlareEndDate",
                    "AppSettings" to "isTopicalsNotificationEnabled", "AppSettings" to "firstSymptomLogDateOffsetMinutes",
                    "AppSettings" to "firstFlareStartDateOffsetMinutes", "SymptomRecord" to "symptomValueUnit",
                    "Dosage" to "topicalType", "Infusion" to "topicalType", "SwitchPhaseUserEvents" to "eventDate")
                    .forEach { (table, column) -> execSQL("ALTER TABLE `$table` DROP COLUMN `$column`") }
                // Setting the SQLite user version to 5 makes Room see an older file on the next
                // open and upgrade it.
                version = 5
            }
            // Closing releases the file so that the next builder opens it afresh.
            close()
        }

        val updated = Room.databaseBuilder(context, AppDatabase::class.java, name).allowMainThreadQueries().build()
        try {
            // Both records survive the update, listed 2 before 1.
            assertEquals(listOf(2, 1), updated.accidentRecordDao().getAllRecords().map { it.id })
            assertEquals(listOf(2), updated.accidentRecordDao().getRecordsBySyncStatus(false).map { it.id })
            updated.openHelper.readableDatabase.query("SELECT onboardingStage, firstAccidentLogDate FROM AppSettings").use {
                assertTrue(it.moveToFirst())
                assertEquals("COMPLETE", it.getString(0))
                assertEquals("2026-01-01", it.getString(1))
            }
            // The FlareRecord table dropped above exists again after the update, and it is empty.
            assertEquals(0, updated.flareRecordDao().getFlareCount())
        } finally {
            // Closing in finally releases the file even when an assertion fails.
            updated.close()
        }
    }
}
