/*
 * Checks the flare DAO on a fresh in-memory Room database per test. flare() sets the log book
 * entry id to 'e' plus the id, sets the start timestamp to midnight UTC of the start day, and
 * leaves the end null, which makes an open flare, unless an end is given.
 */
package accident.data

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.priveren.vc.common.db.entity.FlareRecord
import com.priveren.vc.db.AppDatabase
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The logged flares (start, optional end) the flare log, its date picker and the flare sync read. */
@RunWith(RobolectricTestRunner::class)
class FlareRecordDaoImplTest {

    private lateinit var db: AppDatabase
    private lateinit var dao: FlareRecordDao

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        dao = db.flareRecordDao()
    }

    @After
    fun tearDown() = db.close()

    private fun flare(id: Int, start: String, end: String? = null, entry: String? = "e$id", corrupt: Boolean = false) =
        FlareRecord(id = id, flareConfigId = "flare", startDateString = start, endDateString = end, logBookEntryId = entry,
            startTimestamp = Instant.parse("${start}T00:00:00Z"), isCorrupt = corrupt, isSynced = true)

    @Test
    fun flaresSinceADateTakeLaterStartsAndEarlierClosedFlares() = runBlocking {
        dao.insertFlares(listOf(flare(1, "2026-01-01", "2026-01-04"), flare(2, "2026-01-02"),
            flare(3, "2026-02-01", "2026-02-03"), flare(4, "2026-02-05"), flare(5, "2026-02-06", corrupt = true),
            flare(6, "2026-02-07")))
        dao.deleteFlare(6)

        // Open flare 2 began before the date and is left out. Closed flare 1 and flare 3, which
        // starts on the date, stay along with 4, while corrupt 5 and deleted 6 drop out; the
        // assertion fixes the order 4, 1, 3.
        assertEquals(listOf(4, 1, 3), dao.getFlaresSince("2026-02-01").map { it.id })
    }

    @Test
    fun openFlareLookupsForTheDatePicker() {
        dao.insertFlares(listOf(flare(1, "2026-01-05", "2026-01-06"), flare(2, "2026-02-10"), flare(3, "2026-02-20")))

        // Only flare 1 lies in the first range. The second range falls between flare 1's end and
        // the starts of the open flares, so nothing is found.
        assertTrue(dao.hasFlareInRange("2026-01-01", "2026-01-31"))
        assertFalse(dao.hasFlareInRange("2026-01-07", "2026-02-09"))
        // existsBeforeDate is true for a date before flares 2 and 3 start and false for one past
        // the last start. getFlareByDate returns 3, the later of the two open flares, and null
        // once every start lies behind the date.
        assertTrue(dao.existsBeforeDate("2026-02-01"))
        assertFalse(dao.existsBeforeDate("2026-02-21"))
        assertEquals(3, dao.getFlareByDate("2026-02-01")?.id)
        assertNull(dao.getFlareByDate("2026-03-01"))
    }

    @Test
    fun loggedRangesLeaveOutTheEditedEntryAndOpenOrDeletedFlares() {
        dao.insertFlares(listOf(flare(1, "2026-01-01", "2026-01-03"), flare(2, "2026-01-10", "2026-01-12"),
            flare(3, "2026-01-20", "2026-01-21"), flare(4, "2026-01-25"), flare(5, "2026-01-28", "2026-01-29")))
        dao.deleteFlare(5)

        // Left out are e2 itself, open flare 4 and deleted flare 5. That leaves 3 and then 1,
        // newest start first, each carrying its end.
        assertEquals(listOf("2026-01-20", "2026-01-01"), dao.getEntriesExcluding("e2").map { it.start })
        assertEquals("2026-01-21", dao.getEntriesExcluding("e2").first().end)
    }
}
